/*
 * Panel that previews a bitmap and offers a blur-radius slider, reporting to a SquareBlurListener.
 * The slider starts at SquareFragment.blurRadius and sends its value only when a drag ends;
 * tapping the preview asks for a new image and the exit button cancels the panel. The listener and
 * bitmap are set by newInstance and held only in fields.
 */
package dallavan.com.photoeditor.ui.effect;

import android.graphics.Bitmap;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.AppCompatSeekBar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;

import dallavan.com.photoeditor.fragment.SquareFragment;

import com.dawn.auroral.effect.R;

public class SquareBlurFragment extends Fragment implements View.OnClickListener, AppCompatSeekBar.OnSeekBarChangeListener {

    private SquareBlurListener listener;
    private AppCompatSeekBar blurSeekBar;
    private ImageView previewView;
    private Bitmap bitmap;


    /**
     * Both values are stored in plain fields, not arguments, so a recreated instance has a null
     * listener and bitmap; the listener calls below are guarded against null.
     */
    public static SquareBlurFragment newInstance(SquareBlurListener listener, Bitmap bitmap) {
        SquareBlurFragment fragment = new SquareBlurFragment();
        fragment.listener = listener;
        fragment.bitmap = bitmap;
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fm_square_blur, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        bindViews();
    }

    private void bindViews() {
        blurSeekBar = (AppCompatSeekBar) getView().findViewById(R.id.square_blur_seekbar);
        previewView = (ImageView) getView().findViewById(R.id.img_square_preview);
        getView().findViewById(R.id.btn_exit_square_blur).setOnClickListener(this);
        previewView.setImageBitmap(bitmap);
        blurSeekBar.setThumb(getResources().getDrawable(R.drawable.ic_oval));
        blurSeekBar.getProgressDrawable().setColorFilter(getResources().getColor(R.color.white), PorterDuff.Mode.SRC_IN);
        // The change listener is attached after this, so the initial progress produces no
        // callback.
        blurSeekBar.setProgress(SquareFragment.blurRadius);
        blurSeekBar.setOnSeekBarChangeListener(this);
        previewView.setOnClickListener(this);
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // Reports once per drag with the final value; dragging from 10 to 25 sends only 25, not
        // the steps in between.
        if (listener != null) {
            listener.onBlurRadiusChanged(seekBar.getProgress());
        }
    }

    @Override
    public void onClick(View v) {
        // The preview image is clickable too, so it doubles as the trigger for picking a new
        // image.
        switch (v.getId()) {
            case R.id.btn_exit_square_blur:
                if (listener != null) {
                    listener.onPanelCancel();
                }
                break;
            case R.id.img_square_preview:
                if (listener != null) {
                    listener.onPickImageClick();
                }
                break;
        }
    }

    public interface SquareBlurListener {
        void onPanelCancel();

        void onPickImageClick();

        void onBlurRadiusChanged(int radius);
    }
}
