/*
 * Declares what a host view needs from a sticker layer: the sticker list, an attached background,
 * decoration, overlay and listener, actions on the selected sticker, hit tests by screen point,
 * and touch, drawing and export. FreeView attaches the background and overlay and calls show in
 * its constructor, then drives the layer through setCanvasSize, onDraw and onTouchEvent.
 */
package dallavan.com.lib_scrapbook.customview.layout;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.view.MotionEvent;

import java.util.List;

// A layer of stickers on a background: what FreeView draws and touches (ScrapbookLayer is the one kind).
public abstract class LayoutBase {
    public abstract void addItem(StickerItem item);

    public abstract void setStyle(ItemStyle style);

    /**
     * FreeView inserts photo stickers into the returned list by index, so it must be the layer's
     * live list.
     */
    public abstract List<StickerItem> getItems();

    public abstract void removeItem(StickerItem item);

    public abstract void show();

    public abstract void hide();

    public abstract void onPause();

    public abstract void onResume();

    public abstract void clearItems();

    public abstract void removeDeletedItems();

    public abstract int getItemCount();

    public abstract int countActiveItems();

    public abstract void attachBackground(BackgroundLayer background);

    /**
     * FreeView passes a background's frame here, or null to take the frame away.
     */
    public abstract void attachDecorDrawable(BitmapDrawable drawable);

    public abstract void attachOverlay(SelectionOverlay overlay);

    public abstract void deleteSelected();

    public abstract StickerBitmap getSelectedContent();

    public abstract void refreshSelection();

    public abstract void hideSelectionFrame();

    public abstract void setSelectedBitmap(Bitmap bitmap);

    public abstract void setSelectedSize(int width, int height);

    public abstract void replaceSelectedBitmap(Bitmap bitmap);

    public abstract void duplicateSelected();

    public abstract StickerItem findItemAt(float screenX, float screenY);

    public abstract StickerItem selectItemAt(float screenX, float screenY);

    public abstract boolean onTouchEvent(MotionEvent event);

    public abstract void onDraw(Canvas canvas);

    /**
     * FreeView switches this to the export size just before createFrameBitmap and back right
     * after.
     */
    public abstract void setCanvasSize(int width, int height);

    public abstract Bitmap createFrameBitmap();

    public abstract void attachListener(StickerListener listener);

    public abstract StickerItem getSelectedItem();

    public abstract void setAllContentEnabled(boolean enabled);

    public abstract void setAllContentMode(boolean enabled, int mode);
}
