/*
 * Panel with two sliders for the square overlay, one for blur and one for the overlay count, plus
 * a close button, all reported to a SquareSettingsListener set by newInstance. The count slider
 * reports on every progress change, while the blur slider reports only when a drag ends.
 */
package dallavan.com.photoeditor.ui.effect;

import android.graphics.PorterDuff;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.AppCompatSeekBar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import dallavan.com.photoeditor.fragment.SquareFragment;

import com.dawn.auroral.effect.R;

public class SquareSettingsFragment extends Fragment implements View.OnClickListener, AppCompatSeekBar.OnSeekBarChangeListener {

    private SquareSettingsListener listener;
    private AppCompatSeekBar blurSeekBar;
    private AppCompatSeekBar countSeekBar;


    public static SquareSettingsFragment newInstance(SquareSettingsListener listener) {
        SquareSettingsFragment fragment = new SquareSettingsFragment();
        fragment.listener = listener;
        return fragment;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fm_square_settings, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        bindViews();
    }

    private void bindViews() {
        blurSeekBar = (AppCompatSeekBar) getView().findViewById(R.id.seekbar_sblur);
        countSeekBar = (AppCompatSeekBar) getView().findViewById(R.id.seekbar_scount);
        getView().findViewById(R.id.btn_exit_square_cascade).setOnClickListener(this);
        blurSeekBar.setThumb(getResources().getDrawable(R.drawable.ic_oval));
        blurSeekBar.getProgressDrawable().setColorFilter(getResources().getColor(R.color.white), PorterDuff.Mode.SRC_IN);
        countSeekBar.setThumb(getResources().getDrawable(R.drawable.ic_oval));
        countSeekBar.getProgressDrawable().setColorFilter(getResources().getColor(R.color.white), PorterDuff.Mode.SRC_IN);
        // Blur starts at SquareFragment.blurRadius, the same value the blur panel starts from.
        blurSeekBar.setProgress(SquareFragment.blurRadius);
        // Progress is set to 3 while the default max is still 100, then the max drops to 3,
        // leaving the thumb at the end of a 0 to 3 range.
        countSeekBar.setProgress(3);
        countSeekBar.setMax(3);
        // Listeners attach after the initial values, so neither setProgress call triggers
        // onOverlayCountChanged.
        blurSeekBar.setOnSeekBarChangeListener(this);
        countSeekBar.setOnSeekBarChangeListener(this);
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Only the count slider is handled here, and it fires for each progress change, from the
        // user or from code, once the listener is attached.
        switch (seekBar.getId()) {
            case R.id.seekbar_scount:
                if (listener != null) {
                    listener.onOverlayCountChanged(progress);
                }
                break;
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // Blur is sent once per drag with the final value, under onOverlayChanged rather than
        // through a per-step callback.
        switch (seekBar.getId()) {
            case R.id.seekbar_sblur:
                if (listener != null) {
                    listener.onOverlayChanged(seekBar.getProgress());
                }
                break;
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_exit_square_cascade:
                if (listener != null) {
                    listener.onSettingsClose();
                }
                break;
        }
    }


    public interface SquareSettingsListener {
        void onSettingsClose();

        void onOverlayChanged(int radius);

        void onOverlayCountChanged(int count);
    }
}
