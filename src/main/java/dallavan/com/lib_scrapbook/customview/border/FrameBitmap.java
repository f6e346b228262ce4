/*
 * Pairs a bitmap with the position and size at which it is placed, and lets its owner free the
 * pixel memory.
 */
package dallavan.com.lib_scrapbook.customview.border;

import android.graphics.Bitmap;

public class FrameBitmap {
    public Bitmap bitmap;
    public int x, y, width, height;

    public FrameBitmap(Bitmap bitmap, int x, int y, int width, int height) {
        this.bitmap = bitmap;
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public int getX() {
        return x;
    }

    public int getY() {
        return y;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    /**
     * Recycles the bitmap only if it is not already recycled, then drops the reference. A second
     * call finds null and does nothing.
     */
    public void release() {
        if (bitmap != null) {
            if (!bitmap.isRecycled()) {
                bitmap.recycle();
            }
            bitmap = null;
        }
    }
}
