// Stand-in for org.adw.library.widgets.discreteseekbar.DiscreteSeekBar (not served): a plain SeekBar
// with a minimum, reporting its value through OnProgressChangeListener.
package org.adw.library.widgets.discreteseekbar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.SeekBar;

/**
 * Unlike the library's widget, which is a custom View, this stub extends the platform SeekBar and
 * shifts values by min: with min 5 and max 20, the base bar spans 0 to 15, and base progress 3
 * reports 8.
 */
public class DiscreteSeekBar extends SeekBar implements SeekBar.OnSeekBarChangeListener {
    private int min;
    private OnProgressChangeListener listener;

    public interface OnProgressChangeListener {
        void onProgressChanged(DiscreteSeekBar seekBar, int value, boolean fromUser);

        void onStartTrackingTouch(DiscreteSeekBar seekBar);

        void onStopTrackingTouch(DiscreteSeekBar seekBar);
    }

    public DiscreteSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        super.setOnSeekBarChangeListener(this);
    }

    public void setOnProgressChangeListener(OnProgressChangeListener listener) {
        this.listener = listener;
    }

    @Override
    public synchronized void setMin(int min) {
        int max = getMax();
        int value = getProgress();
        this.min = min;
        setMax(max);
        setProgress(value);
    }

    @Override
    public synchronized void setMax(int max) {
        super.setMax(max - min);
    }

    @Override
    public synchronized int getMax() {
        return super.getMax() + min;
    }

    @Override
    public synchronized void setProgress(int value) {
        super.setProgress(value - min);
    }

    @Override
    public synchronized int getProgress() {
        return super.getProgress() + min;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (listener != null) {
            listener.onProgressChanged(this, progress + min, fromUser);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        if (listener != null) {
            listener.onStartTrackingTouch(this);
        }
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        if (listener != null) {
            listener.onStopTrackingTouch(this);
        }
    }
}
