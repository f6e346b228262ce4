/*
 * An ImageView that records the last bitmap passed to setImageBitmap in the public lastBitmap
 * field and suppresses any Throwable raised while drawing, so a bad bitmap leaves the view blank
 * instead of crashing.
 */
package dallavan.com.photoeditor.custom.view.border;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.ImageView;

public class IgnoreRecycleImageView extends ImageView{
	/**
	 * Holds the same reference given to setImageBitmap, including null; drawables set through
	 * other setters do not update it.
	 */
	public Bitmap lastBitmap;

	@Override
	public void setImageBitmap(Bitmap bm) {
		lastBitmap = bm;
		super.setImageBitmap(bm);
	}

	/**
	 * Swallows any error thrown while drawing, such as
	 * "Canvas: trying to use a recycled bitmap".
	 */
	@Override
	protected void onDraw(Canvas c) {
		try {
			super.onDraw(c);
		} catch (Throwable e) {
		}
	}

	public IgnoreRecycleImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public IgnoreRecycleImageView(Context context) {
		super(context);
	}

	public IgnoreRecycleImageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}
}
