package dallavan.com.photoeditor.custom.view.flares;

import android.graphics.Canvas;
import android.graphics.Matrix;

public class DiscreteFlareGroup extends FlareLayer {

    @Override
    public void drawFlares(Canvas canvas) {

        for (ShapeFlare e : elements) {

            Matrix p = new Matrix(matrix);
            p.postTranslate(offset.x, offset.y);
            e.draw(canvas, p);
        }

    }

    @Override
    public void rotateMatrixAround(float r, float x, float y) {
        matrix.postRotate(-r, x, y);
    }

}
