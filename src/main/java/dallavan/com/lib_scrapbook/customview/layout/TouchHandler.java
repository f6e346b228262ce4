/*
 * Sends each touch event to the multi-touch or single-touch handler chosen by the multiTouch flag,
 * and keeps the down event and a copy of the latest event so subclasses can compare elapsed time
 * and pressure. saveEvents does nothing until downEvent holds the gesture's first event, and
 * resetEvents recycles both events and returns to single-touch mode.
 */
package dallavan.com.lib_scrapbook.customview.layout;

import android.content.Context;
import android.util.Log;
import android.view.MotionEvent;

public abstract class TouchHandler {
    protected static final float SCALE_RATIO = 0.67f;
    protected float currentPressure;
    protected float downPressure;
    protected final Context context;
    protected boolean multiTouch;
    protected long deltaTime;
    protected MotionEvent downEvent, lastEvent;

    public TouchHandler(Context context) {
        this.context = context;
    }

    public boolean handleTouchEvent(MotionEvent event) {
        // Masking drops the pointer index bits, so events from secondary pointers still compare
        // equal to ACTION_POINTER_DOWN and ACTION_POINTER_UP.
        int action = event.getAction() & MotionEvent.ACTION_MASK;
        Log.d("onTouchEvent", "333");
        if (multiTouch) {
            Log.d("onTouchEvent", "222");
            handleMultiTouch(action, event);
        } else {
            Log.d("onTouchEvent", "111");
            handleSingleTouch(action, event);
        }
        return true;
    }

    protected abstract void handleMultiTouch(int action, MotionEvent event);

    protected abstract void handleSingleTouch(int action, MotionEvent event);

    protected void saveEvents(MotionEvent event) {
        MotionEvent down = downEvent;
        if (event != null && down != null) {
            if (lastEvent != null) {
                lastEvent.recycle();
                lastEvent = null;
            }
            // Keeps a copy because the passed event may be reused after dispatch, and the old copy
            // is recycled first so only one is held. A down at 1000 ms and this event at 1250 ms
            // give a deltaTime of 250.
            lastEvent = MotionEvent.obtain(event);
            deltaTime = event.getEventTime() - down.getEventTime();
            currentPressure = event.getPressure(event.getActionIndex());
            downPressure = down.getPressure(down.getActionIndex());
        }
    }

    protected void resetEvents() {
        if (downEvent != null) {
            downEvent.recycle();
            downEvent = null;
        }
        if (lastEvent != null) {
            lastEvent.recycle();
            lastEvent = null;
        }
        multiTouch = false;
    }

    public boolean isMultiTouch() {
        return multiTouch;
    }

    public long getDeltaTime() {
        return deltaTime;
    }

    /**
     * lastEvent is used directly, so call this only after saveEvents has stored an event and
     * before resetEvents clears it.
     */
    public long getLastEventTime() {
        return lastEvent.getEventTime();
    }
}
