package dallavan.com.photoeditor.adapter.sticker;

// Holds the one sticker-pick listener: StickerFragment hands it to StickerPreviewFragment, whose grid calls it
public class StickerPickerDialog {

    /**
     * Only the interface lives here; the class has no state.
     */
    public interface StickerPickListener {
        // assetPath: the sticker's path under assets/, e.g. "sticker1/s1.png"
        void onStickerSelected(String assetPath);
    }
}
