/*
 * Keeps the selected sticker and turns touches into changes of its rotate, scale and translate
 * parts. Every event goes first to a rotate and a scale detector for two-finger gestures; then
 * ACTION_DOWN picks a one-finger mode, moves apply it, and the position is kept for the next move.
 * draw and the handle hit test map the sticker's points through its built matrix and do nothing
 * unless active is set and a sticker is selected.
 */
package dallavan.com.lib_scrapbook.customview.layout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

/**
 * Outlines the selected sticker with a turn handle at its lower right corner, and moves it: one finger
 * drags it, or on the handle turns and sizes it about its centre; two fingers pinch and turn it.
 * The free screen offers no copy handle.
 */
public class SelectionOverlay {
    private static final int NONE = 0, DRAG = 1, TURN = 2;
    public boolean active;
    private final Context context;
    private StickerItem selected;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float handleRadius;
    private final RotateGestureDetector rotateDetector;
    private final ScaleGestureDetector scaleDetector;
    private int mode = NONE;
    private float lastX, lastY;

    public SelectionOverlay(Context context) {
        this.context = context;
        // The handle's radius is 16 density-independent pixels, converted to screen pixels.
        handleRadius = 16 * context.getResources().getDisplayMetrics().density;
        paint.setColor(Color.rgb(0, 235, 232));
        paint.setStrokeWidth(3);
        rotateDetector = new RotateGestureDetector(context, new RotateGestureDetector.SimpleRotateListener() {
            @Override
            public boolean onRotateUpdate(RotateGestureDetector detector) {
                // Two-finger turns add the detector's step on top of the sticker's current
                // rotation.
                if (selected != null) selected.getRotateMatrix().postRotate(detector.getRotation());
                return true;
            }
        });
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                scaleSelected(detector.getScaleFactor());
                return true;
            }
        });
    }

    public Context getContext() {
        return context;
    }

    public StickerItem getSelected() {
        return selected;
    }

    public void setSelected(StickerItem selected) {
        this.selected = selected;
    }

    // The selected sticker's corners (0,0), (w,0), (w,h), (0,h) and centre on the screen.
    private float[] mappedPoints() {
        float w = selected.width, h = selected.height;
        float[] points = {0, 0, w, 0, w, h, 0, h, w / 2, h / 2};
        selected.buildMatrix().mapPoints(points);
        return points;
    }

    public boolean isOverRotateHandle(int x, int y) {
        if (!active || selected == null) return false;
        float[] points = mappedPoints();
        // Indexes 4 and 5 are the mapped (w,h) corner, so the hit zone is a circle around it.
        return Math.hypot(x - points[4], y - points[5]) <= handleRadius;
    }

    public boolean isOverCopyHandle(int x, int y) {
        return false;
    }

    private void scaleSelected(float factor) {
        if (selected == null) return;
        Matrix scale = new Matrix();
        scale.setScale(factor, factor);
        selected.scaleBy(scale);
    }

    public boolean handleTouch(MotionEvent event) {
        rotateDetector.handleTouchEvent(event);
        scaleDetector.onTouchEvent(event);
        float x = event.getX(), y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // The handle wins over dragging; with nothing selected the mode is NONE and moves
                // change nothing.
                mode = isOverRotateHandle((int) x, (int) y) ? TURN : selected != null ? DRAG : NONE;
                break;
            case MotionEvent.ACTION_MOVE:
                // Moves with more than one finger are left to the detectors fed above.
                if (selected == null || event.getPointerCount() > 1) break;
                if (mode == DRAG) {
                    Matrix move = new Matrix();
                    move.setTranslate(x - lastX, y - lastY);
                    selected.translateBy(move);
                } else if (mode == TURN) {
                    float[] points = mappedPoints();
                    // The turn is the change in the finger's angle about the mapped centre, and
                    // the size factor is the ratio of its distances from it: with centre
                    // (100,100), last point (150,100) and new point (100,150), the sticker turns
                    // 90 degrees with a factor of 1.
                    double before = Math.atan2(lastY - points[9], lastX - points[8]);
                    double after = Math.atan2(y - points[9], x - points[8]);
                    selected.getRotateMatrix().postRotate((float) Math.toDegrees(after - before));
                    scaleSelected((float) (Math.hypot(x - points[8], y - points[9]) / Math.hypot(lastX - points[8], lastY - points[9])));
                }
                break;
            // A second finger ends the one-finger mode until the next ACTION_DOWN, so lifting back
            // to one finger does not resume dragging.
            case MotionEvent.ACTION_POINTER_DOWN:
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mode = NONE;
                break;
        }
        // Kept on every event, ignored ones too, so each move is measured from the event just
        // before it.
        lastX = x;
        lastY = y;
        return true;
    }

    public void draw(Canvas canvas) {
        if (!active || selected == null) return;
        float[] points = mappedPoints();
        // The modulo wraps the fourth side from (0,h) back to (0,0).
        for (int i = 0; i < 8; i += 2) {
            canvas.drawLine(points[i], points[i + 1], points[(i + 2) % 8], points[(i + 3) % 8], paint);
        }
        canvas.drawCircle(points[4], points[5], handleRadius, paint);
    }
}
