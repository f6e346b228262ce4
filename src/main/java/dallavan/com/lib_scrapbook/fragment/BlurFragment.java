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

import dallavan.com.lib_scrapbook.ResIds;

public class BlurFragment extends ScrapbookFragment implements View.OnClickListener, SeekBar.OnSeekBarChangeListener {
    private OnBlurListener listener;
    private AppCompatSeekBar blurSeekBar;
    private ImageView exitView;
    private Bitmap sourceBitmap;
    private ImageView previewView;
    private Handler handler;

    public BlurFragment() {
    }

    public static BlurFragment newInstance(Bundle args, OnBlurListener l, Bitmap sourceBitmap) {
        BlurFragment frag = new BlurFragment();

        frag.sourceBitmap = sourceBitmap;
        frag.listener = l;
        frag.g(args);
        return frag;
    }

    @Override
    public void b(Bundle savedInstanceState) {
        super.b(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(ResIds.layout.free_fragment_blur, container, false);
    }

    @Override
    protected void initViews() {
        blurSeekBar = (AppCompatSeekBar) findView(ResIds.id.free_blur_seekbar);
        previewView = (ImageView) findView(ResIds.id.img_preview);
        previewView.setImageBitmap(sourceBitmap);
        previewView.setOnClickListener(this);
        exitView = (ImageView) findView(ResIds.id.btn_exit_blur);
        exitView.setOnClickListener(this);
        blurSeekBar.setThumb(B().getDrawable(ResIds.drawable.ic_oval));
        blurSeekBar.getProgressDrawable().setColorFilter(B().getColor(ResIds.color.seekbar), PorterDuff.Mode.SRC_IN);
        blurSeekBar.setProgress(FreeFragment.opacity);
        blurSeekBar.setOnSeekBarChangeListener(this);
    }

    @Override
    public void onReady() {

    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        if (seekBar.getId() == ResIds.id.free_blur_seekbar) {
            if (null != listener) {
                listener.onBlurSelected(seekBar.getProgress());
            }
        }
    }

    @Override
    public void onClick(View v) {
        handler = new Handler();
        int id = v.getId();
        if (id == ResIds.id.img_preview) {
            if (null != listener) {
                listener.onPreviewClick();
            }
        } else if (id == ResIds.id.btn_exit_blur) {
            exitView.setImageResource(ResIds.drawable.ic_save_press);
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    exitView.setImageResource(ResIds.drawable.ic_save);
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
