/*
 * A single bitmap flare that stores a rectangle in FlareLayer.BASE_SIZE reference units, a
 * rotation angle and an alpha. On the first draw, updateScale fixes the bitmap's scale from the
 * canvas width. Each draw then maps the rectangle's corners through the layer matrix passed in,
 * moves the bitmap to the mapped top-left corner and rotates it about the rectangle's centre.
 */
package dallavan.com.photoeditor.custom.view.flares;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;

public class ShapeFlare {

    protected RectF rect;
    protected Bitmap bitmap;
    protected int alpha = 0xFF;
    protected int maxAlpha = 0xFF;
    protected float angle;
    protected Paint paint;
    protected Matrix matrix = new Matrix();
    /**
     * Once set, the scale is never recomputed, so a later draw onto a canvas of another size
     * reuses the first scale.
     */
    protected boolean sized;
    /**
     * Width and height come only from the setters and drive positioning; while they are 0, every
     * mapped corner is 0.
     */
    protected int width;
    protected int height;

    public ShapeFlare(RectF rect, float rotation, int alpha) {
        paint = new Paint();
        paint.setAntiAlias(true);
        init(rect, rotation, alpha);
    }

    public void draw(Canvas c, Matrix m) {
        if (!sized) {
            updateScale(c.getWidth(), c.getHeight());
            sized = true;
        }
        drawInternal(c, m);
    }

    protected void drawInternal(Canvas c, Matrix m) {
        if (m != null && bitmap != null && !bitmap.isRecycled()) {
            // mapRadius multiplies the alpha by the matrix's scale, so a layer matrix scaled by 2
            // turns alpha 100 into 200. Results above 255 are capped.
            int scaledAlpha = (int) m.mapRadius(alpha);
            if (scaledAlpha > 0xFF) scaledAlpha = 0xFF;
            paint.setAlpha(scaledAlpha);
            Matrix bitmapMatrix = new Matrix(matrix);

            // rect is given in a 800x800 reference space
            float x1 = (rect.left * width / FlareLayer.BASE_SIZE);
            float y1 = (rect.top * height / FlareLayer.BASE_SIZE);
            float x2 = (rect.width() * width / FlareLayer.BASE_SIZE + x1);
            float y2 = (rect.height() * height / FlareLayer.BASE_SIZE + y1);

            float[] vertices = {x1, y1, x2, y1, x2, y2, x1, y2};

            m.mapPoints(vertices);

            bitmapMatrix.postTranslate(vertices[0], vertices[1]);
            // The pivot is the centre of the mapped rectangle, computed from the top-left x and y
            // and the bottom-right y.
            bitmapMatrix.postRotate(angle, vertices[0] + (vertices[2] - vertices[0]) / 2,
                    vertices[1] + (vertices[5] - vertices[1]) / 2);
            c.drawBitmap(bitmap, bitmapMatrix, paint);
        }
    }

    protected void updateScale(int width, int height) {
        if (bitmap != null && !bitmap.isRecycled()) {
            float coef = 0;
            float realHeight = rect.height();
            // The expression reduces to the canvas width divided by BASE_SIZE. When the canvas is
            // BASE_SIZE wide, coef is 1, and a bitmap 100 pixels wide in a rect 200 units wide is
            // scaled by 2.
            coef = (float) width * rect.width() / FlareLayer.BASE_SIZE / rect.width();
            matrix.setScale((rect.width() / bitmap.getWidth()) * coef, (rect.height() / bitmap.getHeight()) * coef);
        }
    }

    /**
     * The bitmap may be the same instance held by other flares from the loader's cache, so
     * recycling it stops them drawing too.
     */
    public void recycle() {
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
            bitmap = null;
        }
    }

    private void init(RectF newRect, float rotation, int newAlpha) {
        rect = newRect;
        alpha = newAlpha;
        // maxAlpha keeps the constructor's alpha; setAlpha later changes only alpha.
        maxAlpha = newAlpha;
        angle = rotation;
    }

    /**
     * get bitmap for Shape Flare
     *
     * @return bitmap
     */
    public Bitmap getBitmap() {
        return bitmap;
    }

    /**
     * set bitmap for Shape Flare
     *
     * @param bitmap the bitmap to set
     */
    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    /**
     * get Alpha for Shape Flare
     *
     * @return alpha
     */
    public int getAlpha() {
        return alpha;
    }

    /**
     * set Alpha for Shape Flare
     *
     * @param alpha the alpha to set
     */
    public void setAlpha(int alpha) {
        this.alpha = alpha;
    }

    /**
     * get Rotation for Shape Flare
     *
     * @return angle
     */
    public float getRotation() {
        return angle;
    }

    /**
     * set Rotation for Shape Flare
     *
     * @param angle the angle to set
     */
    public void setRotation(float angle) {
        this.angle = angle;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public int getMaxAlpha() {
        return maxAlpha;
    }
}
