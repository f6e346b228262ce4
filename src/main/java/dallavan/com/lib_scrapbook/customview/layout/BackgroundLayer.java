package dallavan.com.lib_scrapbook.customview.layout;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;

/**
 * The canvas under the stickers. The stickers are placed in the view's space (the source size);
 * width and height are the size the layer is drawn at, the view's own or an export's.
 */
public class BackgroundLayer {
    /**
     * Width and height are only stored and read back; draw uses the source size.
     */
    private int width, height, sourceWidth, sourceHeight;
    private Drawable drawable;

    public void setDrawable(Drawable drawable) {
        this.drawable = drawable;
    }

    public void setSourceSize(int sourceWidth, int sourceHeight) {
        this.sourceWidth = sourceWidth;
        this.sourceHeight = sourceHeight;
    }

    // Draws in the source space: white where no picture is set.
    public void draw(Canvas canvas) {
        // White goes first so that transparent parts of the picture, or a missing one, show white.
        canvas.drawColor(Color.WHITE);
        if (drawable != null) {
            // Bounds are set on every draw so that a new source size takes effect at once.
            drawable.setBounds(0, 0, sourceWidth, sourceHeight);
            drawable.draw(canvas);
        }
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public int getSourceWidth() {
        return sourceWidth;
    }

    public int getSourceHeight() {
        return sourceHeight;
    }
}
