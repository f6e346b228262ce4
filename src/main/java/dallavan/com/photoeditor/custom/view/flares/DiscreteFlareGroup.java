/*
 * A flare layer whose flares are drawn one by one through the layer matrix shifted by the layer
 * offset.
 */
package dallavan.com.photoeditor.custom.view.flares;

import android.graphics.Canvas;
import android.graphics.Matrix;

public class DiscreteFlareGroup extends FlareLayer {

    @Override
    public void drawFlares(Canvas canvas) {

        for (ShapeFlare flare : elements) {

            // A copy is made per flare so adding the offset never accumulates into the shared
            // layer matrix.
            Matrix m = new Matrix(matrix);
            m.postTranslate(offset.x, offset.y);
            flare.draw(canvas, m);
        }

    }

    @Override
    public void rotateMatrixAround(float angle, float x, float y) {
        // The rotation is negated and posted, so successive calls add up in the layer matrix.
        matrix.postRotate(-angle, x, y);
    }

}
