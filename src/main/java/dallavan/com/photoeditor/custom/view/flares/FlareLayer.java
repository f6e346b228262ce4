/*
 * Abstract base for a layer of ShapeFlare elements that share one transform matrix driven by
 * touch. setSize must run first, because it creates the centre and the reference distance that
 * touch moves and moveTo depend on. A one-finger move goes through updateTransform, which rotates
 * and scales the matrix by the change in the touch's angle and distance from the offset-shifted
 * centre. A two-finger drag only pans offset and touchPoint. Subclasses paint in drawFlares, which
 * draw calls after installing an anti-aliasing and bitmap-filtering draw filter.
 */
package dallavan.com.photoeditor.custom.view.flares;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.PointF;
import android.view.MotionEvent;

import java.util.ArrayList;
import java.util.List;

public abstract class FlareLayer {

	/**
	 * Reference width for normalising distances: they are multiplied by width / BASE_SIZE.
	 */
	public static final float BASE_SIZE = 800.0f;
	protected boolean multiTouch;
	protected PointF touchPoint = new PointF();
	protected PointF offset = new PointF();

	protected float width;
	protected float height;
	protected PointF center;
	protected PointF lastTouch;
	/**
	 * Previous normalised touch distance from the centre, used as the divisor for the next scale
	 * step. setSize resets it.
	 */
	protected double lastDistance = -1;
	protected double angle;
	protected Matrix matrix = new Matrix();

	protected List<ShapeFlare> elements;

	protected abstract void drawFlares(Canvas canvas);

	public void draw(Canvas canvas) {
		canvas.setDrawFilter(new PaintFlagsDrawFilter(
				0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));
		drawFlares(canvas);
	}

	public FlareLayer() {
		elements = new ArrayList<ShapeFlare>();
	}

	public void setSize(int width, int height) {
        center = new PointF();
        this.width = width;
        this.height = height;
        center.x = this.width / 2.0f;
        center.y = this.height / 2.0f;
        
        // For an 800x600 view, the centre is (400,300) and the distance is sqrt(160000+90000) =
        // 500, times 800/800, so 500. A first touch at that distance therefore scales by 1.
        this.lastDistance = Math.sqrt(center.x * center.x + center.y * center.y) * this.width / BASE_SIZE;
        
        // Only elements already added get the size. Elements added later keep their old size until
        // setSize runs again.
        for (ShapeFlare flare : elements) {
        	flare.setWidth(width);
        	flare.setHeight(height);
        }
	}
	
	public void handleTouch(MotionEvent event) {
		try {
			switch (event.getAction() & MotionEvent.ACTION_MASK) {

			case MotionEvent.ACTION_POINTER_UP:
				multiTouch = false;
				break;
			// Clearing lastTouch makes the next two-finger move only record a baseline instead of
			// jumping.
			case MotionEvent.ACTION_POINTER_DOWN:
				multiTouch = true;
				lastTouch = null;

				break;
			case MotionEvent.ACTION_MOVE:
		
				if (!multiTouch) {	
					touchPoint.set(event.getX(), event.getY());
					updateTransform(touchPoint.x, touchPoint.y);
				} else {
					// Pinch or Double tap

					if (lastTouch == null) {
						lastTouch = new PointF(event.getX(0), event.getY(0));
					} else {
						// The first pointer's movement pans both offset and touchPoint, with no
						// rotation or scaling.
						offset.x += event.getX(0) - lastTouch.x;
						offset.y += event.getY(0) - lastTouch.y;
						touchPoint.x += event.getX(0) - lastTouch.x;
						touchPoint.y += event.getY(0) - lastTouch.y;
						lastTouch.set(event.getX(0), event.getY(0));
					}

				}
				break;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void moveTo(float x, float y) {
		touchPoint.set(x, y);
		updateTransform(touchPoint.x, touchPoint.y);
	}
	
	// Rotates by the change of the touch angle around the center and scales by the change of its distance.
	private void updateTransform(float x, float y) {
		double dx = x  - offset.x - center.x;
		double dy = y - offset.y - center.y;

		// atan covers only -90 to 90 degrees. A touch exactly at the centre makes dy/dx 0/0, so
		// the angle becomes NaN.
		double newAngle = Math.toDegrees(Math.atan(dy / dx));

		// Shifting by ±90 by the sign of dx measures the angle clockwise from straight up.
		// Directly above gives 0, right gives 90, below gives 180, and left gives -90.
		if (dx > 0) {
			newAngle += 90;
		} else {
			newAngle -= 90;
		}
		// The rotation is the old angle minus the new one, applied about the view centre.
		// Subclasses may override rotateMatrixAround to use it differently.
		float deltaAngle = (float) (this.angle - newAngle);
		rotateMatrixAround(deltaAngle, width / 2, height / 2);
		this.angle = newAngle;

		dx *= this.width / BASE_SIZE;

		// The factor simplifies to width / BASE_SIZE, so both axes are normalised by the same
		// factor as the distance in setSize.
		dy *= this.height / (this.height * BASE_SIZE / this.width);

		double distance = Math.sqrt(dx * dx + dy * dy);

		// The scale is the ratio of the new distance to the previous one. Moving from 500 to 600
		// scales by 1.2.
		float scale = (float) (distance / this.lastDistance);
		scaleMatrixAround(scale, scale, width / 2, height / 2);
		this.lastDistance = distance;

	}
	
	public void scaleAlpha(int percent) {
		for (ShapeFlare flare : elements) {
			// Each element's alpha becomes a percentage of its own maximum. For example, 50
			// percent of 200 is 100.
			flare.setAlpha((int) (flare.getMaxAlpha() * percent / 100.0f));
		}
	}

	public void addElement(ShapeFlare flare) {
		// A null flare is ignored.
		if (elements == null || flare == null) {
			return;
		}
		elements.add(flare);
	}

	public void rotateMatrix(float angle) {
		matrix.postRotate(angle);
	}

	public void rotateMatrixAround(float angle, float cx, float cy) {
		matrix.postRotate(angle, cx, cy);
	}

	public void scaleMatrix(float sx, float sy) {
		matrix.postScale(sx, sy);
	}
	
	public void scaleMatrixAround(float sx, float sy, float cx, float cy) {
		matrix.postScale(sx, sy, cx, cy);
	}
	
	public PointF getOffset() {
		return offset;
	}

	public void setOffset(PointF offset) {
		this.offset = offset;
	}

	public void recycle() {
		for (ShapeFlare flare : elements) {
			flare.recycle();
		}
	}

}
