/*
 * A RelativeLayout that passes each touch event reaching its own onTouchEvent to an optional
 * listener. It always consumes the event, so it keeps receiving the rest of that gesture.
 */
package dallavan.com.photoeditor.custom.view.flares;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

public class InterceptTouchRLayout extends RelativeLayout {

	private TouchEventListener touchEventCall;
	
	/**
	 * get Touch Event Call
	 * @return touchEventCall
	 */
	public TouchEventListener getTouchEventCall() {
		return touchEventCall;
	}

	/**
	 * set Touch Event Call
	 * @param touchEventCall
	 */
	public void setTouchEventCall(TouchEventListener touchEventCall) {
		this.touchEventCall = touchEventCall;
	}

	public InterceptTouchRLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		// Only events that no child consumed reach here. A missing listener still leaves the event
		// consumed.
		if (touchEventCall != null) {
			touchEventCall.onTouch(ev);
		}
		return true;
	}
	
	public interface TouchEventListener {
		public void onTouch(MotionEvent ev);
	}

}
