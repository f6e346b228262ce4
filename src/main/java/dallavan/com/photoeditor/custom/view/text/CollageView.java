/*
 * Keeps the items in draw order plus the selected one. onDraw paints every item bottom first, then
 * the selected item's outline and a red delete circle with a cross at its first corner. A first
 * finger down decides what is selected or deleted and tells the listeners; later moves drag or
 * pinch currentItem. lastX, lastY, lastDistance and lastAngle carry each gesture from one touch
 * event to the next.
 */
package dallavan.com.photoeditor.custom.view.text;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

// The layer of stickers and texts over the photo. A tap selects the item under the finger (its frame and
// delete handle show) and tells the item's listener; one finger drags the selected item, two fingers scale
// and turn it; a tap on the delete handle takes it off; a tap on an empty spot drops the selection.
public class CollageView extends View {
    private final ItemList items = new ItemList();
    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint handlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * This is both the radius of the delete circle and the reach of a tap on it: 12 dp, e.g. 36 px
     * at density 3.
     */
    private final float handleRadius;
    private OverlayItem currentItem;
    private boolean pinching;
    private float lastX, lastY, lastDistance, lastAngle;

    public CollageView(Context context) {
        this(context, null);
    }

    public CollageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        handleRadius = 12 * getResources().getDisplayMetrics().density;
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setStrokeWidth(2);
        framePaint.setColor(Color.WHITE);
        handlePaint.setColor(Color.RED);
    }

    public void addItem(OverlayItem item) {
        items.add(item);
    }

    public ItemList getItems() {
        return items;
    }

    public OverlayItem getCurrentItem() {
        return currentItem;
    }

    // Drops the selection without telling the listener
    public void deselectAll() {
        currentItem = null;
        invalidate();
    }

    // Before the picture is saved: no item stays selected
    public void saveState() {
        deselectAll();
    }

    // Forgets the gesture in progress and the selection; the items stay
    public void reset() {
        pinching = false;
        deselectAll();
    }

    // Selects the last item added, without telling the listener
    public void activate() {
        // Needs at least one item in the list.
        currentItem = items.get(items.size() - 1);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        for (OverlayItem item : items) {
            item.draw(canvas);
        }
        if (currentItem != null) {
            // The corners run in order around the bitmap, so joining them traces the frame even
            // when the item is turned.
            float[] corners = currentItem.getCorners();
            Path frame = new Path();
            frame.moveTo(corners[0], corners[1]);
            for (int i = 2; i < corners.length; i += 2) {
                frame.lineTo(corners[i], corners[i + 1]);
            }
            frame.close();
            canvas.drawPath(frame, framePaint);
            canvas.drawCircle(corners[0], corners[1], handleRadius, handlePaint);
            // Each arm of the cross reaches half the radius from the corner.
            float cross = handleRadius / 2;
            canvas.drawLine(corners[0] - cross, corners[1] - cross, corners[0] + cross, corners[1] + cross, framePaint);
            canvas.drawLine(corners[0] - cross, corners[1] + cross, corners[0] + cross, corners[1] - cross, framePaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                touchDown(x, y);
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                // A pinch starts only with exactly two fingers and a selected item. Its distance
                // and angle are recorded so the first move measures change from here.
                if (currentItem != null && event.getPointerCount() == 2) {
                    pinching = true;
                    lastDistance = distance(event);
                    lastAngle = angle(event);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (currentItem == null) {
                    break;
                }
                if (pinching && event.getPointerCount() > 1) {
                    float distance = distance(event);
                    float angle = angle(event);
                    // Each step compares successive samples. A spread from 100 to 120 px scales by
                    // 1.2, and a turn from 10 to 25 degrees rotates by 15.
                    currentItem.scale(distance / lastDistance);
                    currentItem.rotate(angle - lastAngle);
                    lastDistance = distance;
                    lastAngle = angle;
                } else if (!pinching) {
                    // Moves by the change since the last event, so the item follows the finger
                    // without jumping to it.
                    currentItem.getMatrix().postTranslate(x - lastX, y - lastY);
                    currentItem.getListener().onItemMoved(currentItem);
                }
                // Kept on every move so the next drag step measures from here.
                lastX = x;
                lastY = y;
                invalidate();
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // the finger left drags on from where it is
                pinching = false;
                // This is the index of a finger that stays: the second if the first lifted,
                // otherwise the first.
                int left = event.getActionIndex() == 0 ? 1 : 0;
                lastX = event.getX(left);
                lastY = event.getY(left);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                pinching = false;
                break;
        }
        // Every event is consumed; without true on ACTION_DOWN the view would not get the moves
        // that follow.
        return true;
    }

    private void touchDown(float x, float y) {
        lastX = x;
        lastY = y;
        OverlayItem previous = currentItem;
        // Only the selected item's delete circle is tested, and before any hit test, so a tap
        // there deletes it even if another item lies on top.
        if (previous != null && Math.hypot(x - previous.getCorners()[0], y - previous.getCorners()[1]) <= handleRadius) {
            items.remove(previous);
            currentItem = null;
            previous.getListener().onItemDismissed(previous);
        } else {
            OverlayItem touched = null;
            // Searches from the end of the list, the top, so the topmost item under the finger
            // wins.
            for (int i = items.size() - 1; i >= 0 && touched == null; i--) {
                if (items.get(i).contains(x, y)) {
                    touched = items.get(i);
                }
            }
            if (touched == null) {
                currentItem = null;
                if (previous != null) {
                    previous.getListener().onItemDismissedAlt(previous);
                }
            } else {
                if (previous != null && previous != touched) {
                    previous.getListener().onItemDeselected(previous);
                }
                currentItem = touched;
                // The second argument is true when the tap hit the item that was already selected.
                touched.getListener().onItemChanged(touched, touched == previous);
            }
        }
        invalidate();
    }

    private static float distance(MotionEvent event) {
        // Distance between the first two pointers.
        return (float) Math.hypot(event.getX(1) - event.getX(0), event.getY(1) - event.getY(0));
    }

    private static float angle(MotionEvent event) {
        // This is the angle of the line from pointer 0 to pointer 1, in degrees from -180 to 180.
        // Screen y grows downward, so a rising angle means a clockwise turn.
        return (float) Math.toDegrees(Math.atan2(event.getY(1) - event.getY(0), event.getX(1) - event.getX(0)));
    }
}
