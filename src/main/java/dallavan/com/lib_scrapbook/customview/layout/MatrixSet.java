package dallavan.com.lib_scrapbook.customview.layout;

import android.graphics.Matrix;

// The parts of a sticker's placement, combined by StickerItem.buildMatrix().
public class MatrixSet {
    /**
     * Each part starts as the identity, so a part never set leaves the placement unchanged.
     */
    public Matrix rotateMatrix = new Matrix();
    public Matrix scaleMatrix = new Matrix();
    public Matrix offsetMatrix = new Matrix();
    public Matrix translateMatrix = new Matrix();
    public Matrix skewMatrix = new Matrix();
    public Matrix flipMatrix = new Matrix();
}
