/*
 * Keeps an ordered list of stickers on a canvas layer, draws them, and routes touches to pick,
 * select and reorder them. List order is paint order: onDraw paints the background, then the items
 * from first to last, then the selection overlay and the decor drawable. The last item therefore
 * appears on top, and the hit tests walk the list backwards so the topmost sticker wins. Selection
 * lives in the overlay and is mirrored in touchedItem on touch down. attachOverlay must run first,
 * because it builds the gesture detector and the touch and selection methods read the overlay
 * directly.
 */
package dallavan.com.lib_scrapbook.customview.layout;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;

import java.util.LinkedList;
import java.util.List;

public class ScrapbookLayer extends LayoutBase {

    /**
     * Drawn first, resized by setCanvasSize, and required by createFrameBitmap for the output
     * size.
     */
    private BackgroundLayer background;
    private BitmapDrawable decorDrawable;
    private List<StickerItem> items = new LinkedList<>();
    private SelectionOverlay overlay;
    /**
     * Starts false, so nothing is drawn until show() is called.
     */
    private boolean visible;
    private StickerListener listener;
    private GestureDetector gestureDetector;
    private ItemStyle style;
    /**
     * Item under the last touch down, or null. onTouchEvent sets it and deleteSelected clears it,
     * but duplicateSelected does not update it, so it can differ from the overlay's selection.
     */
    StickerItem touchedItem;

    /**
     * Appends to the end, so the item is drawn on top and found first by hit tests. The cast needs
     * items to be a LinkedList, including any list given to setItems, or it throws
     * ClassCastException.
     */
    @Override
    public void addItem(StickerItem item) {
        ((LinkedList<StickerItem>) items).addLast(item);
    }

    @Override
    public void setStyle(ItemStyle style) {
        this.style = style;
        // Only items present now get the frame; addItem does not apply the style to items added
        // later.
        for (int i = 0; i < items.size(); i++) {
            StickerItem item = items.get(i);
            item.setFrame(this.style);
        }
    }

    @Override
    public List<StickerItem> getItems() {
        return items;
    }

    @Override
    public void removeItem(StickerItem item) {
        items.remove(item);
    }


    @Override
    public void show() {
        visible = true;
    }

    @Override
    public void hide() {
        visible = false;
    }

    @Override
    public void onPause() {

    }

    @Override
    public void onResume() {

    }


    @Override
    public void clearItems() {
        if (items != null) {
            // Full-size stickers drop their cached shadow before the list is emptied.
            if (items.size() > 0) {
                for (int i = 0; i < items.size(); i++) {
                    StickerItem item = items.get(i);
                    if (item.getSticker().isFullSize()) {
                        item.getSticker().clearCachedShadow();
                    }
                }
            }
            synchronized (items) {
                items.clear();
            }
        }
    }

    @Override
    public void removeDeletedItems() {
        // Rebuilds the list, keeping only stickers whose isFullSize() is false. The old list is
        // cleared and replaced, so a list obtained earlier from getItems or getItemList ends up
        // empty and is no longer the one drawn.
        int size = items.size();
        if (items != null && size > 0) {
            List<StickerItem> newItems = new LinkedList<>();

            for (int i = 0; i < size; i++) {
                if (!items.get(i).getSticker().isFullSize()) {
                    newItems.add(items.get(i));
                }
            }
            items.clear();
            items = null;

            items = newItems;
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int countActiveItems() {
        // Counts stickers that are not full size: with three items, one of them full size, the
        // result is 2.
        int count = 0;
        if (items != null && items.size() > 0) {
            for (int i = 0; i < items.size(); i++) {
                StickerItem item = items.get(i);
                if (!item.getSticker().isFullSize()) {
                    count++;
                }
            }
        }
        return count;
    }

    @Override
    public void attachBackground(BackgroundLayer background) {
        this.background = background;
    }

    @Override
    public void attachDecorDrawable(BitmapDrawable drawable) {
        this.decorDrawable = drawable;
    }

    @Override
    public void attachOverlay(SelectionOverlay overlay) {
        this.overlay = overlay;
        // The detector is built once, with the first overlay's context; attaching another overlay
        // later keeps it.
        if (this.gestureDetector == null)
            gestureDetector = new GestureDetector(overlay.getContext(), new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onSingleTapUp(MotionEvent e) {

                    // selectItemAt also notifies the listener, so a tap reaches onStickerTouched
                    // from both onDown and here.
                    StickerItem topItem = selectItemAt(e.getX(), e.getY());
                    if (topItem != null) {
                        // Move selected item to top (end of list)
                        removeItem(topItem);
                        // Removing and re-adding moves the tapped item to the end of the list, so
                        // it is drawn last and wins later hit tests.
                        addItem(topItem);
                    }
                    return true;
                }

                @Override
                public boolean onDown(MotionEvent e) {

                    // Touching empty space reports onStickerEdited instead of a sticker.
                    StickerItem target = findItemAt(e.getX(), e.getY());
                    if (target != null) {
                        if (listener != null) {
                            listener.onStickerTouched(target.getSticker());
                        }
                    } else {
                        if (listener != null)
                            listener.onStickerEdited();
                    }
                    // The return value has no effect, since onTouchEvent ignores what the detector
                    // returns.
                    return false;
                }

                @Override
                public void onShowPress(MotionEvent e) {
                }

                @Override
                public void onLongPress(MotionEvent e) {

                }

                @Override
                public boolean onDoubleTap(MotionEvent e) {
                    // A double tap anywhere reports onStickerDismissed, whatever lies under it.
                    if (listener != null) {
                        listener.onStickerDismissed();
                    }
                    return false;
                }

                @Override
                public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                    return false;
                }

                @Override
                public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {

                    return false;
                }

            });
    }

