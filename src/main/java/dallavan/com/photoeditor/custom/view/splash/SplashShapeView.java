/*
 * Builds the picture drawn outside the shape in one of three styles. Grey uses a colour filter
 * with saturation 0. Blocks and dots first shrink the picture to one pixel per cell, then draw
 * each pixel as a square or as a circle on white. setStyleMode rebuilds the effect through
 * updateEffect, which stores what createEffect returns.
 */
package dallavan.com.photoeditor.custom.view.splash;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;

import dallavan.com.photoeditor.custom.view.ShapeEffectView;
import dallavan.com.photoeditor.util.AppConfig;
import dallavan.com.photoeditor.util.BitmapUtils;

/**
 * Colour splash: the picture keeps its colours inside the shape and is drawn in the chosen style
 * outside it: grey, in blocks, or as dots on white.
 */
public class SplashShapeView extends ShapeEffectView {
    // blocks and dots along the picture's longer side
    private static final int CELLS = 40;
    /**
     * A new view starts in grey.
     */
    private ShapeStyle style = ShapeStyle.B_W;

    public enum ShapeStyle {B_W, MOSAIC, POLKA_DOT}

    public SplashShapeView(Context context) {
        super(context, AppConfig.splashStyles);
    }

    public void setStyleMode(ShapeStyle style) {
        this.style = style;
        updateEffect();
    }

    @Override
    protected Bitmap createEffect(Bitmap source) {
        // The effect about to be replaced is recycled here, since updateEffect stores the new
        // bitmap over it.
        BitmapUtils.recycle(effect);
        int w = source.getWidth();
        int h = source.getHeight();
        Bitmap out = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(out);
        Paint paint = new Paint();
        if (style == ShapeStyle.B_W) {
            ColorMatrix grey = new ColorMatrix();
            grey.setSaturation(0);
            paint.setColorFilter(new ColorMatrixColorFilter(grey));
            canvas.drawBitmap(source, 0, 0, paint);
            return out;
        }
        // This is the cell side in pixels: a 1200 × 800 picture gives 1200 / 40 = 30. It is never
        // below 2.
        int cell = Math.max(2, Math.max(w, h) / CELLS);
        // Sizes are rounded up so a partial cell at the right or bottom edge still gets a colour.
        // For example, 1000 wide with cell 30 gives 34 columns, the last covering 990 to 1020.
        // Filtering blends the pixels under each cell.
        Bitmap cells = Bitmap.createScaledBitmap(source, (w + cell - 1) / cell, (h + cell - 1) / cell, true);
        if (style == ShapeStyle.POLKA_DOT) {
            // Only dots leave gaps, so only they need the white ground; anti-aliasing smooths the
            // circle edges.
            canvas.drawColor(Color.WHITE);
            paint.setAntiAlias(true);
        }
        for (int y = 0; y < cells.getHeight(); y++) {
            for (int x = 0; x < cells.getWidth(); x++) {
                paint.setColor(cells.getPixel(x, y));
                if (style == ShapeStyle.MOSAIC) {
                    canvas.drawRect(x * cell, y * cell, (x + 1) * cell, (y + 1) * cell, paint);
                } else {
                    // A radius of 0.4 cell leaves a gap of 0.2 cell between neighbouring dots.
                    canvas.drawCircle((x + 0.5f) * cell, (y + 0.5f) * cell, cell * 0.4f, paint);
                }
            }
        }
        // The shrunken copy is needed only while drawing.
        cells.recycle();
        return out;
    }

    @Override
    public void release() {
        super.release();
        BitmapUtils.recycle(effect);
        // Nulled so a later drawOn falls back to the plain picture instead of a recycled bitmap.
        effect = null;
    }
}
