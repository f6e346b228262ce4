package dallavan.com.lib_scrapbook.customview.layout;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import dallavan.com.lib_scrapbook.customview.border.FrameCallback;
import dallavan.com.photoeditor.util.BitmapUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The free collage canvas: the photos as movable, turnable, sizable stickers on a background, placed by
 * a FreeFrameLayoutInfo layout for their count (the 1:1 set on a square canvas, the 4:5 set on a taller
 * one), each slot's centre scaled from the 306-unit square to the canvas; added stickers go on top.
 */
public class FreeView extends View {
    /**
     * Slot positions use a 306 x 306 space. For example, x 153 on a 1080-wide canvas lands at 540.
     */
    static final float LAYOUT_SPACE = 306f;
    // a photo of slot scale 1 spans this share of the canvas's shorter side
    static final float PHOTO_SHARE = 0.5f;
    public int pieceCount;
    private final ScrapbookLayer layer = new ScrapbookLayer();
    private final BackgroundLayer background = new BackgroundLayer();
    private final SelectionOverlay overlay;
    private final FreeFrameLayoutInfo layoutInfo = new FreeFrameLayoutInfo();
    private final List<StickerItem> photoItems = new ArrayList<>();
    private List<Bitmap> bitmapList = new ArrayList<>();
    private ItemStyle borderStyle;
    private int composeIndex;
    private int canvasWidth, canvasHeight;
    private FrameCallback frameCallback;