    @Override
    public void deleteSelected() {
        // Removes the overlay's selection and clears both selection references. With nothing
        // selected, it does nothing.
        StickerItem selected = overlay.getSelected();
        if (selected != null) {
            items.remove(selected);
            overlay.setSelected(null);
            touchedItem = null;
        }


    }

    @Override
    public StickerBitmap getSelectedContent() {
        StickerItem selected = overlay.getSelected();
        if (selected != null) {
            return selected.getSticker();
        }
        return null;
    }

    @Override
    public void refreshSelection() {
        this.overlay.getSelected();
    }

    @Override
    public void hideSelectionFrame() {
        if (overlay != null) {
            overlay.active = false;
        }
    }

    @Override
    public void setSelectedBitmap(Bitmap bitmap) {
        // A null or recycled bitmap, or a missing overlay, leaves everything unchanged.
        if (bitmap == null || bitmap.isRecycled() || overlay == null)
            return;
        StickerItem selected = overlay.getSelected();
        if (selected != null) {
            StickerBitmap sticker = selected.getSticker();
            if (sticker != null) {
                sticker.setBitmap(bitmap);
                // The item takes the bitmap's size: a 300 by 200 bitmap sets width 300 and height
                // 200.
                selected.width = bitmap.getWidth();
                selected.height = bitmap.getHeight();
            }
        }

    }

    @Override
    public void setSelectedSize(int width, int height) {
        StickerItem selected = overlay.getSelected();
        // Stickers reporting isFixedSize() keep their size.
        if (selected != null && !(selected.getSticker()).isFixedSize()) {
            selected.width = width;
            selected.height = height;
        }
    }

    @Override
    public void replaceSelectedBitmap(Bitmap bitmap) {
        StickerItem selected = overlay.getSelected();
        StickerBitmap sticker = selected.getSticker();
        sticker.setBitmap(bitmap);

        sticker.setBorderVisible(!sticker.isBorderVisible());
        selected.width = bitmap.getWidth();
        selected.height = bitmap.getHeight();
    }

    @Override
    public void duplicateSelected() {
        StickerItem selected = overlay.getSelected();
        if (selected != null) {
            StickerItem newItem = null;
            try {
                newItem = selected.copy();
            } catch (CloneNotSupportedException e) {
                e.printStackTrace();
            }

            // The copy goes to the end of the list and becomes the overlay's selection.
            addItem(newItem);
            overlay.setSelected(newItem);
        }
    }

    @Override
    public StickerItem findItemAt(float screenX, float screenY) {
        // Walks from the last item back, skipping disabled items. With items [A, B] both under the
        // point, B, the one drawn on top, is returned.
        for (int i = getItemCount() - 1; i >= 0; i--) {
            StickerItem item = items.get(i);
            if (item.enabled && item.containsPoint(screenX, screenY)) {
                return item;
            }
        }
        return null;
    }

