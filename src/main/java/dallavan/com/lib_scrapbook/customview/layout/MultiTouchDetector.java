/*
 * Holds the shared state of a two-finger gesture detector: a saved previous event, and the finger
 * vectors, spans and elapsed time that updateGesture works out from it and the current event.
 * Subclasses get events through the two abstract hooks; after each one, multiTouch is copied from
 * isRotating, so a subclass starts or ends a gesture by setting isRotating.
 */
package dallavan.com.lib_scrapbook.customview.layout;

import android.content.Context;
import android.view.MotionEvent;

/**
 * A two-finger gesture: the vector between the fingers now (curr) and at the last reported step (prev).
 * onPointerAction sees events before the gesture starts, onTouchAction while it runs.
 */
public abstract class MultiTouchDetector extends TouchHandler {
    protected MotionEvent prevEvent;
    protected long timeSincePrev;
    protected boolean isRotating;
    protected float currSpan, prevSpan;
    protected float currVectorX, currVectorY, prevVectorX, prevVectorY;

    public MultiTouchDetector(Context context) {
        super(context);
    }

    protected abstract void onPointerAction(int action, MotionEvent event);

    protected abstract void onTouchAction(int action, MotionEvent event);

    @Override
    protected void handleSingleTouch(int action, MotionEvent event) {
        onPointerAction(action, event);
        multiTouch = isRotating;
    }

    @Override
    protected void handleMultiTouch(int action, MotionEvent event) {
        onTouchAction(action, event);
        multiTouch = isRotating;
    }

    protected void reset() {
        if (prevEvent != null) {
            prevEvent.recycle();
            prevEvent = null;
        }
        resetEvents();
        isRotating = false;
    }

    // A gesture needs two fingers on the screen.
    protected boolean hasTooFewFingers(MotionEvent event) {
        return event.getPointerCount() < 2;
    }

    /**
     * Reads pointers 0 and 1 of both events, so prevEvent must be set and each event must hold two
     * fingers; fingers at (0,0),(100,0) and then (0,0),(0,100) give vectors (100,0) and (0,100),
     * both with span 100.
     */
    protected void updateGesture(MotionEvent curr) {
        MotionEvent prev = prevEvent;
        timeSincePrev = curr.getEventTime() - prev.getEventTime();
        prevVectorX = prev.getX(1) - prev.getX(0);
        prevVectorY = prev.getY(1) - prev.getY(0);
        currVectorX = curr.getX(1) - curr.getX(0);
        currVectorY = curr.getY(1) - curr.getY(0);
        prevSpan = (float) Math.hypot(prevVectorX, prevVectorY);
        currSpan = (float) Math.hypot(currVectorX, currVectorY);
    }
}
