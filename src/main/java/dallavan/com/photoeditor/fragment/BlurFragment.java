/*
 * Lets the user blur an image through a BlurShapeView and hand the result back to the screen that
 * opened it. On view creation it loads the image named by the "img_path" preference, fits the blur
 * view into the container, and applies shape 1. Picks in the horizontal list change the shape, and
 * releasing the slider applies the intensity. Save draws the view into a new bitmap, stores it in
 * BitmapHolder.resultBitmap and calls BlurCallback before popping the back stack. The view's
 * bitmap is cleared and recycled when the view is destroyed.
 */
package dallavan.com.photoeditor.fragment;

import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import dallavan.com.photoeditor.adapter.BlurAdapter;
import dallavan.com.photoeditor.common.BitmapHolder;
import dallavan.com.lib_scrapbook.utils.ScaledBitmapLoader;
import dallavan.com.photoeditor.custom.view.blur.BlurShapeView;
import dallavan.com.photoeditor.util.AppConfig;
import dallavan.com.photoeditor.util.Logger;
import dallavan.com.lib_scrapbook.utils.DisplayUtils;

import com.dawn.auroral.effect.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;

public class BlurFragment extends Fragment implements View.OnClickListener,
        BlurAdapter.OnItemClickListener, DiscreteSeekBar.OnProgressChangeListener {
    /**
     * Upper bound of the intensity slider, so intensity runs from 0 to 100.
     */
    public static final int MAX_PROGRESS = 100;
    private Bitmap sourceBitmap;
    private Bitmap blurredBitmap;
    private RecyclerView recyclerView;
    /**
     * Shape index given to the blur view; it is one more than the list position picked.
     */
    private int blurLevel = 0;
    /**
     * Slider value held until the touch ends, then passed to the blur view; it starts at 70.
     */
    private int intensity = 70;
    private FrameLayout frameLayout;
    private BlurShapeView blurView;
    private BlurAdapter adapter;
    private DiscreteSeekBar seekBar;
    private String imagePath;
    private DisplayMetrics metrics;
    private int screenWidth;
    private int screenHeight;
    private int viewWidth;
    private int viewHeight;
    private AdView adView;
    private BlurCallback callback;

    public static BlurFragment newInstance(BlurCallback callback) {
        BlurFragment fragment = new BlurFragment();
        fragment.callback = callback;
        // the caller, found again when the system recreates this screen
        if (callback instanceof Fragment) {
            fragment.setTargetFragment((Fragment) callback, 0);
        }
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A recreated fragment has no callback field, so it is taken back from the target fragment
        // set in newInstance.
        if (callback == null) {
            callback = (BlurCallback) getTargetFragment();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                  Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fm_blur,
                container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // Order matters: initViews finds the container and list before initAdapter and applyBlur
        // use them, and applyBlur runs last so the container exists when the blur view is added.
        super.onViewCreated(view, savedInstanceState);
        AppConfig.initBlurList();
        Logger.log("onViewCreated ");
        blurView = new BlurShapeView(getActivity());
        initViews();
        loadAd();
        initAdapter();
        applyBlur();
    }

    private void loadAd() {
        adView = (AdView) getView().findViewById(R.id.blur_adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }

    private void initViews() {
        recyclerView = (RecyclerView) getView().findViewById(R.id.blur_recycler);
        frameLayout = (FrameLayout) getView().findViewById(R.id.blur_container);
        seekBar = (DiscreteSeekBar) getView().findViewById(R.id.blur_intencity);
        getView().findViewById(R.id.btn_blur_exit).setOnClickListener(this);
        getView().findViewById(R.id.btn_blur_save).setOnClickListener(this);
        seekBar.setMax(MAX_PROGRESS);
        seekBar.setProgress(intensity);
        seekBar.setOnProgressChangeListener(this);
    }

    private void initAdapter() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(),
                LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new BlurAdapter(getActivity(), AppConfig.blurList)
                .setOnItemClickListener(this);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Reads the image path from default shared preferences and loads it scaled against the screen
     * width in pixels; the path is null if the key was never stored.
     */
    private Bitmap loadSourceBitmap() {
        SharedPreferences preferences = PreferenceManager
                .getDefaultSharedPreferences(getActivity());
        imagePath = preferences.getString("img_path", null);
        Logger.log("mImageBlur " + imagePath);
        metrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
        return new ScaledBitmapLoader(getActivity().getApplicationContext()).loadScaledBitmap(imagePath,
                metrics.widthPixels);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * Sizes the blur view so the loaded image fills as much of the screen width, and the screen
     * height less 210 dp, as it can without changing shape.
     */
    private void applyBlur() {
        blurredBitmap = loadSourceBitmap();
        int sourceWidth = blurredBitmap.getWidth();
        int sourceHeight = blurredBitmap.getHeight();
        float sourceRatio = (float) sourceWidth / (float) sourceHeight;
        screenWidth = DisplayUtils.getScreenWidthDp(getActivity());
        screenHeight = DisplayUtils.getScreenHeightDp(getActivity());
        int dstWidth, dstHeight;
        viewWidth = DisplayUtils.dpToPx(getActivity(), screenWidth);
        viewHeight = DisplayUtils.dpToPx(getActivity(), screenHeight - 50 - 160);
        float viewRatio = (float) viewWidth / (float) viewHeight;
        dstWidth = viewWidth;
        dstHeight = viewHeight;
        float resizeRatio;
        // fit the bitmap into the available area, keeping its aspect ratio
        if (sourceRatio <= viewRatio) {
            resizeRatio = (float) viewHeight / (float) sourceHeight;
            dstWidth = (int) (sourceWidth * resizeRatio);
        } else {
            resizeRatio = (float) viewWidth / (float) sourceWidth;
            dstHeight = (int) (sourceHeight * resizeRatio);
        }
        // Starts on shape 1, the same shape as the first item in the list (position 0 + 1).
        blurView.setShape(1);
        long startTime = System.currentTimeMillis();
        blurView.setBitmap(blurredBitmap, resizeRatio);
        Logger.log("time blur " + (System.currentTimeMillis() - startTime));
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(dstWidth, dstHeight);
        layoutParams.gravity = Gravity.CENTER;
        frameLayout.addView(blurView, layoutParams);
    }

    @Override
    public void onItemClick(int pos) {
        // Example: tapping the third item (pos 2) sets shape 3.
        blurLevel = pos + 1;
        blurView.setShape(blurLevel);
        // Refreshes only the tapped row.
        adapter.notifyItemChanged(pos);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_blur_exit:
                getActivity().getSupportFragmentManager().popBackStack();
                break;
            case R.id.btn_blur_save:
                Logger.log("onDestroy ", "btn_splash_save");
                // The output has the pixel size of the loaded image, not of the view on screen,
                // and drawOn paints the blurred result into it.
                Bitmap bitmap = Bitmap.createBitmap(blurredBitmap.getWidth(),
                        blurredBitmap.getHeight(), Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(bitmap);
                blurView.drawOn(canvas);
                Bundle bundle = new Bundle();
                bundle.putString("fun_fragment", "BLUR");
                // The result is handed over only when there is a callback; without one the screen
                // stays open.
                if (bitmap != blurredBitmap && bitmap != null
                        && !bitmap.isRecycled()) {
                    BitmapHolder.resultBitmap = bitmap;
                    if (callback != null) {
                        callback.onBlurSaved(bundle);
                        getActivity().getSupportFragmentManager().popBackStack();
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onProgressChanged(DiscreteSeekBar seekBar, int value,
                                  boolean fromUser) {
        // Only stores the value; the costly re-blur waits for onStopTrackingTouch.
        this.intensity = value;
    }

    @Override
    public void onStartTrackingTouch(DiscreteSeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(DiscreteSeekBar seekBar) {
        switch (seekBar.getId()) {
            // Only the intensity slider triggers a re-blur, once per drag when the finger lifts.
            case R.id.blur_intencity:
                blurView.setIntensity(intensity, getActivity());
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroy() {
        Logger.log("onDestroy ");
        super.onDestroy();
        Logger.log("onDestroy ");
    }

    @Override
    public void onDestroyView() {
        // The view's bitmap is cleared before the bitmap is recycled, so the view no longer holds
        // a reference to recycled pixels.
        adView.destroy();
        if (blurView != null) {
            blurView.setBitmap(null, 0F);
            blurView.release();
        }
        if (blurredBitmap != null && !blurredBitmap.isRecycled()) {
            blurredBitmap.recycle();
        }
        blurredBitmap = null;
        super.onDestroyView();
    }

    /**
     * Receives the saved result; the bitmap itself travels through BitmapHolder.resultBitmap and
     * the bundle only carries "fun_fragment" = "BLUR".
     */
    public interface BlurCallback {
        void onBlurSaved(Bundle bundle);
    }
}
