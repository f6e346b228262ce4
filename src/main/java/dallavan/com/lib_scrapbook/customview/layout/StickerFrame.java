package dallavan.com.lib_scrapbook.customview.layout;

import android.graphics.Bitmap;

// A nine-part frame drawn around a sticker: four corners, four edges tiled along the sides.
public interface StickerFrame {
    Bitmap getTopLeftCorner();

    Bitmap getBottomLeftCorner();

    Bitmap getTopRightCorner();

    Bitmap getBottomRightCorner();

    Bitmap getLeftEdge();

    Bitmap getTopEdge();

    Bitmap getRightEdge();

    Bitmap getBottomEdge();

    int getPaddingLeft();

    int getPaddingRight();

    int getPaddingTop();

    int getPaddingBottom();
}