    @Override
    public StickerItem selectItemAt(float screenX, float screenY) {
        for (int i = getItemCount() - 1; i >= 0; i--) {
            StickerItem item = items.get(i);
            if (item.enabled && item.containsPoint(screenX, screenY)) {
                // Same search as findItemAt, but it also reports the hit when a listener is
                // attached.
                if (listener == null)
                    return item;
                listener.onStickerTouched(item.getSticker());
                return item;
            }
        }
        return null;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Handle checks and selection changes run only on ACTION_DOWN. Later events of the gesture
        // go straight to the detector and the overlay.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // The rotate handle is checked before the copy handle. Either one hands the event to
            // the overlay at once, skipping the detector and leaving the selection as it was.
            boolean isRotate = overlay.isOverRotateHandle((int) event.getX(), (int) event.getY());
            if (isRotate) {
                return overlay.handleTouch(event);
            }

            boolean isCopy = overlay.isOverCopyHandle((int) event.getX(), (int) event.getY());
            if (isCopy) {
                if (this.listener != null) {
                    this.listener.onStickerCopied();
                }
                return overlay.handleTouch(event);
            }

            // This local shadows the field. A sticker under the finger becomes selected and the
            // overlay active; a touch on empty space clears the selection.
            StickerItem touchedItem = findItemAt(event.getX(), event.getY());
            if (touchedItem != null) {
                overlay.active = true;
                this.touchedItem = touchedItem;
                overlay.setSelected(touchedItem);
            } else {
                overlay.setSelected(null);
                this.touchedItem = null;
            }
        }
        if (gestureDetector != null) {
            gestureDetector.onTouchEvent(event);
        }
        // The overlay sees every event after the detector, and its result is what this method
        // returns.
        return overlay.handleTouch(event);
    }

    @Override
    public void onDraw(Canvas canvas) {
        // When hidden, nothing at all is drawn, including the background and the decor.
        if (visible) {
            if (background != null)
                background.draw(canvas);
            if (items != null) {
                for (int i = 0; i < items.size(); i++) {
                    StickerItem item = items.get(i);
                    item.drawSticker(canvas);
                }
            }
            if (overlay != null)
                overlay.draw(canvas);
            if (decorDrawable != null)
                decorDrawable.draw(canvas);
        }
    }

    @Override
    public void setCanvasSize(int width, int height) {
        // Only the background is resized; without one, the call has no effect.
        if (background != null) {
            background.setWidth(width);
            background.setHeight(height);
        }
    }

    @Override
    public Bitmap createFrameBitmap() {
        Log.d("createFrameBitmap", "11");
        // The overlay's active flag is cleared before drawing and is not restored afterwards.
        if (overlay != null) {
            if (overlay.active)
                overlay.active = false;
        }
        // The output is the background's current size, and the canvas is scaled by size over
        // source size. For example, width 1080 with source width 540 gives scaleX 2.0, so a point
        // drawn at x 100 lands at x 200. A zero size makes Bitmap.createBitmap throw
        // IllegalArgumentException.
        int scaledWidth = background.getWidth();
        int scaledHeight = background.getHeight();

        float scaleX = (float) scaledWidth / background.getSourceWidth();
        float scaleY = (float) scaledHeight / background.getSourceHeight();
        Bitmap bmp = Bitmap.createBitmap(scaledWidth, scaledHeight, Bitmap.Config.ARGB_8888);

        Canvas canvas = new Canvas(bmp);
        canvas.scale(scaleX, scaleY);
        this.onDraw(canvas);
        return bmp;
    }

    @Override
    public void attachListener(StickerListener listener) {
        this.listener = listener;
    }

    @Override
    public StickerItem getSelectedItem() {
        return touchedItem;
    }

    @Override
    public void setAllContentEnabled(boolean enabled) {
        if (items != null) {
            synchronized (items) {
                if (items.size() > 0) {
                    for (int i = 0; i < items.size(); i++) {
                        StickerItem item = items.get(i);
                        // Only full-size stickers have their shadow switched; the others are left
                        // untouched.
                        if (item.getSticker().isFullSize()) {
                            item.getSticker().setShadowEnabled(enabled);
                        }
                    }
                }
            }
        }
    }

    @Override
    public void setAllContentMode(boolean enabled, int mode) {
        if (items != null) {
            synchronized (items) {
                if (items.size() > 0) {
                    for (int i = 0; i < items.size(); i++) {
                        StickerItem item = items.get(i);
                        // Passes mode along with the flag, again to full-size stickers only.
                        if (item.getSticker().isFullSize()) {
                            item.getSticker().setShadowEnabledWithColor(enabled, mode);
                        }
                    }
                }
            }
        }
    }

    protected BackgroundLayer getBackground() {
        return background;
    }

    protected void setBackground(BackgroundLayer background) {
        this.background = background;
    }

    protected BitmapDrawable getDecorDrawable() {
        return decorDrawable;
    }

    protected void setDecorDrawable(BitmapDrawable decorDrawable) {
        this.decorDrawable = decorDrawable;
    }

    protected List<StickerItem> getItemList() {
        return items;
    }

    protected void setItems(List<StickerItem> items) {
        this.items = items;
    }

    protected SelectionOverlay getOverlay() {
        return overlay;
    }

    protected void setOverlay(SelectionOverlay overlay) {
        this.overlay = overlay;
    }

    protected boolean isVisible() {
        return visible;
    }

    protected void setVisible(boolean visible) {
        this.visible = visible;
    }

    protected StickerListener getListener() {
        return listener;
    }

    protected void setListener(StickerListener listener) {
        this.listener = listener;
    }

    protected GestureDetector getGestureDetector() {
        return gestureDetector;
    }

    protected void setGestureDetector(GestureDetector gestureDetector) {
        this.gestureDetector = gestureDetector;
    }

}
