/*
 * An ImageView that tracks the screen rectangle its drawable occupies. Each invalidate recomputes
 * the rectangle from the image matrix and padding, and onDraw draws only while the bitmap behind
 * the drawable is not recycled.
 */
package dallavan.com.photoeditor.custom.view.flares;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * ImageView that keeps track of the rectangle its drawable is drawn into.
 */

public class TagImageView extends ImageView {

	public TagImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	private RectF drawImageRect = new RectF();
	
	private void updateDrawImageRect() {
		// Without a drawable, the result stays an empty rect at 0,0.
		RectF tmpRect = new RectF();
		
		Matrix m = getImageMatrix();
		float[] value = new float[9];
		m.getValues(value);
			
		if(getDrawable() != null) {
			Rect r = getDrawable().getBounds();
			// Bounds (0,0,99,49) under a scale of 2 with padding 10 become (10,10,210,110).
			float[] v = new float[]{r.left, r.top, r.right + 1, r.bottom + 1};
			m.mapPoints(v);
			tmpRect.set(v[0],v[1],v[2],v[3]);
			tmpRect.left += getPaddingLeft();
			tmpRect.right += getPaddingLeft();
			tmpRect.top += getPaddingTop();
			tmpRect.bottom += getPaddingTop();
		}
		
		// A new object replaces the old one, so a rect returned earlier by getDrawImageRect keeps
		// its old values.
		drawImageRect = tmpRect;
	}
	
	/**
	 * get Draw Image Rect
	 * @return drawImageRect
	 */
	public RectF getDrawImageRect() {
		return drawImageRect;
	}
	
	@Override
	protected void onDraw(Canvas canvas) {
		final Drawable drawable = getDrawable();
		if (drawable != null) {
			// The drawable must be a BitmapDrawable for this cast.
			Bitmap bitmap = ((BitmapDrawable)drawable).getBitmap();
			if (bitmap != null && !bitmap.isRecycled()) {
				super.onDraw(canvas);
			}
		}
	}
	
	@Override
	public void invalidate() {
		super.invalidate();
		
		// Runs on every invalidate, so the rect follows matrix changes made before invalidating.
		updateDrawImageRect();
	}
}
