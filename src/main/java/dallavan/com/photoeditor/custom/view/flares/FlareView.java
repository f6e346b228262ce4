/*
 * Shows a flare layer and lets touches move it. The constructor loads a default group through a
 * FlareLoader, onDraw sizes and places the layer on the first draw after each load or size change,
 * touches are passed to the layer, and createSnapshot renders it into an offscreen bitmap. The
 * initialized flag ties these together: setFlareGroup and onSizeChanged clear it, so the next
 * onDraw calls setSize and moveTo again.
 */
package dallavan.com.photoeditor.custom.view.flares;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class FlareView extends View {

    private FlareLayer flareGroup;
    private boolean initialized;
    private FlareLoader loader = new FlareLoader();
    private SizeChangedListener sizeChangedListener;

    public FlareView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFlareGroup("flares/flares_1/");
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Sizing waits for onDraw because getWidth and getHeight are only valid after layout; each
        // reset also puts the layer back at 100,100.
        if (!initialized && flareGroup != null) {
            flareGroup.setSize(getWidth(), getHeight());
            flareGroup.moveTo(100, 100);
            initialized = true;
        }

        if (flareGroup != null) {
            flareGroup.draw(canvas);
        }
    }

    /**
     * get Size Changed Listener
     *
     * @return sizeChangedListener
     */
    public SizeChangedListener getSizeChangedListener() {
        return sizeChangedListener;
    }

    /**
     * set Size Changed Listener
     *
     * @param sizeChangedListener
     */
    public void setSizeChangedListener(SizeChangedListener sizeChangedListener) {
        this.sizeChangedListener = sizeChangedListener;
    }

    public void setFlareGroup(String path) {
        // The old group's bitmaps are recycled before loading. If the load fails, flareGroup
        // becomes null and the view draws nothing.
        recycle();

        flareGroup = loader.loadFlareGroup(getContext(), path);

        initialized = false;
        invalidate();
    }

    public void setGroupAlpha(int alpha) {
        if (flareGroup != null) {
            flareGroup.scaleAlpha(alpha);
        }
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (flareGroup != null) {
            flareGroup.handleTouch(event);
        }

        invalidate();
        // Returning true keeps the rest of the gesture coming to this view, and every event
        // triggers a redraw.
        return true;
    }

    /**
     * Draws the current flare group into a new bitmap of the view's size.
     */
    public Bitmap createSnapshot() {
        // Uses the current view size, so this must run after layout; a zero width or height makes
        // createBitmap throw.
        Bitmap snapshot = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_4444);
        if (snapshot != null && !snapshot.isRecycled()) {
            Canvas c = new Canvas(snapshot);
            if (flareGroup != null) {
                flareGroup.draw(c);
            }
        }

        return snapshot;
    }

    @Override
    protected void onSizeChanged(int width, int height, int oldw, int oldh) {
        initialized = false;
        if (sizeChangedListener != null) {
            sizeChangedListener.onSizeChanged(width, height, oldw, oldh);
        }
    }

    /**
     * Releases the current flare group.
     */
    public void recycle() {
        if (flareGroup != null) {
            flareGroup.recycle();
        }
    }

    public interface SizeChangedListener {
        public void onSizeChanged(int width, int height, int oldw, int oldh);
    }
}
