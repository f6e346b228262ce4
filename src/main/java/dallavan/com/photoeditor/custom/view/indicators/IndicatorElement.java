package dallavan.com.photoeditor.custom.view.indicators;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

import java.util.ArrayList;

// A loading indicator drawn as a drawable: the subclass draws its dots with one paint and animates
// them through the animators it creates, asking for a redraw on each step.
public abstract class IndicatorElement extends Drawable {
    /**
     * One paint serves every dot, so the alpha and colour filter set on the drawable reach all of
     * them.
     */
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public IndicatorElement() {
        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.FILL);
    }

    public abstract void drawDots(Canvas canvas, Paint paint);

    public abstract ArrayList<ValueAnimator> createAnimators();

    public void addUpdateListener(ValueAnimator animator, ValueAnimator.AnimatorUpdateListener listener) {
        animator.addUpdateListener(listener);
    }

    /**
     * Sizes come from the bounds, so both are 0 until setBounds is called.
     */
    public int getWidth() {
        return getBounds().width();
    }

    public int getHeight() {
        return getBounds().height();
    }

    /**
     * Animator update listeners call this on each step. Without it the dots would not move on
     * screen.
     */
    public void invalidate() {
        invalidateSelf();
    }

    @Override
    public void draw(Canvas canvas) {
        drawDots(canvas, paint);
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        // The dots have anti-aliased edges on a transparent background.
        return PixelFormat.TRANSLUCENT;
    }
}
