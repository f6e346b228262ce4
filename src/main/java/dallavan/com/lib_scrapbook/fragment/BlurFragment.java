/*
 * Hosts the blur control: a seek bar whose starting position comes from FreeFragment.opacity, a
 * preview image showing the bitmap passed in, and a save button. initViews, called by the base
 * class from onViewCreated, wires all three to this fragment. The listener hears the seek value
 * only when the user lets go of the thumb, is told when the preview is tapped, and is told to exit
 * after the save button's short pressed-state delay.
 */
package dallavan.com.lib_scrapbook.fragment;

import android.graphics.Bitmap;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.AppCompatSeekBar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;

import dallavan.com.lib_scrapbook.R;

public class BlurFragment extends ScrapbookFragment implements View.OnClickListener, SeekBar.OnSeekBarChangeListener {
    private OnBlurListener listener;
    private AppCompatSeekBar blurSeekBar;
    private ImageView exitView;
    private Bitmap sourceBitmap;
    private ImageView previewView;
    private Handler handler;

    public BlurFragment() {
    }

    /**
     * The bitmap and listener are kept as plain fields; args is the only thing placed in the
     * arguments Bundle.
     */
    public static BlurFragment newInstance(Bundle args, OnBlurListener listener, Bitmap sourceBitmap) {
        BlurFragment frag = new BlurFragment();

        frag.sourceBitmap = sourceBitmap;
        frag.listener = listener;
        frag.setArguments(args);
        return frag;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.free_fragment_blur, container, false);
    }

    @Override
    protected void initViews() {
        blurSeekBar = (AppCompatSeekBar) findView(R.id.free_blur_seekbar);
        previewView = (ImageView) findView(R.id.img_preview);
        // The preview shows sourceBitmap as it was passed in; nothing in this class changes that
        // image when the seek value moves.
        previewView.setImageBitmap(sourceBitmap);
        previewView.setOnClickListener(this);
        exitView = (ImageView) findView(R.id.btn_exit_blur);
        exitView.setOnClickListener(this);
        blurSeekBar.setThumb(getResources().getDrawable(R.drawable.ic_oval));
        // SRC_IN tints the progress drawable with the seekbar colour while keeping the drawable's
        // own shape.
        blurSeekBar.getProgressDrawable().setColorFilter(getResources().getColor(R.color.seekbar), PorterDuff.Mode.SRC_IN);
        // Setting the progress before attaching the listener, and reporting only on stop, means
        // this initial value is never sent back to the listener.
        blurSeekBar.setProgress(FreeFragment.opacity);
        blurSeekBar.setOnSeekBarChangeListener(this);
    }

    @Override
    public void onReady() {

    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // The id check keeps the callback tied to the blur seek bar in case the listener is reused
        // for another one.
        if (seekBar.getId() == R.id.free_blur_seekbar) {
            if (null != listener) {
                // Only the final value after a drag is reported, so one gesture produces one
                // onBlurSelected call.
                listener.onBlurSelected(seekBar.getProgress());
            }
        }
    }

    @Override
    public void onClick(View v) {
        // The Handler is only used for the delayed exit; it is created on the main thread, where
        // clicks are delivered.
        handler = new Handler();
        int id = v.getId();
        if (id == R.id.img_preview) {
            if (null != listener) {
                listener.onPreviewClick();
            }
        } else if (id == R.id.btn_exit_blur) {
            exitView.setImageResource(R.drawable.ic_save_press);
            // After 100 ms the normal icon returns and onExit is called, so the pressed image is
            // visible for that long.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    exitView.setImageResource(R.drawable.ic_save);
                    if (null != listener) {
                        listener.onExit();
                    }
                }
            }, 100);
        }
    }

    public interface OnBlurListener {
        void onBlurSelected(int progress);
        void onExit();
        void onPreviewClick();
    }

}
