/*
 * A loading spinner of eight dots evenly spaced on a circle, each pulsing in size and opacity.
 * createAnimators builds one scale and one alpha animator per dot, staggered by start delay. Their
 * listeners write into the scales and alphas arrays and call the inherited invalidate. drawDots
 * reads those arrays each time it paints, so the two methods share state only through the arrays.
 */
package dallavan.com.photoeditor.custom.view.indicators;

import android.animation.ValueAnimator;
import android.animation.ValueAnimator.AnimatorUpdateListener;
import android.graphics.Canvas;
import android.graphics.Paint;

import java.util.ArrayList;

public class SpinnerIndicator extends IndicatorElement {

	public static final int MAX_ALPHA = 255;

	final class OffsetPoint {
		public float x;
		public float y;

		public OffsetPoint(float px, float py) {
			x = px;
			y = py;
		}
	}

	public static final float INITIAL_SCALE = 1.0f;
	/**
	 * There is one entry per dot. Index i sits at angle i * 45 degrees, starting at the right and
	 * running clockwise on screen.
	 */
	float scales[] = { INITIAL_SCALE, INITIAL_SCALE, INITIAL_SCALE,
			INITIAL_SCALE, INITIAL_SCALE, INITIAL_SCALE, INITIAL_SCALE,
			INITIAL_SCALE };
	int alphas[] = { MAX_ALPHA, MAX_ALPHA, MAX_ALPHA, MAX_ALPHA, MAX_ALPHA,
			MAX_ALPHA, MAX_ALPHA, MAX_ALPHA };

	public SpinnerIndicator() {
		super();
	}

	/**
	 * The angle is in radians from the positive x axis. For example, width and height 100, radius
	 * 40 and angle 0 give (90,50).
	 */
	OffsetPoint pointOnCircle(int width, int height, float radius, double angle) {
		double xpt = (width / 2) + (radius * Math.cos(angle));
		double ypt = (height / 2) + (radius * Math.sin(angle));
		return new OffsetPoint((float) xpt, (float) ypt);
	}

	@Override
	public void drawDots(Canvas canvas, Paint paint) {
		// Dots have a radius of a tenth of the width and centres at width/2 minus that radius, so
		// their outer edges reach the bounds. A width of 100 gives radius 10 and centres 40 from
		// the middle.
		float circleRadius = getWidth() / 10;
		for (int i = 0; i < 8; i++) {
			// save and restore keep each dot's translate and scale from affecting the next dot.
			canvas.save();
			OffsetPoint point = pointOnCircle(getWidth(), getHeight(),
					getWidth() / 2 - circleRadius, i * (Math.PI / 4));
			canvas.translate(point.x, point.y);
			canvas.scale(scales[i], scales[i]);
			paint.setAlpha(alphas[i]);
			canvas.drawCircle(0, 0, circleRadius, paint);
			canvas.restore();
		}

	}

	@Override
	public ArrayList<ValueAnimator> createAnimators() {
		// Dot i uses delays[i], so dots start 120 ms apart up to 720 ms, and the eighth starts at
		// 780 ms.
		int delays[] = { 0, 120, 240, 360, 480, 600, 720, 780, 840 };
		ArrayList<ValueAnimator> animators = new ArrayList<ValueAnimator>();
		for (int i = 0; i < 8; i++) {
			// The loop index is copied to a final variable so each listener updates its own dot.
			final int index = i;

			// Each one-second cycle shrinks the dot to 0.4 of its size and back, and repeats
			// forever.
			ValueAnimator scaleAnim = ValueAnimator.ofFloat(INITIAL_SCALE,
					0.4f, INITIAL_SCALE);
			scaleAnim.setDuration(1000);
			scaleAnim.setRepeatCount(ValueAnimator.INFINITE);
			scaleAnim.setStartDelay(delays[i]);
			addUpdateListener(scaleAnim, new AnimatorUpdateListener() {
				@Override
				public void onAnimationUpdate(ValueAnimator animation) {
					scales[index] = (Float) animation.getAnimatedValue();
					invalidate();
				}
			});

			// The alpha dips from 255 to 77, about 30 percent, and returns over the same second.
			ValueAnimator alphaAnim = ValueAnimator.ofInt(MAX_ALPHA, 77,
					MAX_ALPHA);
			alphaAnim.setDuration(1000);
			alphaAnim.setRepeatCount(ValueAnimator.INFINITE);
			alphaAnim.setStartDelay(delays[i]);

			addUpdateListener(alphaAnim, new AnimatorUpdateListener() {
				@Override
				public void onAnimationUpdate(ValueAnimator animation) {
					alphas[index] = (Integer) animation.getAnimatedValue();
					invalidate();
				}
			});
			animators.add(scaleAnim);
			animators.add(alphaAnim);
		}
		// Sixteen animators are returned, a scale then an alpha animator for each dot.
		return animators;
	}

}
