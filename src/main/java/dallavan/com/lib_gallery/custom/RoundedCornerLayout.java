package dallavan.com.lib_gallery.custom;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.widget.FrameLayout;

import dallavan.com.lib_gallery.loader.BitmapUtils;

/**
 * A rounded corner layout. It clips its children's corners to achieve a rounded corner effect.
 */
public class RoundedCornerLayout extends FrameLayout {

    private final static float CORNER_RADIUS = 15.0f;

    private float radius;

    private Paint layerPaint;
    private Paint clearPaint;

    private Bitmap mask;

    public RoundedCornerLayout(Context context) {
        super(context);
        init(context, null, 0);
    }

    public RoundedCornerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public RoundedCornerLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs, defStyle);
    }

    private void init(Context context, AttributeSet attrs, int defStyle) {

        DisplayMetrics dm = context.getResources().getDisplayMetrics();

        // The radius is 30 pixels, not scaled by display density.
        radius = 30.0f;
        layerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        clearPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        // Drawing with CLEAR erases the destination pixels under the drawn shape.
        clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));

    }

    /**
     * Each frame allocates a full-size ARGB_8888 layer at 4 bytes per pixel, e.g. 1080x1920 is
     * about 8.3 MB.
     */
    @Override
    public void draw(Canvas c) {

        // My logic goes something like this:
        // 1) draw the stuff that's in the UI (buttons, etc.) to a temp layer.
        // 2) clear the corners from the temp layer.
        // 3) draw the temp layer back to the main canvas.

        // This leads to allocating a potentially huge bitmap temporarily whilst the draw happens.

        Bitmap layer = Bitmap.createBitmap(c.getWidth(), c.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas childCanvas = new Canvas(layer);
        super.draw(childCanvas);

        // The mask is rebuilt only when the canvas size changes; otherwise the same bitmap is
        // reused every frame.
        if (mask == null || mask.getWidth() != c.getWidth() || mask.getHeight() != c.getHeight()) {

            // mask is a bitmap with the alpha channel set so corners are transparent.
            mask = BitmapUtils.recycle(mask);
            mask = createMask(c.getWidth(), c.getHeight());

        }

        // The order matters: children go into the layer first, then the corners are cleared, then
        // the layer is copied out. Clearing earlier would be painted over.
        childCanvas.drawBitmap(mask, 0, 0, clearPaint);
        c.drawBitmap(layer, 0f, 0f, layerPaint);
    }

    private Bitmap createMask(int width, int height) {
        // Fill everything, then clear the rounded rectangle, so only the four corners stay opaque.
        // ALPHA_8 uses one byte per pixel.
        Bitmap mask = Bitmap.createBitmap(width, height, Bitmap.Config.ALPHA_8);
        Canvas canvas = new Canvas(mask);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.WHITE);
        // mask corners
        canvas.drawRect(0, 0, width, height, paint);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));

        RectF rect = new RectF(0, 0, width, height);
        canvas.drawRoundRect(rect, radius, radius, paint);
        return mask;
    }
}
