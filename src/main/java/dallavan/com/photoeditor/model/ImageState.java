package dallavan.com.photoeditor.model;

import android.graphics.Bitmap;
import android.graphics.Matrix;

// A sticker as the screens render it into the saved picture: its bitmap, its matrix on the picture, its alpha
public class ImageState {
    private final Bitmap bitmap;
    private final Matrix matrix;
    private final int alpha;

    /**
     * The bitmap and matrix are kept as given, so later changes to the passed objects show here.
     */
    public ImageState(Bitmap bitmap, Matrix matrix, int alpha) {
        this.bitmap = bitmap;
        this.matrix = matrix;
        this.alpha = alpha;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public Matrix getMatrix() {
        return matrix;
    }

    public int getAlpha() {
        return alpha;
    }
}
