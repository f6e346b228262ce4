/*
 * Describes one block of a mirror layout: its rectangle, an integer copy of that rectangle, side
 * bounds, padding, a mode number, flags and one or three matrices. The shorter constructor leaves
 * topBounds, bottomBounds, matrixA and matrixB null.
 */
package dallavan.com.photoeditor.custom.view.mirror;

import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;

/**
 * Holds data for mirror block
 *
 */
public class MirrorRegion {

	private static final String TAG = "MirrorMode";
	public static final int MODE_6 = 6;
	public static final int MODE_5 = 5;
	public static final int MODE_4 = 4;
	public static final int MODE_3 = 3;
	public static final int MODE_1 = 1;
	public static final int MODE_0 = 0;
	/** rect this region occupies */
	public RectF rect;
	/** rect rounded to integer coordinates */
	public Rect roundedRect;
	public RectF leftBounds;
	public RectF rightBounds;
	public RectF padding;
	public int mode;
	public Matrix matrix;
	public int flags;

	public MirrorRegion(final int mode, final RectF rect, final RectF leftBounds, final RectF rightBounds, final Matrix matrix,
						int flags, RectF padding) {
		this.mode = mode;
		// The caller's RectF is stored, not copied, so later changes to it alter this region.
		this.rect = rect;
		this.roundedRect = new Rect();
		// RectF.round rounds each side to the nearest integer, so (10.4, 0.6, 99.5, 50.2) becomes
		// (10, 1, 100, 50).
		this.rect.round(roundedRect);
		this.leftBounds = leftBounds;
		this.rightBounds = rightBounds;
		this.matrix = matrix;
		this.flags = flags;
		this.padding = padding;
	}

	public void setRect(RectF rect) {
		// Copies into the existing rect and refreshes roundedRect; changing rect directly instead
		// requires calling updateRoundedRect.
		this.rect.set(rect);
		updateRoundedRect();
	}

	public RectF getRect() {
		return rect;
	}

	public Rect getRoundedRect() {
		return roundedRect;
	}

	public void updateRoundedRect() {
		rect.round(roundedRect);
	}

	public RectF topBounds;
	public RectF bottomBounds;
	/**
	 * matrixA and matrixB are set only by the longer constructor and are null otherwise.
	 */
	public Matrix matrixA;
	public Matrix matrixB;

	public MirrorRegion(final int mode, final RectF rect, final RectF leftBounds, final RectF rightBounds, final RectF topBounds, final RectF bottomBounds,
						final Matrix matrix, final Matrix matrixA, final Matrix matrixB, final int flags, final RectF padding) {
		this.mode = mode;
		this.rect = rect;
		this.roundedRect = new Rect();
		this.rect.round(roundedRect);
		this.leftBounds = leftBounds;
		this.rightBounds = rightBounds;
		this.topBounds = topBounds;
		this.bottomBounds = bottomBounds;
		this.matrix = matrix;
		this.matrixA = matrixA;
		this.matrixB = matrixB;
		this.flags = flags;
		this.padding = padding;
	}
}
