package dallavan.com.lib_gallery.loader;

import android.graphics.Bitmap;

public class BitmapUtils {

    /**
     * Releases a bitmap that is about to be replaced; returns null, the bitmap's new value.
     */
    public static Bitmap recycle(Bitmap bitmap) {
        // Null and already recycled bitmaps are skipped; the result is null either way.
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
        }
        return null;
    }
}