    public FreeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        overlay = new SelectionOverlay(context);
        // The background is drawn under the items and the overlay shows the selection.
        layer.attachBackground(background);
        layer.attachOverlay(overlay);
        layer.show();
    }

    public void setBitmapList(List<Bitmap> bitmaps) {
        bitmapList = bitmaps;
    }

    public int getCountBitmapFromList() {
        return bitmapList.size();
    }

    public int getStickerFreeCount() {
        return photoItems.size();
    }

    public void setComposeIndex(int index) {
        composeIndex = index;
    }

    public int getComposeIndex() {
        return composeIndex;
    }

    public void setFrameCallback(FrameCallback callback) {
        frameCallback = callback;
    }

    private StickerItem newItem(Bitmap bitmap) {
        // Every sticker starts at the same base size; its matrices set its size on the canvas.
        StickerBitmap sticker = new StickerBitmap(StickerBitmap.TYPE_TILED, StickerBitmap.baseSize);
        sticker.setBitmap(bitmap);
        return new StickerItem(sticker);
    }

    // Makes a sticker of each photo, with a white border or the chosen frame, in place of the old ones.
    public void rebuildLayout() {
        // Only photo stickers are removed. Stickers added by setBitmap stay, and so does their
        // order.
        for (StickerItem item : photoItems) layer.removeItem(item);
        photoItems.clear();
        // Cleared because the selected item may be one of the stickers just removed.
        overlay.setSelected(null);
        for (int i = 0; i < bitmapList.size(); i++) {
            StickerItem item = newItem(bitmapList.get(i));
            item.getSticker().borderColor = Color.WHITE;
            item.getSticker().borderWidth = 8;
            item.setFrame(borderStyle);
            photoItems.add(item);
            // Inserted at 0..n-1, so the photos lie under any added stickers.
            layer.getItems().add(i, item);
        }
        placePhotos();
    }

    // Puts each photo on its slot of the chosen layout.
    private void placePhotos() {
        // A taller canvas takes the COMPOSE_43 layouts and anything else takes the 1:1 ones.
        FreeFrameLayoutInfo.ComposeType type = canvasHeight > canvasWidth
                ? FreeFrameLayoutInfo.ComposeType.COMPOSE_43 : FreeFrameLayoutInfo.ComposeType.COMPOSE_11;
        List<LayoutItem> layouts = layoutInfo.getLayoutsByPhotoNumber(type, photoItems.size());
        // With no layout for this count, the photos stay where they were.
        if (layouts.isEmpty()) return;
        // The modulo wraps any index. For example, index 4 with 3 layouts picks layout 1. The
        // layout must have at least one slot per photo.
        List<PhotoSlot> slots = layouts.get(composeIndex % layouts.size()).slots;
        for (int i = 0; i < photoItems.size(); i++) {
            PhotoSlot slot = slots.get(i);
            StickerItem item = photoItems.get(i);
            // For example, with slot scale 1 on a 1080 x 1350 canvas, the longer side becomes 540.
            // A 1000 x 500 item gets a scale of 0.54.
            float scale = slot.scale * PHOTO_SHARE * Math.min(canvasWidth, canvasHeight) / Math.max(item.width, item.height);
            item.getScaleMatrix().setScale(scale, scale);
            // Slot rotation is in radians and the matrix takes degrees.
            item.getRotateMatrix().setRotate((float) Math.toDegrees(slot.rotation));
            // Clearing the translation puts every photo back on its slot and drops any drag.
            item.getTranslateMatrix().reset();
            // Half the item's size is taken away so that the slot point marks its middle. For
            // example, y 153 on a 1350-high canvas is 675.
            item.getOffsetMatrix().setTranslate(slot.position.x * canvasWidth / LAYOUT_SPACE - item.width / 2,
                    slot.position.y * canvasHeight / LAYOUT_SPACE - item.height / 2);
        }
    }

    public void setCanvasSize(int width, int height) {
        canvasWidth = width;
        canvasHeight = height;
        // Runs before placePhotos, which reads the new size.
        background.setSourceSize(width, height);
        layer.setCanvasSize(width, height);
        // Any size change puts every photo back on its slot, undoing moves.
        placePhotos();
        invalidate();
    }

    public void setStickerBorderRes(ItemStyle style) {
        borderStyle = style;
        for (StickerItem item : photoItems) item.setFrame(style);
        invalidate();
    }

    // Adds a sticker in the middle of the canvas, a third of its shorter side across, and selects it.
    public void setBitmap(Bitmap bitmap) {
        StickerItem item = newItem(bitmap);
        item.getSticker().setBorderVisible(false);
        // For example, on a 1080 x 1350 canvas a 720-wide item is scaled by 0.5 to 360.
        float scale = Math.min(canvasWidth, canvasHeight) / 3f / Math.max(item.width, item.height);
        item.getScaleMatrix().setScale(scale, scale);
        item.getOffsetMatrix().setTranslate((canvasWidth - item.width) / 2, (canvasHeight - item.height) / 2);
        layer.addItem(item);
        // The new sticker is not among photoItems, so getBitmapFilter returns null while it is
        // selected.
        overlay.setSelected(item);
        overlay.active = true;
        invalidate();
    }

    // The selected photo, for the filter; null when no photo is selected.
    public Bitmap getBitmapFilter() {
        StickerItem item = overlay.getSelected();
        // Only photo stickers can be filtered. Added stickers give null here.
        return item != null && photoItems.contains(item) ? item.getSticker().getBitmap() : null;
    }

    public void setFilter(Bitmap bitmap) {
        layer.setSelectedBitmap(bitmap);
        invalidate();
    }

    public void setBackground(BackgroundItem item, int scaleType) {
        setBackground(item, canvasWidth, canvasHeight, scaleType);
    }

    // The item's picture under the photos and its frame over them; a null item (scale type 2, under a
    // blurred background) takes the frame away and keeps the picture.
    public void setBackground(BackgroundItem item, int width, int height, int scaleType) {
        BitmapDrawable frame = null;
        if (item != null) {
            background.setDrawable(new BitmapDrawable(getResources(), BitmapUtils.loadAsset(getResources(), item.getImagePath(scaleType))));
            frame = new BitmapDrawable(getResources(), BitmapUtils.loadAsset(getResources(), item.getFramePath(scaleType)));
            // The frame is sized to the given width and height, not to the canvas size.
            frame.setBounds(0, 0, width, height);
        }
        layer.attachDecorDrawable(frame);
        invalidate();
    }

    public void setBackgroundDrawable(BitmapDrawable drawable, Bitmap bitmap) {
        background.setDrawable(drawable);
        invalidate();
    }

    // The collage at maxSize pixels along its longer side, without the selection outline.
    public Bitmap exportBitmap(int maxSize) {
        // For example, with maxSize 2048 and a 1080 x 1350 canvas, the factor is about 1.517,
        // giving 1638 x 2048.
        float factor = (float) maxSize / Math.max(canvasWidth, canvasHeight);
        layer.setCanvasSize(Math.round(canvasWidth * factor), Math.round(canvasHeight * factor));
        Bitmap bitmap = layer.createFrameBitmap();
        // The view's own size is restored so that the next onDraw isn't drawn at export size.
        layer.setCanvasSize(canvasWidth, canvasHeight);
        return bitmap;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        layer.onDraw(canvas);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Every event redraws, and returning true keeps the whole gesture coming to this view.
        layer.onTouchEvent(event);
        invalidate();
        return true;
    }
}
