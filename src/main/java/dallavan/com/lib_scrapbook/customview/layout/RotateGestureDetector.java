/*
 * Detects a rotation gesture from touch events and reports its begin, update and end to a
 * RotateListener. A pointer-down restarts the gesture and keeps a copy of that event as the
 * reference. Moves report updates and may move the reference forward. A pointer-up or cancel ends
 * the gesture. getRotation gives the angle, in degrees, between the reference vector and the
 * current vector.
 */
package dallavan.com.lib_scrapbook.customview.layout;

import android.content.Context;
import android.view.MotionEvent;

public class RotateGestureDetector extends MultiTouchDetector {
    private final RotateListener listener;
    /**
     * True while the event has too few fingers for a rotation; while set, onRotateBegin has not
     * fired and onRotateEnd is skipped.
     */
    private boolean tooFewFingers;

    public RotateGestureDetector(Context context, RotateListener listener) {
        super(context);
        this.listener = listener;
    }


    @Override
    protected void onPointerAction(int action, MotionEvent event) {
        switch (action) {
            case MotionEvent.ACTION_MOVE:
                // Fingers may arrive after the pointer-down, so each move re-checks the count and
                // starts the gesture once there are enough fingers.
                if (this.tooFewFingers) {
                    this.tooFewFingers = this.hasTooFewFingers(event);
                    if (!this.tooFewFingers) {
                        this.isRotating = this.listener.onRotateBegin(this);
                    }
                }
                return;

            case MotionEvent.ACTION_POINTER_DOWN:
                break;

            default:
                return;
        }

        // A new finger restarts the gesture, and the copied event becomes the reference that later
        // angles are measured against.
        this.reset();
        this.prevEvent = MotionEvent.obtain(event);
        this.timeSincePrev = 0L;
        this.updateGesture(event);
        this.tooFewFingers = this.hasTooFewFingers(event);
        if (!this.tooFewFingers) {
            this.isRotating = this.listener.onRotateBegin(this);
        }
    }


    @Override
    protected void onTouchAction(int action, MotionEvent event) {
        switch (action) {
            case MotionEvent.ACTION_MOVE:
                updateGesture(event);
                // An update is reported only when the span ratio passes SCALE_RATIO. The reference
                // moves to this event only if the listener returns true, so rotation is then
                // measured step by step rather than from the start.
                if (currSpan / prevSpan > SCALE_RATIO) {
                    if (listener.onRotateUpdate(this)) {
                        // The old pooled copy is recycled before it is replaced, so copies are not
                        // left to accumulate.
                        prevEvent.recycle();
                        prevEvent = MotionEvent.obtain(event);
                    }
                }
                return;
            // Cancel ends the gesture without a final updateGesture, whereas pointer-up below
            // refreshes the vectors before onRotateEnd runs.
            case MotionEvent.ACTION_CANCEL:
                if (!tooFewFingers) {
                    listener.onRotateEnd(this);
                }
                reset();
                return;

            case MotionEvent.ACTION_POINTER_UP:
                break;

            default:
                return;
        }

        updateGesture(event);
        if (!tooFewFingers) {
            listener.onRotateEnd(this);
        }
        reset();
    }

    /* Inherited */
    @Override
    protected void reset() {
        super.reset();
        tooFewFingers = false;
    }

    /**
     * Return the current rotation in degrees.
     *
     * @return The current rotation
     */
    public float getRotation() {
        // Subtracts the two vector angles from atan2 and converts radians to degrees; for example,
        // a reference of (1,0) and a current vector of (0,1) give (π/2 − 0)·180/π = 90.
        return (float) ((Math.atan2(currVectorY, currVectorX) - Math.atan2(prevVectorY, prevVectorX)) * 180 / Math.PI);
    }

    /**
     * A simple implementation of the {@link RotateListener} interface
     */
    public static class SimpleRotateListener implements RotateListener {

        @Override
        public boolean onRotateBegin(RotateGestureDetector detector) {
            return true;
        }

        @Override
        public boolean onRotateUpdate(RotateGestureDetector detector) {
            // Returning false keeps the first event as the reference, so getRotation measures from
            // the start of the gesture.
            return false;
        }

        @Override
        public void onRotateEnd(RotateGestureDetector detector) {
        }

    }


    public interface RotateListener {

        public boolean onRotateBegin(RotateGestureDetector detector);

        public boolean onRotateUpdate(RotateGestureDetector detector);

        public void onRotateEnd(RotateGestureDetector detector);
    }

}
