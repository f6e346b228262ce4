package dallavan.com.photoeditor.model;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Paint;

// A text as the screens render it into the saved picture: its bitmap, its matrix on the picture, its paint
public class TextLayer {
    private final Bitmap bitmap;
    private final Matrix matrix;
    private final Paint paint;

    /**
     * The bitmap, matrix and paint are kept as given, so later changes to the passed objects show
     * here.
     */
    public TextLayer(Bitmap bitmap, Matrix matrix, Paint paint) {
        this.bitmap = bitmap;
        this.matrix = matrix;
        this.paint = paint;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public Matrix getMatrix() {
        return matrix;
    }

    public Paint getPaint() {
        return paint;
    }
}
