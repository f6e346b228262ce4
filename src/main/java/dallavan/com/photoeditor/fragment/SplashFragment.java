/*
 * Applies a splash shape effect to the image whose path is stored under img_path, with a
 * horizontal list of styles from AppConfig to switch shapes and a banner ad. The image is loaded
 * scaled to the screen width and drawn by a SplashShapeView sized to fit the free area between the
 * bars. Saving draws the view onto a new bitmap the size of the loaded source and parks it in the
 * static BitmapHolder.resultBitmap. It then calls the SplashCallback's onSplashSaved and pops the
 * back stack. The callback is kept both as a field and as the target fragment so it can be found
 * again after recreation.
 */
package dallavan.com.photoeditor.fragment;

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

import dallavan.com.photoeditor.adapter.SplashAdapter;
import dallavan.com.photoeditor.common.BitmapHolder;
import dallavan.com.lib_scrapbook.utils.ScaledBitmapLoader;
import dallavan.com.photoeditor.custom.view.splash.SplashShapeView;
import dallavan.com.photoeditor.util.AppConfig;
import dallavan.com.photoeditor.util.BitmapUtils;
import dallavan.com.photoeditor.util.Logger;
import dallavan.com.lib_scrapbook.utils.DisplayUtils;

import com.dawn.auroral.effect.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class SplashFragment extends Fragment implements View.OnClickListener, SplashAdapter.OnSplashListener {
    /**
     * One-based shape number: the list index plus one, set by onSplashSelected; it stays 0 until
     * the first selection, while the view starts with shape 1.
     */
    private int currentShape;
    private SplashCallback callback;
    private String imagePath;

    /**
     * Owned by this fragment: loaded in initSplashView and recycled in onDestroyView.
     */
    private Bitmap sourceBitmap;
    private int screenWidth;
    private int screenHeight;
    private int frameWidth;
    private int frameHeight;
    private SplashAdapter splashAdapter;
    private RecyclerView recyclerView;
    private FrameLayout splashContainer;
    private SplashShapeView splashView;
    private DisplayMetrics metrics;
    private AdView adView;

    public SplashFragment() {}

    public static SplashFragment newInstance(SplashCallback callback) {
        SplashFragment splashFragment = new SplashFragment();
        splashFragment.callback = callback;
        // the caller, found again when the system recreates this screen
        if (callback instanceof Fragment) {
            splashFragment.setTargetFragment((Fragment) callback, 0);
        }
        return splashFragment;
    }

    /**
     * The callback field does not survive recreation, so it is restored from the target fragment;
     * the cast throws if that fragment is not a SplashCallback.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (callback == null) {
            callback = (SplashCallback) getTargetFragment();
        }
        // Must run before onViewCreated, where initStyleList reads AppConfig.splashStyles.
        AppConfig.init();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fm_splash, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // initViews must come first because the later steps use recyclerView and splashContainer,
        // which it assigns.
        initViews();
        initAds();
        initStyleList();
        initSplashView();

    }

    private void initAds() {
        adView = (AdView)getView().findViewById(R.id.splash_adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        // Start loading the ad in the background.
        adView.loadAd(adRequest);
    }

    private void initStyleList() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(layoutManager);

        splashAdapter = new SplashAdapter(getActivity(), AppConfig.splashStyles).setOnSplashListener(this);
        recyclerView.setAdapter(splashAdapter);
    }

    private void initViews() {
        recyclerView = (RecyclerView) getView().findViewById(R.id.splash_rview);
        splashContainer = (FrameLayout)getView().findViewById(R.id.splash_container);
        getView().findViewById(R.id.btn_splash_exit).setOnClickListener(this);
        getView().findViewById(R.id.btn_splash_save).setOnClickListener(this);
    }

    /**
     * Reads the path saved under img_path and asks ScaledBitmapLoader for a bitmap scaled to the
     * screen width in pixels.
     */
    private Bitmap loadSourceBitmap(){
        imagePath = PreferenceManager.getDefaultSharedPreferences(getActivity()).getString("img_path", null);
        metrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
        return (new ScaledBitmapLoader(getActivity().getApplicationContext())).loadScaledBitmap(imagePath,metrics.widthPixels);
    }

    private void initSplashView() {
        sourceBitmap = loadSourceBitmap();
        splashView = new SplashShapeView(getActivity());

        // A null result from loadSourceBitmap would throw here; a readable image path must be
        // stored before this screen opens.
        int bmpWidth = sourceBitmap.getWidth();
        int bmpHeight = sourceBitmap.getHeight();
        float width = bmpWidth;
        float height = bmpHeight;


        // The frame is the full screen width by the screen height less 210 dp (50 plus 160),
        // worked out in dp and then converted to pixels.
        this.screenWidth = DisplayUtils.getScreenWidthDp(getActivity());
        this.screenHeight = DisplayUtils.getScreenHeightDp(getActivity());
        this.frameWidth = DisplayUtils.dpToPx(getActivity(), this.screenWidth);
        this.frameHeight = DisplayUtils.dpToPx(getActivity(), this.screenHeight - 50 - 160);
        // Fit the bitmap inside the frame, keeping its aspect ratio
        float frameRatio = (float)this.frameWidth / (float)this.frameHeight;
        float bitmapRatio = width / height;
        int dstWidth = this.frameWidth;
        int dstHeight = this.frameHeight;
        float scale;
        // Fit rule: a bitmap relatively taller than the frame is scaled to the frame's height,
        // otherwise to its width. For a 1080x1500 frame (ratio 0.72) and a 1080x1920 bitmap
        // (0.5625), scale = 1500/1920 = 0.78125 and the view is 843x1500; a 1080x720 bitmap (1.5)
        // gives scale 1 and 1080x720.
        if(bitmapRatio <= frameRatio) {
            scale = dstHeight / height;
            dstWidth = (int)(width * scale);
        } else {
            scale = dstWidth / width;
            dstHeight = (int)(height * scale);
        }

        Logger.log("mCurSplashShape "+currentShape);
        // The view always starts on shape 1, whatever currentShape holds.
        splashView.setShape(1);
        // The view receives the same scale as the layout size below, so bitmap and view stay in
        // proportion.
        splashView.setBitmap(sourceBitmap, scale);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(dstWidth, dstHeight);
        params.gravity = Gravity.CENTER;


        // Centred in the container, so the slack from the fit rule is split evenly on both sides.
        splashContainer.addView(splashView, params);
    }


    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onSplashSelected(int oldIndex, int newIndex) {
        // Adapter positions are 0-based and shapes 1-based: index 2 selects shape 3; both rows are
        // redrawn so the selection highlight moves.
        this.currentShape = newIndex + 1;
        Logger.log("mCurSplashShape  ", "11111" + this.currentShape);
        splashView.setShape(this.currentShape);
        splashAdapter.notifyItemChanged(newIndex);
        splashAdapter.notifyItemChanged(oldIndex);
    }

    @Override
    public void onChangeClick(int index) {
        Logger.log("onChangeClickListener " + currentShape);
        // Changes the shape without updating currentShape or the adapter's highlight.
        splashView.setShape(index + 1);
    }

    @Override
    public void onShapeStyleChanged(SplashShapeView.ShapeStyle shapeStyle) {
        Logger.log("StyleBtnMode " + shapeStyle);
        splashView.setStyleMode(shapeStyle);
    }

    @Override
    public void onClick(View v) {

        switch(v.getId()){
            case R.id.btn_splash_exit:
                getActivity().getSupportFragmentManager().popBackStack();
                break;

            case R.id.btn_splash_save:

                // The output matches the source bitmap's size rather than the on-screen view's,
                // and splashView.drawOn paints the effect into it.
                Bitmap outBitmap = Bitmap.createBitmap(sourceBitmap.getWidth(), sourceBitmap.getHeight(), Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(outBitmap);
                splashView.drawOn(canvas);

                Bundle dataBundle = new Bundle();
                // Marks the result so the receiver knows which tool produced
                // BitmapHolder.resultBitmap.
                dataBundle.putString("fun_fragment", "SPLASH");

                // The screen closes only when a callback exists; without one the bitmap is still
                // parked in BitmapHolder and the screen stays open.
                if (outBitmap != sourceBitmap && outBitmap != null && !outBitmap.isRecycled()){
                    BitmapHolder.resultBitmap = outBitmap;
                    if(callback != null){
                        callback.onSplashSaved(dataBundle);
                        getActivity().getSupportFragmentManager().popBackStack();
                    }
                }

                break;
        }
    }

    @Override
    public void onDestroyView() {
        // The bitmap is detached from the view and the view released before the source is
        // recycled, so nothing draws a recycled bitmap.
        adView.destroy();
        splashView.setBitmap(null, 0F);
        splashView.release();
        BitmapUtils.recycle(sourceBitmap);
        Logger.log("onDestroyView");
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        Logger.log("onDestroyView 111");
        super.onDestroy();
    }

    /**
     * Implemented by the screen that opened this one; BitmapHolder.resultBitmap is set just before
     * onSplashSaved is called.
     */
    public interface SplashCallback{
        void onSplashSaved(Bundle bundle);
    }
}
