/*
 * A sticker that can be drawn and hit-tested, positioned by a set of matrices. Scale, translate
 * and flip build up through postConcat, while rotate, skew and offset are replaced whole.
 * buildMatrix combines them so that scale, rotation, flip and skew turn about the sticker's centre
 * before translate and offset move it. Drawing and hit-testing both use that combined matrix.
 */
package dallavan.com.lib_scrapbook.customview.layout;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.util.Log;

/**
 * Renderable used to draw a sticker on the canvas
 */
public class StickerItem extends BaseRenderable implements Cloneable {
    private StickerBitmap sticker;
    private MatrixSet matrixSet;
    private Boolean selected;

    @Override
    public Object clone() throws CloneNotSupportedException {
        return copy();
    }

    public StickerBitmap getSticker() {
        return sticker;
    }

    public void setSticker(StickerBitmap sticker) {
        this.sticker = sticker;
        // The size is taken from the new bitmap, while the existing matrices stay as they are.
        width = sticker.getWidth();
        height = sticker.getHeight();
    }

    public MatrixSet getMatrixSet() {
        return matrixSet;
    }

    public void setMatrixSet(MatrixSet matrixSet) {
        this.matrixSet = matrixSet;
    }

    public Boolean getSelected() {
        return selected;
    }

    public void setSelected(Boolean selected) {
        this.selected = selected;
    }

    public StickerItem(StickerBitmap sticker) {
        Log.d("StickerRenderable ", " " + sticker);
        this.sticker = sticker;
        width = sticker.getWidth();
        height = sticker.getHeight();
        initMatrixSet();
    }

    public StickerItem copy() throws CloneNotSupportedException {
        // Object.clone gives a shallow copy, so the copy shares the sticker bitmap. It then gets
        // its own new MatrixSet, so transforming the copy never changes the original's matrices.
        StickerItem renderableSticker = (StickerItem) super.clone();
        renderableSticker.matrixSet = new MatrixSet();
        return renderableSticker;
    }

    protected void initMatrixSet() {
        if (sticker != null) {
            matrixSet = new MatrixSet();
        }
    }

    public Matrix getRotateMatrix() {
        return matrixSet.rotateMatrix;
    }

    public void setRotateMatrix(Matrix rotateMatrix) {
        matrixSet.rotateMatrix = rotateMatrix;
    }

    public Matrix getScaleMatrix() {
        return matrixSet.scaleMatrix;
    }

    public void scaleBy(Matrix scaleMatrix) {
        matrixSet.scaleMatrix.postConcat(scaleMatrix);
    }

    public Matrix getOffsetMatrix() {
        return matrixSet.offsetMatrix;
    }

    public void setOffsetMatrix(Matrix offsetMatrix) {
        matrixSet.offsetMatrix = offsetMatrix;
    }

    public Matrix getTranslateMatrix() {
        return matrixSet.translateMatrix;
    }

    public void translateBy(Matrix translateMatrix) {
        matrixSet.translateMatrix.postConcat(translateMatrix);
    }

    public Matrix getSkewMatrix() {
        return matrixSet.skewMatrix;
    }

    public void setSkewMatrix(Matrix skewMatrix) {
        matrixSet.skewMatrix = skewMatrix;
    }

    public Matrix getFlipMatrix() {
        return matrixSet.flipMatrix;
    }

    public void flipBy(Matrix flipMatrix) {
        matrixSet.flipMatrix.postConcat(flipMatrix);
    }

    public Matrix buildMatrix() {
        Matrix matrix = new Matrix();
        // With width 100 and height 50, a point is first shifted by (−50,−25) by the preTranslate
        // below. Skew, flip, rotate and scale are then applied, the point is moved back by
        // (+50,+25), and translate and offset follow, so the pivot is the centre (50,25).
        matrix.setTranslate(width/2, height/2);

        matrix.preConcat(getScaleMatrix());
        matrix.preConcat(getRotateMatrix());
        matrix.preConcat(getFlipMatrix());
        matrix.preConcat(getSkewMatrix());

        matrix.preTranslate(-width/2, -height/2);
        matrix.postConcat(getTranslateMatrix());
        matrix.postConcat(getOffsetMatrix());

        return matrix;
    }

    public boolean containsPoint(float x, float y) {
        Matrix inverse = new Matrix();
        Matrix matrix = buildMatrix();
        // The touch point is mapped back into unrotated sticker space. If the matrix cannot be
        // inverted, for example at zero scale, no point counts as inside.
        if (matrix.invert(inverse)) {
            float[] realPoint = {x, y};
            inverse.mapPoints(realPoint);

            // With only a translate of (10,20), the point (15,25) maps to (5,5), which lies inside
            // a 100×50 rect, so the result is true.
            RectF bounds = new RectF(0, 0, width, height);

            if (bounds.contains(realPoint[0], realPoint[1])) return true;
        }

        return false;
    }

    public void drawSticker(Canvas canvas) {

        Log.d("thismSticker", "222222222"+sticker);
        // The freshly built matrix is stored on the bitmap before drawing, so the draw uses the
        // current transforms.
        sticker.matrix = buildMatrix();
        this.sticker.draw(canvas);
    }

    /**
     * Sets the frame drawn around the sticker.
     * @param stickerFrame the frame to draw, or null for none
     */
    public void setFrame(StickerFrame stickerFrame) {
        this.sticker.setFrame(stickerFrame);
    }
}
