/*
 * A flare layer that turns rotation requests into a canvas rotation about the offset-shifted
 * centre and scales its shared matrix only vertically. A separate core bitmap flare follows the
 * touch point. drawFlares paints the elements in a saved layer under that rotation, using the
 * matrix plus offset. It then paints the core flare unrotated on top.
 */
package dallavan.com.photoeditor.custom.view.flares;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.view.MotionEvent;

public class RotatingFlareLayer extends FlareLayer {

	private float rotation;
	private BitmapFlare coreFlare;

	/**
	 * The core flare is not in elements, so the base setSize does not size it and it is sized
	 * here.
	 */
	@Override
	public void setSize(int width, int height) {
		super.setSize(width, height);
		if (coreFlare != null) {
			coreFlare.setWidth(width);
			coreFlare.setHeight(height);
		}
	}

	@Override
	public void drawFlares(Canvas canvas) {

		// The saved layer confines the rotation to the elements. restoreToCount undoes it before
		// the core flare is drawn.
		int saveCount = canvas.saveLayer(0.0f, 0.0f, canvas.getWidth(),
				canvas.getHeight(), null, Canvas.ALL_SAVE_FLAG);
		canvas.rotate(rotation, canvas.getWidth() / 2 + offset.x,
				canvas.getHeight() / 2 + offset.y);

		for (ShapeFlare flare : elements) {
			Matrix m = new Matrix(matrix);
			m.postTranslate(offset.x, offset.y);
			flare.draw(canvas, m);
		}
		canvas.restoreToCount(saveCount);

		if (coreFlare != null) {
			if (multiTouch) {
				coreFlare.setPosition(new PointF(touchPoint.x + offset.x,
						touchPoint.y + offset.y));
			}
			// The core flare ends up holding touchPoint itself, so later touch moves reposition it
			// without another call.
			coreFlare.setPosition(touchPoint);
			coreFlare.draw(canvas, matrix);
		}
	}

	@Override
	public void scaleAlpha(int percent) {
		super.scaleAlpha(percent);

		if (coreFlare != null) {
			coreFlare.setAlpha((int) (coreFlare.getMaxAlpha() * percent / 100.0f));
		}
	}
 
	@Override
	public void handleTouch(MotionEvent event) {
		super.handleTouch(event);
	}
	
	@Override
	public void rotateMatrixAround(float angle, float cx, float cy) {
		 rotation -= angle;
	}
	
	@Override
	public void scaleMatrix(float sx, float sy) {
		matrix.postScale(sx, sy);
	}

	@Override
	public void scaleMatrixAround(float sx, float sy, float cx, float cy) {
		 // Only the y axis scales, with the pivot at (cy, cy).
		 matrix.postScale(1, sy, cy, cy);
	}

	public BitmapFlare getCoreFlare() {
		return coreFlare;
	}

	public void setCoreFlare(BitmapFlare coreFlare) {
		this.coreFlare = coreFlare;
	}

	@Override
	public void recycle() {
		for (ShapeFlare flare : elements) {
			flare.recycle();
		}
		if (coreFlare != null) {
			coreFlare.recycle();
		}
	}

}
