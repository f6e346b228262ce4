/*
 * Shows a seek bar that starts from the sticker alpha kept in AppConfig and reports each progress
 * change to the listener.
 */
package dallavan.com.photoeditor.fragment.sticker;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import com.dawn.auroral.effect.R;

import dallavan.com.photoeditor.util.AppConfig;

// The selected sticker's opacity: a seek bar from 0 to 235; the screen adds 20, so the alpha runs 20-255
public class OpacityFragment extends Fragment implements SeekBar.OnSeekBarChangeListener {
    private static final int MIN_ALPHA = 20;
    private OnAlphaChangedListener listener;

    public interface OnAlphaChangedListener {
        void onAlphaChanged(int alpha);
    }

    public static OpacityFragment newInstance(Bundle arguments, OnAlphaChangedListener listener) {
        OpacityFragment fragment = new OpacityFragment();
        fragment.listener = listener;
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fm_opacity, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        SeekBar seekBar = (SeekBar) view.findViewById(R.id.seekbar_opacity);
        // The bar spans 255 - MIN_ALPHA, that is 0 to 235 steps.
        seekBar.setMax(255 - MIN_ALPHA);
        // The stored alpha is shifted down by MIN_ALPHA: an alpha of 255 starts the bar at 235,
        // and one of 20 starts it at 0.
        seekBar.setProgress(AppConfig.stickerAlpha - MIN_ALPHA);
        seekBar.setOnSeekBarChangeListener(this);
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // The progress goes to the listener as it stands, from 0 to 235. The starting setProgress
        // runs before the listener is attached, so it is not reported.
        listener.onAlphaChanged(progress);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
