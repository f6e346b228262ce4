/*
 * Draws a flare bitmap centred on a movable position point, sized by the flare's own matrix and
 * rotated about that point. drawInternal draws nothing when it gets no layer matrix or when the
 * bitmap is missing or recycled. position must be set before drawing, because drawInternal reads
 * it with no null check.
 */
package dallavan.com.photoeditor.custom.view.flares;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.RectF;

public class BitmapFlare extends ShapeFlare {

	private PointF position;


	public PointF getPosition() {
		return position;
	}

	public void setPosition(PointF position) {
		this.position = position;
	}
	
	public BitmapFlare(RectF bbox, float alpha, int layerAlpha) {
		super(bbox, alpha, layerAlpha);
	}

	@Override
	protected void drawInternal(Canvas canvas, Matrix layerMatrix) {
		if (layerMatrix == null || bitmap == null || bitmap.isRecycled()) {
			return;
		}
		paint.setAlpha(alpha);
		paint.setAntiAlias(true);

		Matrix m = new Matrix(matrix);
		// The far corner (width, height) is mapped through a copy of the flare matrix, so the
		// translation below centres the transformed size on position. For example, a 100x50 bitmap
		// with a 2x matrix maps to (200,100), and at position (400,300) it shifts by (300,250).
		float points[] = new float[] { bitmap.getWidth(), bitmap.getHeight() };
		m.mapPoints(points);

		m.postTranslate(position.x - points[0] / 2, position.y - points[1] / 2);
        m.postRotate(angle, position.x, position.y);
        canvas.drawBitmap(bitmap, m, paint);
	}
}
