/*
 * Turns a two-finger touch into a rotation angle in degrees. onTouchEvent records the first
 * pointer on ACTION_DOWN, and the second pointer plus both start positions on ACTION_POINTER_DOWN.
 * On each move it computes how far the line between the fingers has turned, stores the result for
 * getAngle and notifies the listener. The angle is measured from the start positions, not from the
 * previous move.
 */
package dallavan.com.photoeditor.custom.view.square;

import android.view.MotionEvent;

public class RotationGestureDetector {
    private static final int INVALID_POINTER = -1;
    private int pointerId1;
    private int pointerId2;
    private float startX1;
    private float startY1;
    private float startX2;
    private float startY2;
    private float angle;
    private OnRotationListener listener;

    public interface OnRotationListener {
        void onRotation(RotationGestureDetector rotationGestureDetector);
    }

    public RotationGestureDetector(OnRotationListener listener) {
        this.listener = listener;
        this.pointerId1 = INVALID_POINTER;
        this.pointerId2 = INVALID_POINTER;
    }

    /**
     * Always returns true. Any pointer that lifts while others remain clears the second pointer,
     * whichever finger it was. A further pointer going down replaces the second pointer and resets
     * the start positions.
     */
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                this.pointerId1 = event.getPointerId(event.getActionIndex());
                break;
            case MotionEvent.ACTION_UP:
                this.pointerId1 = INVALID_POINTER;
                break;
            case MotionEvent.ACTION_MOVE:
                if (this.pointerId1 != INVALID_POINTER && this.pointerId2 != INVALID_POINTER) {
                    int pointerIndex1 = event.findPointerIndex(this.pointerId1);
                    int pointerIndex2 = event.findPointerIndex(this.pointerId2);
                    int count = event.getPointerCount();
                    // findPointerIndex gives -1 for an id that is no longer in the event, so both
                    // indices must fall inside the pointer count before coordinates are read.
                    if (pointerIndex1 >= 0 && pointerIndex1 < count && pointerIndex2 >= 0 && pointerIndex2 < count) {
                        float nfx1 = event.getX(event.findPointerIndex(this.pointerId1));
                        float nfy1 = event.getY(event.findPointerIndex(this.pointerId1));
                        float nfx2 = event.getX(event.findPointerIndex(this.pointerId2));
                        float nfy2 = event.getY(event.findPointerIndex(this.pointerId2));
                        this.angle = calculateAngle(this.startX2, this.startY2, this.startX1, this.startY1, nfx2, nfy2, nfx1, nfy1);
                        if (this.listener != null) {
                            this.listener.onRotation(this);
                            break;
                        }
                    }
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                this.pointerId1 = INVALID_POINTER;
                this.pointerId2 = INVALID_POINTER;
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                this.pointerId2 = event.getPointerId(event.getActionIndex());
                int pointerIndex1 = event.findPointerIndex(this.pointerId1);
                int pointerIndex2 = event.findPointerIndex(this.pointerId2);
                int count = event.getPointerCount();
                if (pointerIndex1 >= 0 && pointerIndex1 < count && pointerIndex2 >= 0 && pointerIndex2 < count) {
                    this.startX1 = event.getX(pointerIndex1);
                    this.startY1 = event.getY(pointerIndex1);
                    this.startX2 = event.getX(pointerIndex2);
                    this.startY2 = event.getY(pointerIndex2);
                    break;
                }
                // invalid pointer indices: fall through and drop the second pointer
            case MotionEvent.ACTION_POINTER_UP:
                this.pointerId2 = INVALID_POINTER;
                break;
        }
        return true;
    }

    public float getAngle() {
        return this.angle;
    }

    /**
     * Subtracts the current line's direction from the start line's and wraps the result into -180
     * to 180: a start of 170 degrees and a current of -170 gives 340, which becomes -20. With
     * screen y growing downward, a clockwise turn gives a negative angle.
     */
    private float calculateAngle(float fx1, float fy1, float sx1, float sy1, float fx2, float fy2, float sx2, float sy2) {
        float angle = ((float) Math.toDegrees(((float) Math.atan2(fy1 - sy1, fx1 - sx1)) - ((float) Math.atan2(fy2 - sy2, fx2 - sx2)))) % 360.0f;
        if (angle < -180.0f) {
            angle += 360.0f;
        }
        if (angle > 180.0f) {
            angle -= 360.0f;
        }
        return angle;
    }
}
