/*
 * Holds a sticker bitmap on the CollageView, set through the inherited placeBitmap. Its opacity is
 * the alpha of the inherited paint, read and written directly with no range check here.
 */
package dallavan.com.photoeditor.custom.view.text;

import android.graphics.Bitmap;

// A sticker picture on the CollageView, with its own opacity
public class StickerItem extends OverlayItem {

    public StickerItem(CollageView collageView) {
        super(collageView);
    }

    @Override
    public ItemType getType() {
        return ItemType.STICKER;
    }

    public void setBitmap(Bitmap bitmap) {
        placeBitmap(bitmap);
    }

    public int getAlpha() {
        return paint.getAlpha();
    }

    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }
}
