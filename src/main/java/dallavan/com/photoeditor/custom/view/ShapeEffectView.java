package dallavan.com.photoeditor.custom.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;

import dallavan.com.photoeditor.util.BitmapUtils;

import java.util.ArrayList;

/**
 * The picture with an effect outside a shape and its own colours inside it. A shape is an asset image,
 * opaque where the shape is, fitted into the square in the middle of the picture.
 */
public abstract class ShapeEffectView extends View {
    private final ArrayList<String> shapes;
    private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private final Paint insidePaint = new Paint(Paint.FILTER_BITMAP_FLAG);
    protected Bitmap source;
    protected Bitmap effect;
    private Bitmap mask;
    private float scale;

    public ShapeEffectView(Context context, ArrayList<String> shapes) {
        super(context);
        this.shapes = shapes;
        // SRC_IN keeps the picture only where the layer already holds mask pixels, so the
        // picture's own colours show just inside the shape.
        insidePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
    }

    // the whole picture with the effect, at any size (it is stretched over the picture); null: no effect
    protected abstract Bitmap createEffect(Bitmap source);

    // 1-based index into the shape list
    public void setShape(int shape) {
        BitmapUtils.recycle(mask);
        // Shape 1 is the first list entry; 0 or anything above the list size throws. The old mask
        // is recycled before the new one loads.
        mask = BitmapUtils.loadAsset(getResources(), shapes.get(shape - 1));
        invalidate();
    }

    // the picture at its own size, and the scale it is shown at
    public void setBitmap(Bitmap bitmap, float scale) {
        this.source = bitmap;
        this.scale = scale;
        updateEffect();
    }

    protected void updateEffect() {
        // Runs again on every new source. Subclasses may read the current effect inside
        // createEffect before it is replaced.
        effect = source == null ? null : createEffect(source);
        invalidate();
    }

    // draws the result at the picture's own size
    public void drawOn(Canvas canvas) {
        if (source == null) {
            return;
        }
        Rect bounds = new Rect(0, 0, source.getWidth(), source.getHeight());
        canvas.drawBitmap(effect != null ? effect : source, null, bounds, paint);
        if (mask == null) {
            return;
        }
        // The shape fills the largest centred square. For example, 1200x800 gives half = 400 and a
        // square from (200,0) to (1000,800).
        float half = Math.min(bounds.width(), bounds.height()) / 2f;
        RectF shape = new RectF(bounds.exactCenterX() - half, bounds.exactCenterY() - half,
                bounds.exactCenterX() + half, bounds.exactCenterY() + half);
        // The layer keeps the mask apart from the effect already drawn, so SRC_IN combines the
        // picture with the mask alone. Restoring the layer lays the result over the effect.
        int layer = canvas.saveLayer(new RectF(bounds), null);
        canvas.drawBitmap(mask, null, shape, paint);
        // Drawn at 0,0 at its own size, the picture lines up with bounds and with the mask square.
        canvas.drawBitmap(source, 0, 0, insidePaint);
        canvas.restoreToCount(layer);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.save();
        // drawOn works in picture pixels so that it can also draw the full-size result. Here it is
        // scaled down to the view.
        canvas.scale(scale, scale);
        drawOn(canvas);
        canvas.restore();
    }

    public void release() {
        // This frees only the mask. Subclasses free or drop their effect themselves.
        BitmapUtils.recycle(mask);
        mask = null;
    }
}
