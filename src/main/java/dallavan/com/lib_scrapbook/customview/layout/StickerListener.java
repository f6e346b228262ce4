/*
 * Callbacks for sticker events; touch and removal pass the affected bitmap, the others pass
 * nothing.
 */
package dallavan.com.lib_scrapbook.customview.layout;

public interface StickerListener {
    void onStickerTouched(StickerBitmap sticker);
    void onStickerRemoved(StickerBitmap sticker);
    void onStickerCopied();
    void onStickerEdited();
    void onStickerDismissed();
}
