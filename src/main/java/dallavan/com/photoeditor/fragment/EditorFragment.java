/*
 * Runs the main photo-editing screen. It gets a working bitmap in one of three ways: decoding a
 * picked file path on a background task, reading a cached mirror file, or taking it from the
 * shared BitmapHolder. It shows that bitmap, then opens tool fragments that report back through
 * the listener methods here. Most tool callbacks take BitmapHolder.resultBitmap as the new current
 * image, copy it into BitmapHolder.sourceBitmap for the next tool, and re-run the layout sizing.
 * Stickers and text live as overlay items on a CollageView, which bottom-menu fragments edit
 * through this class. Saving flattens those items onto a copy of the bitmap, with their on-screen
 * matrices mapped to bitmap pixels.
 */
package dallavan.com.photoeditor.fragment;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.support.annotation.ColorInt;
import android.text.format.DateFormat;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.LinearLayoutCompat;
import android.text.TextPaint;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import dallavan.com.lib_filter.filter.FilterFragment;
import dallavan.com.lib_scrapbook.AssetRegistry;
import dallavan.com.lib_scrapbook.customview.dialog.ExitDialog;
import dallavan.com.photoeditor.MainActivity;
import dallavan.com.photoeditor.activity.FunctionActivity;
import dallavan.com.lib_scrapbook.utils.ScaledBitmapLoader;
import dallavan.com.photoeditor.adapter.sticker.StickerPickerDialog;
import dallavan.com.photoeditor.common.BitmapHolder;
import dallavan.com.photoeditor.custom.view.dialog.LoadingDialog;
import dallavan.com.photoeditor.custom.view.text.CollageView;
import dallavan.com.photoeditor.custom.view.text.ItemList;
import dallavan.com.photoeditor.custom.view.text.OverlayItem;
import dallavan.com.photoeditor.custom.view.text.StickerItem;
import dallavan.com.photoeditor.custom.view.text.TextItem;
import dallavan.com.photoeditor.helper.FileDeleter;
import dallavan.com.photoeditor.fragment.sticker.OpacityFragment;
import dallavan.com.photoeditor.fragment.sticker.StickerPreviewFragment;
import dallavan.com.photoeditor.fragment.sticker.TextStyleFragment;
import dallavan.com.photoeditor.fragment.text.TextSettingsFragment;
import dallavan.com.photoeditor.model.ImageState;
import dallavan.com.photoeditor.model.TextLayer;
import dallavan.com.photoeditor.util.AppConfig;
import dallavan.com.photoeditor.util.BitmapUtils;
import dallavan.com.photoeditor.util.Constants;
import dallavan.com.photoeditor.util.ImageSaver;
import dallavan.com.photoeditor.util.Logger;
import dallavan.com.photoeditor.util.save.SaveTask;

import com.dallavan.core.AdsManager;
import com.dawn.auroral.effect.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Implements every tool, menu and overlay-item listener itself; onClick and the item callbacks
 * pass `this` when they create each fragment or item, so all results flow back into this one
 * object.
 */
public class EditorFragment extends BaseFragment implements View.OnClickListener ,
                                                            FilterFragment.OnBitmapReadyListener,
        ExitDialog.ExitListener,
        TextSettingsFragment.OnColorSelectedListener,
        StickerPickerDialog.StickerPickListener,
        TextStyleFragment.StickerMenuListener,
        AdjustFragment.AdjustListener,
        OpacityFragment.OnAlphaChangedListener,
        BlurFragment.BlurCallback,
        TextSettingsFragment.OnTextOptionChangedListener ,EditFragment.EditCallback,
        FlaresFragment.FlareCallback,MirrorFragment.MirrorCallback,
        OverlayFragment.OverlayListener,SplashFragment.SplashCallback,
        SquareFragment.SquareListener,
        OverlayItem.ItemListener{

    /**
     * Working image shown in photoView. It is replaced on each load, reset or tool callback, is
     * the base layer in createFinalImage, and its width is the reference for getScaleRatio.
     */
    private Bitmap currentBitmap;
    private ImageView photoView;
    /**
     * Path of the originally picked image. It is only set by loadImage's pick branch or by the
     * reset button, so it can still be null when the image came from BitmapHolder or the mirror
     * cache file.
     */
    private String imagePath;
    /**
     * Filled just before each load so its widthPixels can be the target width for
     * ScaledBitmapLoader.
     */
    private DisplayMetrics screenMetrics;
    /**
     * Created by LoadImageTask's constructor and dismissed either in onPostExecute or in onPause;
     * onPause also sets it to null, which is why every use checks for null first.
     */
    private ProgressDialog progressDialog;
    private FunctionActivity activity;
    private LinearLayout toolbarLayout;
    private LinearLayout overlayMenu;
    private RelativeLayout libraryContainer;
    private FrameLayout photoContainer;
    private CollageView collageView;
    private HorizontalScrollView scrollView;
    /**
     * Set to true only by the overlay button, which reveals the texture/noise menu; the other tool
     * buttons set it back to false.
     */
    public boolean overlayVisible;
    /**
     * Height of the horizontal tool strip, measured after layout in adjustCanvasLayout and stored
     * in preferences as "txt_height" when the text tool opens.
     */
    private int textHeight = 0;
    private RelativeLayout topBarLayout;
    private StickerItem stickerView;
    private List<String> stickerNames = new ArrayList<String>();
    /**
     * Bitmap-space snapshot of the sticker items, cleared and rebuilt by collectItems on every
     * save; createFinalImage draws these in list order.
     */
    private ArrayList<ImageState> stickerItems = new ArrayList<ImageState>();
    /**
     * Bitmap-space snapshot of the text items, rebuilt together with stickerItems; these are drawn
     * after all stickers.
     */
    private ArrayList<TextLayer> textItems = new ArrayList<>();

    private LinearLayoutCompat splashButton, blurButton, mirrorButton, squareButton;
    private String funName;
    private String savedPath;
    private Animation shakeAnimation;
    private AdView adView;
    private AdsManager adsManager;
    private ImageView adsImage;
    private int loadState;

    /**
     * Grow by one entry per sticker added (addSticker) and per text item added (addTextView).
     */
    private ArrayList<Bitmap> stickerBitmaps = new ArrayList<>();
    private ArrayList<TextItem> textViews = new ArrayList<>();

    /**
     * The bundle becomes the fragment arguments. updateButtonVisibility reads "photo_type" from
     * it, and loadImage reads "fun_fragment" and "pick_image".
     */
    public static EditorFragment newInstance(Bundle data) {
        EditorFragment fragment = new EditorFragment();
        fragment.setArguments(data);
        return fragment;
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Logger.log("onViewCreated", " 1111");
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fm_editor, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The cast requires the host to be a FunctionActivity; any other host throws
        // ClassCastException here.
        activity = (FunctionActivity) getActivity();
        // Must be loaded before bindViews, which starts this animation on the ads image.
        shakeAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.shake);
        // Uses getView(), which only returns the layout once onCreateView has returned, so this
        // call belongs in onViewCreated rather than onCreate.
        initAds();
        bindViews(view);
        // Needs the four button fields that bindViews has just assigned. loadImage comes last
        // because it needs photoView and the layout views that adjustCanvasLayout measures.
        updateButtonVisibility();
        loadImage();
        // Keeps the soft keyboard hidden when the screen opens, even though text items can be
        // edited here later.
        getActivity().getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        Logger.log("onViewCreated");
    }

    private void initAds() {
        adView = (AdView) getView().findViewById(R.id.lib_adView);
        // The banner requests an ad right away. The full-screen ad is only preloaded here, because
        // auto-show is off; it appears when the ads button calls showAd.
        adView.loadAd(new AdRequest.Builder().build());
        adsManager = AdsManager.create(getContext()).setAutoShow(false).setAdUnitId(getString(R.string.ads_full));
        adsManager.loadAd();
    }

    /**
     * Looks up views and makes this fragment the click handler for every tool button. The four
     * photo-type buttons are kept as fields because updateButtonVisibility hides some of them.
     */
    private void bindViews(View view) {
        photoView = (ImageView) view.findViewById(R.id.img_photo);

        splashButton = (LinearLayoutCompat) view.findViewById(R.id.btn_Slash);
        blurButton = (LinearLayoutCompat) view.findViewById(R.id.btn_Blur);
        mirrorButton = (LinearLayoutCompat) view.findViewById(R.id.btn_Mirror);
        squareButton = (LinearLayoutCompat) view.findViewById(R.id.btn_Square);

        view.findViewById(R.id.btn_Overlay).setOnClickListener(this);
        view.findViewById(R.id.btn_Filter).setOnClickListener(this);
        view.findViewById(R.id.btn_Adjust).setOnClickListener(this);
        view.findViewById(R.id.btn_Edit).setOnClickListener(this);
        view.findViewById(R.id.overlay_texture).setOnClickListener(this);
        view.findViewById(R.id.overlay_noise).setOnClickListener(this);
        view.findViewById(R.id.btn_Flare).setOnClickListener(this);
        view.findViewById(R.id.btn_sticker).setOnClickListener(this);
        view.findViewById(R.id.btn_text).setOnClickListener(this);
        view.findViewById(R.id.btn_library_exit).setOnClickListener(this);
        view.findViewById(R.id.btn_library_reset).setOnClickListener(this);
        view.findViewById(R.id.btn_library_save).setOnClickListener(this);
        view.findViewById(R.id.lib_btn_ads).setOnClickListener(this);
        adsImage = (ImageView) view.findViewById(R.id.img_ads);
        adsImage.startAnimation(shakeAnimation);

        splashButton.setOnClickListener(this);
        blurButton.setOnClickListener(this);
        mirrorButton.setOnClickListener(this);
        squareButton.setOnClickListener(this);

        scrollView = (HorizontalScrollView) view.findViewById(R.id.hscrollView);
        overlayMenu = (LinearLayout) view.findViewById(R.id.overlay_menu);
        photoContainer = (FrameLayout) view.findViewById(R.id.container_photo);
        topBarLayout = (RelativeLayout) view.findViewById(R.id.topBar);
        collageView = (CollageView) view.findViewById(R.id.collageview_photo);
        libraryContainer = (RelativeLayout) view.findViewById(R.id.container_library);
    }

    /**
     * Keeps exactly one of the four special tools visible: type 1 keeps Splash, 2 keeps Blur, 3
     * keeps Mirror and 4 keeps Square. A missing key makes getInt return 0, which, like any other
     * value, matches no case and leaves all four visible. Nothing in this class sets these buttons
     * back to VISIBLE, so a hidden button stays hidden even though every tool callback calls this
     * method again.
     */
    private void updateButtonVisibility() {
        if(getArguments() != null) {
            int photoType = getArguments().getInt("photo_type");
            switch (photoType) {
                case 1:
                    blurButton.setVisibility(View.GONE);
                    mirrorButton.setVisibility(View.GONE);
                    squareButton.setVisibility(View.GONE);
                    break;
                case 2:
                    splashButton.setVisibility(View.GONE);
                    mirrorButton.setVisibility(View.GONE);
                    squareButton.setVisibility(View.GONE);
                    break;
                case 3:
                    blurButton.setVisibility(View.GONE);
                    splashButton.setVisibility(View.GONE);
                    squareButton.setVisibility(View.GONE);
                    break;
                case 4:
                    blurButton.setVisibility(View.GONE);
                    mirrorButton.setVisibility(View.GONE);
                    splashButton.setVisibility(View.GONE);
                    break;
            }
        }
    }
    /**
     * Publishing the bitmap to BitmapHolder.sourceBitmap is what lets the next tool fragment read
     * the image currently on screen.
     */
    private void showPhoto() {
        Logger.log("setImageView  " + currentBitmap);
        photoView.setImageBitmap(currentBitmap);
        BitmapHolder.sourceBitmap = currentBitmap;
        adjustCanvasLayout();
    }

    private void adjustCanvasLayout() {
        // Posting defers the measurement until after a layout pass, so getHeight returns measured
        // sizes instead of 0 for views that have not been laid out yet.
        libraryContainer.post(new Runnable() {
            @Override
            public void run() {
                textHeight = scrollView.getHeight();
                Logger.log("mAdView "+adView.getHeight()+"__"+ topBarLayout.getHeight());
                // The top offset counts both the top bar and the banner, since both sit above the
                // photo inside libraryContainer.
                int top = topBarLayout.getHeight() + adView.getHeight();
                // An INVISIBLE view still takes up its space, so the overlay menu's height is
                // subtracted even while it is hidden.
                int menu = overlayMenu.getHeight();

                // Example: container 1920, tool strip 200, menu 150, top bar 120 and banner 150
                // give top = 270 and newHeight = 1920 - (200 + 150 + 270) = 1300.
                int newHeight = libraryContainer.getHeight() - (textHeight + menu + top);
                Logger.log("bbbbbbbbb ", "111111   " + newHeight+ "___"+currentBitmap.getHeight());
                // Compares the raw bitmap height in pixels with the space available in view
                // pixels. With newHeight 1300, a 1500 px tall bitmap pins collageView to 1300,
                // while a 1000 px bitmap lets it wrap its content.
                if(currentBitmap.getHeight()>newHeight) {
                    FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, newHeight);
                    collageView.setLayoutParams(lp);
                } else {
                    Logger.log("bbbbbbbbb ", "22222");
                    FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                    collageView.setLayoutParams(lp);
                }

            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        Logger.log("setNotTouchAll");

    }
    /**
     * Picks the image source from "fun_fragment". MIRROR reads a cache file, a known tool name
     * reuses the last tool result, and anything else, including null, decodes the picked path.
     * When there are no arguments at all, the last source bitmap is reused.
     */
    public void loadImage() {
        if(getArguments() != null){
        funName = getArguments().getString("fun_fragment", null);
        Logger.log("stttt  " + funName);
        if ("MIRROR".equals(funName)) {
            Logger.log("getBitmapFromPath");
            // The mirror result is exchanged through the file "img_mirror" in the cache directory
            // rather than through BitmapHolder; onMirrorLoaded reads the same file.
            File imageFilePath = getActivity().getCacheDir();
            currentBitmap = BitmapFactory.decodeFile(new File(imageFilePath,"img_mirror").getAbsolutePath());
            // decodeFile returns null when the file is missing or cannot be decoded. In that case
            // the user sees an error toast and the whole activity closes, because the screen
            // cannot continue without an image.
            if(currentBitmap==null){
                Toast.makeText(getActivity(), R.string.imgerror, Toast.LENGTH_SHORT).show();
                getActivity().finish();
                return;
            }
            Logger.log("getBitmapFromPath " + imagePath + "__" + currentBitmap);
            showPhoto();
        } else if ("SPLASH".equals(funName) || "BLUR".equals(funName) || "SQUARE".equals(funName) ||
                "FLARE".equals(funName) || "OVERLAY".equals(funName) ||
                "EDIT".equals(funName) || "FILTER".equals(funName) || "ADJUST".equals(funName)) {
            Logger.log("getBitmapFromPath 1");
            // Just copy image from BitmapHolder
            this.currentBitmap = BitmapHolder.resultBitmap;
            // Unlike the mirror and picked-path branches, this one does not check resultBitmap for
            // null before showing it.
            showPhoto();
        } else {
            // Load the picked image scaled to the screen width
            imagePath = getArguments().getString("pick_image", null);
            Logger.log("PreferenceManager 2" + imagePath);
            // Stores the path in the default shared preferences so the reset button can reload the
            // original image later without the arguments.
            PreferenceManager.getDefaultSharedPreferences(getActivity()).edit().putString("img_path", imagePath).apply();
            screenMetrics = new DisplayMetrics();
            // Only the width in pixels is used, as the target width for the scaled decode in
            // LoadImageTask.
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(screenMetrics);
            // Decoding runs on a background thread; showPhoto only runs in onPostExecute once the
            // bitmap is ready.
            new LoadImageTask(getActivity()).execute();
        }
        }else {
            // Takes sourceBitmap as it is and does not write it back, since it is already the
            // shared source.
            this.currentBitmap = BitmapHolder.sourceBitmap;
            photoView.setImageBitmap(currentBitmap);
            adjustCanvasLayout();
        }
    }

    @Override
    public void onSplashSaved(Bundle data) {
        updateButtonVisibility();
        // The tool leaves its output in resultBitmap. Copying it into sourceBitmap makes it the
        // input for whatever tool runs next, and adjustCanvasLayout re-fits the view because the
        // size may have changed.
        this.currentBitmap = BitmapHolder.resultBitmap;
        BitmapHolder.sourceBitmap = this.currentBitmap;
        this.photoView.setImageBitmap(this.currentBitmap);
        adjustCanvasLayout();
        Logger.log("backpress ");
    }

    @Override
    public void onBlurSaved(Bundle data) {
        updateButtonVisibility();
        this.currentBitmap = BitmapHolder.resultBitmap;
        BitmapHolder.sourceBitmap = this.currentBitmap;
        this.photoView.setImageBitmap(this.currentBitmap);
        adjustCanvasLayout();
        Logger.log("backpress ");
    }

    @Override
    public void onMirrorLoaded(Bundle data) {
        // Runs again after returning from the tool, but any button it has already hidden stays
        // hidden.
        updateButtonVisibility();

        File imageFilePath = getActivity().getCacheDir();
        // Mirror returns its image through the cache file, not through BitmapHolder; showPhoto
        // then copies it into sourceBitmap like the other callbacks do.
        currentBitmap = BitmapFactory.decodeFile(new File(imageFilePath,"img_mirror").getAbsolutePath());
        if(currentBitmap==null){
            Toast.makeText(getActivity(), R.string.imgerror, Toast.LENGTH_SHORT).show();
            getActivity().finish();
            return;
        }
        Logger.log("getBitmapFromPath " + imagePath + "__" + currentBitmap);
        showPhoto();
    }

    @Override
    public void onSquareSaved(Bundle data) {
        updateButtonVisibility();
        currentBitmap = BitmapHolder.resultBitmap;
        BitmapHolder.sourceBitmap = currentBitmap;
        photoView.setImageBitmap(currentBitmap);
        Logger.log("backpress ");
        adjustCanvasLayout();
    }

    @Override
    public void onFlareSaved(Bundle data) {
        updateButtonVisibility();
        currentBitmap = BitmapHolder.resultBitmap;
        BitmapHolder.sourceBitmap = currentBitmap;
        photoView.setImageBitmap(currentBitmap);
        Logger.log("backpress ");
        adjustCanvasLayout();
    }

    @Override
    public void onEditSaved(Bundle data) {
        updateButtonVisibility();
        currentBitmap = BitmapHolder.resultBitmap;
        BitmapHolder.sourceBitmap = currentBitmap;
        photoView.setImageBitmap(currentBitmap);
        Logger.log("backpress ");
        adjustCanvasLayout();
    }

    @Override
    public void onExitClicked() {
        // Called by ExitDialog when the user confirms leaving; finishing the activity discards any
        // unsaved edits.
        getActivity().finish();
    }

    @Override
    public void onBitmapReady(Bitmap bitmap) {
        updateButtonVisibility();
        // Filter hands over the bitmap directly, so it is stored into resultBitmap first; after
        // that, both holder fields match what the other tool callbacks leave behind.
        BitmapHolder.resultBitmap = bitmap;
        currentBitmap = BitmapHolder.resultBitmap;
        BitmapHolder.sourceBitmap = currentBitmap;
        photoView.setImageBitmap(currentBitmap);
        Logger.log("backpress ");
        adjustCanvasLayout();
    }


    @Override
    public void onOverlayApplied() {
        updateButtonVisibility();
        currentBitmap = BitmapHolder.resultBitmap;
        BitmapHolder.sourceBitmap = currentBitmap;
        photoView.setImageBitmap(currentBitmap);
        adjustCanvasLayout();
        Logger.log("backpress ");
    }

    @Override
    public void onAdjusted() {
        updateButtonVisibility();
        currentBitmap = BitmapHolder.resultBitmap;
        BitmapHolder.sourceBitmap = currentBitmap;
        photoView.setImageBitmap(currentBitmap);
        Logger.log("backpress ");
        adjustCanvasLayout();
    }

    @Override
    public void onClick(View view) {
        new Handler();
        // Looked up once before the switch. The exit and save branches use the main and
        // bottom-menu fragments to decide whether to close a menu, how many back-stack entries to
        // pop, or whether to show the exit dialog.
        Fragment fragmentMain = getActivity().getSupportFragmentManager().findFragmentById(R.id.container_main);
        Fragment fragmentMenu = getActivity().getSupportFragmentManager().findFragmentById(R.id.container_menu_bottom);
        switch (view.getId()) {
            // Overlay
            case R.id.overlay_texture: {
                Log.d("overlay_texture 11111", " ");
                Bundle data = new Bundle();
                data.putString("overlay", "TEXTURE");
                // Texture and noise share OverlayFragment, and the "overlay" string selects the
                // mode. Using add rather than replace keeps this fragment alive underneath, so its
                // fields and listener survive. The back-stack entry lets the back button remove
                // the tool.
                getActivity().getSupportFragmentManager().beginTransaction()
                        .setCustomAnimations(R.anim.silde_right_enter, R.anim.slide_left_exit, R.anim.slide_left_enter, R.anim.slide_left_exit)
                        .add(R.id.container_main, OverlayFragment.newInstance(data, this))
                        .addToBackStack("OverlayFragment").commit();
                break;
            }
            case R.id.overlay_noise: {
                Log.d("overlay_texture 2222", " ");
                Bundle data = new Bundle();
                data.putString("overlay", "NOISE");

                getActivity().getSupportFragmentManager().beginTransaction()
                        .setCustomAnimations(R.anim.silde_right_enter, R.anim.slide_left_exit, R.anim.slide_left_enter, R.anim.slide_left_exit)
                        .add(R.id.container_main, OverlayFragment.newInstance(data, this))
                        .addToBackStack("OverlayFragment").commit();
                break;
            }
            // Only reveals the menu that holds the texture and noise buttons; no fragment is
            // opened until one of those is tapped.
            case R.id.btn_Overlay:
                    overlayVisible = true;
                    overlayMenu.setVisibility(View.VISIBLE);
                break;
            case R.id.btn_Filter:
                overlayVisible = false;
                overlayMenu.setVisibility(View.INVISIBLE);
                getActivity().getSupportFragmentManager().beginTransaction()
                        .setCustomAnimations(R.anim.silde_right_enter, R.anim.slide_left_exit, R.anim.slide_left_enter, R.anim.slide_left_exit)
                        .add(R.id.container_main, FilterFragment.newInstance(currentBitmap, this))
                        .addToBackStack("SquareFragment").commit();
                break;
            case R.id.btn_Adjust:
                overlayMenu.setVisibility(View.INVISIBLE);
                getActivity().getSupportFragmentManager().beginTransaction()
                        .setCustomAnimations(R.anim.silde_right_enter, R.anim.slide_left_exit, R.anim.slide_left_enter, R.anim.slide_left_exit)
                        .add(R.id.container_main, AdjustFragment.newInstance( this))
                        .addToBackStack("AdjustFragment").commit();
                break;
            case R.id.btn_Edit:
                overlayVisible = false;
                overlayMenu.setVisibility(View.INVISIBLE);
                getActivity().getSupportFragmentManager().beginTransaction()
                        .setCustomAnimations(R.anim.silde_right_enter, R.anim.slide_left_exit, R.anim.slide_left_enter, R.anim.slide_left_exit)
                        .add(R.id.container_main, EditFragment.newInstance(null,this))
                        .addToBackStack(EditFragment.class.getSimpleName()).commit();
                break;
            case R.id.btn_Flare:
                overlayVisible = false;
                overlayMenu.setVisibility(View.INVISIBLE);
                getActivity().getSupportFragmentManager().beginTransaction()
                        .setCustomAnimations(R.anim.silde_right_enter, R.anim.slide_left_exit, R.anim.slide_left_enter, R.anim.slide_left_exit)
                        .add(R.id.container_main, FlaresFragment.newInstance(this))
                        .addToBackStack("FlaresFragment").commit();
                break;
            case R.id.btn_Slash:
                overlayVisible = false;
                overlayMenu.setVisibility(View.INVISIBLE);
                getActivity().getSupportFragmentManager().beginTransaction()
                        .setCustomAnimations(R.anim.silde_right_enter, R.anim.slide_left_exit, R.anim.slide_left_enter, R.anim.slide_left_exit)
                        .add(R.id.container_main, SplashFragment.newInstance(this))
                        .addToBackStack("SplashFragment").commit();
                break;
            case R.id.btn_Blur:
                overlayVisible = false;
                overlayMenu.setVisibility(View.INVISIBLE);
                getActivity().getSupportFragmentManager().beginTransaction()
                        .setCustomAnimations(R.anim.silde_right_enter, R.anim.slide_left_exit, R.anim.slide_left_enter, R.anim.slide_left_exit)
                        .add(R.id.container_main, BlurFragment.newInstance(this))
                        .addToBackStack("BlurFragment").commit();
                break;
            case R.id.btn_Mirror:
                overlayVisible = false;
                overlayMenu.setVisibility(View.INVISIBLE);
                getActivity().getSupportFragmentManager().beginTransaction()
                        .setCustomAnimations(R.anim.silde_right_enter, R.anim.slide_left_exit, R.anim.slide_left_enter, R.anim.slide_left_exit)
                        .add(R.id.container_main, MirrorFragment.newInstance(this))
                        .addToBackStack("MirrorFragment").commit();
                break;
            case R.id.btn_Square: {
                overlayVisible = false;
                overlayMenu.setVisibility(View.INVISIBLE);
                Bundle data = new Bundle();
                // imagePath is null unless the image was picked in loadImage or reloaded by the
                // reset button.
                data.putString(Constants.PHOTO_PATH, imagePath);
                getActivity().getSupportFragmentManager().beginTransaction()
                        .setCustomAnimations(R.anim.silde_right_enter, R.anim.slide_left_exit, R.anim.slide_left_enter, R.anim.slide_left_exit)
                        .add(R.id.container_main, SquareFragment.newInstance(data, this))
                        .addToBackStack("SquareFragment").commit();
                break;
            }
            case R.id.lib_btn_ads:
                if (adsManager != null) {
                    // Shows the full-screen ad preloaded in initAds; nothing happens if the
                    // manager was never created.
                    adsManager.showAd();
                }
                break;
            case R.id.btn_sticker:
                overlayVisible = false;
                this.overlayMenu.setVisibility(View.INVISIBLE);
                ArrayList<String> stickerIcons = new ArrayList<String>();
                // Builds the icon list from the first asset name of each group, keys "sticker1" to
                // "sticker12"; for example, i = 3 reads group "sticker3". All twelve keys must
                // exist in AssetRegistry.assetLists, otherwise get(0) is called on null.
                // stickerNames is overwritten on each pass and ends up holding group 12's list.
                for (int i = 1; i <= 12; i++) {
                    stickerNames = AssetRegistry.assetLists.get("sticker" + i);
                    stickerIcons.add(stickerNames.get(0));
                    Log.d("lisStickerIcon ", " " + stickerIcons.get(i - 1));
                }
                getActivity().getSupportFragmentManager().beginTransaction()
                        .setCustomAnimations(R.anim.menu_up, R.anim.menu_down, R.anim.menu_pop_enter, R.anim.menu_pop_exit)
                        .add(R.id.container_menu_bottom, StickerFragment.newInstance(null, stickerIcons, this, R.id.container_library))
                        .addToBackStack(StickerFragment.class.getSimpleName()).commit();
                break;
            case R.id.btn_text: {
                overlayVisible = false;
                this.overlayMenu.setVisibility(View.INVISIBLE);
                // Clears the collage view's current state before a new text item is added and the
                // text menu opens.
                collageView.reset();
                // TextSettingsFragment can read the tool-strip height from preferences under
                // "txt_height", stored as a string.
                PreferenceManager.getDefaultSharedPreferences(getActivity()).edit().putString("txt_height",String.valueOf(textHeight)).apply();
                getActivity().getSupportFragmentManager().beginTransaction()
                        .setCustomAnimations(R.anim.menu_up, R.anim.menu_down, R.anim.menu_pop_enter, R.anim.menu_pop_exit)
                        .replace(R.id.container_menu_bottom, TextSettingsFragment.newInstance(R.id.collageview_photo,this, this))
                        .addToBackStack(TextSettingsFragment.class.getSimpleName()).commit();
                // The commit is asynchronous, so the new text item is added to the collage before
                // the menu fragment's view is created.
                addTextView();
                break;


            }
            // If a bottom menu is open, this closes it instead of leaving. Text settings pop one
            // entry; sticker menus pop as many entries as the last back-stack entry's id (1 to 3);
            // any other id pops nothing. The exit dialog appears only when no bottom menu is
            // present and the main container holds this fragment. If the main container is empty,
            // nothing happens.
            case R.id.btn_library_exit: {
                this.overlayMenu.setVisibility(View.INVISIBLE);
                Logger.log("EditerFragment " + fragmentMain);
                if (fragmentMain != null) {
                    Fragment fragment = fragmentMenu;
                    if(fragment!=null) {
                        Logger.log("fragment1 " + fragment);
                        if (fragment != null && fragment instanceof TextSettingsFragment) {
                            Logger.log("btn_text 2222");
                            collageView.deselectAll();
                            getActivity().getSupportFragmentManager().popBackStack();
                        }
                        if (fragment != null && (fragment instanceof StickerFragment || fragment instanceof TextStyleFragment || fragment instanceof OpacityFragment)) {
                            Logger.log("btn_text 33333");
                            int level = 0;
                            FragmentManager fm = getActivity().getSupportFragmentManager();
                            // Only the last entry's id survives the loop. For example, entries
                            // with ids 0, 1 and 2 give level 2, which pops two entries; an empty
                            // back stack leaves level 0 and nothing is popped.
                            for (int i = 0; i < fm.getBackStackEntryCount(); ++i) {
                                level = fm.getBackStackEntryAt(i).getId();
                            }
                            switch (level) {
                                case 1:
                                    getActivity().getSupportFragmentManager().popBackStack();
                                    break;
                                case 2:
                                    getActivity().getSupportFragmentManager().popBackStack();
                                    getActivity().getSupportFragmentManager().popBackStack();
                                    break;
                                case 3:
                                    getActivity().getSupportFragmentManager().popBackStack();
                                    getActivity().getSupportFragmentManager().popBackStack();
                                    getActivity().getSupportFragmentManager().popBackStack();
                                    break;
                            }
                        }
                    } else if(fragmentMain instanceof EditorFragment) {
                        ExitDialog exitDialog = new ExitDialog(getActivity(),this);
                        // Not cancelable, so the user must choose an option; confirming calls
                        // onExitClicked.
                        exitDialog.setCancelable(false);
                        exitDialog.show();
                    }

                }
                break;
            }
            case R.id.btn_library_reset: {
                // Reads the path saved by loadImage, so reset returns to the originally picked
                // file even after the working bitmap came from another tool.
                imagePath = PreferenceManager.getDefaultSharedPreferences(getActivity()).getString("img_path", null);
                screenMetrics = new DisplayMetrics();
                getActivity().getWindowManager().getDefaultDisplay().getMetrics(screenMetrics);
                showAlertDialog(getString(R.string.Confirm), getString(R.string.Reset),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Decodes synchronously on the main thread when the user confirms.
                                // Unlike showPhoto, this branch does not call adjustCanvasLayout,
                                // and overlay items on the collage stay as they are.
                                BitmapHolder.sourceBitmap = new ScaledBitmapLoader(getActivity().getApplicationContext()).loadScaledBitmap(imagePath, screenMetrics.widthPixels);
                                currentBitmap = BitmapHolder.sourceBitmap;
                                photoView.setImageBitmap(currentBitmap);
                            }
                        },
                        getString(R.string.yes),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Declining only closes the dialog; the current bitmap and overlay
                                // items are kept.
                                dialog.dismiss();
                            }
                        },
                        getString(R.string.no));
                break;
            }
            case R.id.btn_library_save: {
                // Saves the collage view state before closing any open menu, then closes menus by
                // the same rules as the exit button but never shows the exit dialog.
                collageView.saveState();
                Logger.log("EditerFragment " + fragmentMain);
                if (fragmentMain != null) {
                    Fragment fragment = fragmentMenu;
                    if(fragment!=null) {
                        Logger.log("fragment1 " + fragment);
                        if (fragment != null && fragment instanceof TextSettingsFragment) {
                            Logger.log("btn_text 2222");
                            collageView.deselectAll();
                            getActivity().getSupportFragmentManager().popBackStack();
                        }
                        if (fragment != null && (fragment instanceof StickerFragment || fragment instanceof TextStyleFragment || fragment instanceof OpacityFragment)) {
                            Logger.log("btn_text 33333");
                            int level = 0;
                            FragmentManager fm = getActivity().getSupportFragmentManager();
                            for (int i = 0; i < fm.getBackStackEntryCount(); ++i) {
                                level = fm.getBackStackEntryAt(i).getId();
                            }
                            switch (level) {
                                case 1:
                                    getActivity().getSupportFragmentManager().popBackStack();
                                    break;
                                case 2:
                                    getActivity().getSupportFragmentManager().popBackStack();
                                    getActivity().getSupportFragmentManager().popBackStack();
                                    break;
                                case 3:
                                    getActivity().getSupportFragmentManager().popBackStack();
                                    getActivity().getSupportFragmentManager().popBackStack();
                                    getActivity().getSupportFragmentManager().popBackStack();
                                    break;
                            }
                        }
                    }
                }
                // createFinalImage runs synchronously on the main thread here, and SaveTask
                // receives the finished bitmap.
                new SaveTask(getActivity(), createFinalImage()).execute();
                break;
            }
        }
    }
    /**
     * Public so code outside this class can hide the texture/noise menu.
     */
    public void hideOverlayMenu(){
        overlayMenu.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onStickerSelected(String sticker) {
        // If a sticker preview is showing in the library container, it is popped first so the
        // chosen sticker appears on the photo without the preview on top.
        Fragment fragment = getActivity().getSupportFragmentManager().findFragmentById(R.id.container_library);
        Logger.log("mIconFragment " + fragment);
        if (fragment != null && fragment instanceof StickerPreviewFragment) {
            getActivity().getSupportFragmentManager().popBackStack();
        }
        addSticker(sticker);
    }

    private void addSticker(String sticker) {
        // A local variable with the same name as the field; the field is only assigned in
        // collectItems.
        StickerItem stickerView = new StickerItem(collageView);
        stickerView.setListener(this);
        // BitmapUtils.loadAsset is called three times for one sticker: once for the list, once for
        // the log, and once for the item itself.
        stickerBitmaps.add(BitmapUtils.loadAsset(getResources(), sticker));
        Logger.log("addStickerView ", " " + BitmapUtils.loadAsset(getResources(), sticker));
        stickerView.setBitmap(BitmapUtils.loadAsset(getResources(), sticker));
        collageView.addItem(stickerView);
        // Records the new sticker's alpha in AppConfig.stickerAlpha so the opacity menu starts
        // from the sticker's actual value.
        AppConfig.stickerAlpha = stickerView.getAlpha();
        collageView.invalidate();
    }

    @Override
    public void onItemDeselected(OverlayItem item) {
        // Only text items are handled. When the text settings menu is open on tab 0, that tab is
        // selected again after every item is deselected.
        if (item instanceof TextItem) {
            Fragment fragment = getActivity().getSupportFragmentManager().findFragmentById(R.id.container_menu_bottom);
            Logger.log("dismissKeyboard " + fragment);
            collageView.deselectAll();
            if (fragment != null && fragment instanceof TextSettingsFragment) {
                TextSettingsFragment menuFragment = (TextSettingsFragment) fragment;
                if (menuFragment.getSelectedTab() == 0) {
                    menuFragment.selectTab(0);
                    Logger.log("dismissKeyboard 1");
                }
            }
        }
    }

    public void saveCollage() {
        try {
            // A NullPointerException from saveState is caught and its stack trace printed, so a
            // caller is never interrupted by it.
            collageView.saveState();
        } catch (NullPointerException ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void onItemMoved(OverlayItem item) {

    }

    @Override
    public void onItemDismissed(OverlayItem item) {
        // Closes the bottom menu when an item is dismissed, popping entries by the same level
        // rules as the exit button.
        Fragment fragment = getActivity().getSupportFragmentManager().findFragmentById(R.id.container_menu_bottom);
        Logger.log("fragment1 " + fragment);

        if (fragment != null && fragment instanceof TextSettingsFragment) {
            Logger.log("btn_text 2222");
            collageView.deselectAll();
            getActivity().getSupportFragmentManager().popBackStack();
        }
        if (fragment != null && (fragment instanceof StickerFragment || fragment instanceof TextStyleFragment || fragment instanceof OpacityFragment)) {
            Logger.log("btn_text 33333");
            int level = 0;
            FragmentManager fm = getActivity().getSupportFragmentManager();
            for (int i = 0; i < fm.getBackStackEntryCount(); ++i) {
                level = fm.getBackStackEntryAt(i).getId();
            }
            switch (level) {
                case 1:
                    getActivity().getSupportFragmentManager().popBackStack();
                    break;
                case 2:
                    getActivity().getSupportFragmentManager().popBackStack();
                    getActivity().getSupportFragmentManager().popBackStack();
                    break;
                case 3:
                    getActivity().getSupportFragmentManager().popBackStack();
                    getActivity().getSupportFragmentManager().popBackStack();
                    getActivity().getSupportFragmentManager().popBackStack();
                    break;
            }
        }
    }

    @Override
    public void onReady() {

    }

    @Override
    public void onItemChanged(OverlayItem item, boolean wasSelected) {
        // Opens the menu that matches the type of the changed item, unless that menu is already
        // the top fragment in the bottom container.
        Fragment curFragment = getActivity().getSupportFragmentManager().findFragmentById(R.id.container_menu_bottom);
        Logger.log("curFragment ", " " + curFragment);
        if (item instanceof StickerItem) {
            Logger.log("curFragment ", " 000");
            if (curFragment instanceof TextStyleFragment) {
                Logger.log("curFragment ", " 111");
            } else {
                Logger.log("curFragment ", " 222");
                getActivity().getSupportFragmentManager().beginTransaction()
                        .setCustomAnimations(R.anim.menu_up, R.anim.menu_down, R.anim.menu_pop_enter, R.anim.menu_pop_exit)
                        .add(R.id.container_menu_bottom, TextStyleFragment.newInstance(null,this))
                        .addToBackStack(TextStyleFragment.class.getSimpleName()).commit();
            }
            try {
                // getCurrentItem can be null here. The resulting NullPointerException is caught
                // and ignored, which leaves AppConfig.stickerAlpha unchanged.
                if (collageView.getCurrentItem().getType() != OverlayItem.ItemType.STICKER) {
                    return;
                }
                // Syncs the shared alpha with the selected sticker so the opacity menu shows that
                // sticker's value.
                AppConfig.stickerAlpha = ((StickerItem) collageView.getCurrentItem()).getAlpha();
            }catch ( NullPointerException npe){

            }
        } else if (item instanceof TextItem) {
            Logger.log("curFragment " + curFragment);
            if (curFragment instanceof TextSettingsFragment ) {
                Log.d("curFragment", "22222");

            } else {
                Log.d("curFragment", "333333");
                // Hides the overlay menu because the text settings menu is about to slide into the
                // bottom container.
                this.overlayMenu.setVisibility(View.INVISIBLE);
                TextItem textItem = (TextItem) item;
                Fragment textFragment = TextSettingsFragment.newInstance(R.id.collageview_photo,this, this);
                Bundle data = new Bundle();
                // EXPAND_KEY is true when the item was not selected before this change. TEXT_SIZE
                // and PADDING_TEXT give the menu's controls the item's current size and spacing.
                data.putBoolean("EXPAND_KEY", !wasSelected);
                data.putFloat("TEXT_SIZE", textItem.getTextSize());
                data.putFloat("PADDING_TEXT", textItem.getSpacing());
                textFragment.setArguments(data);
                getActivity().getSupportFragmentManager().beginTransaction()
                        .setCustomAnimations(R.anim.menu_up, R.anim.menu_down, R.anim.menu_pop_enter, R.anim.menu_pop_exit)
                        .add(R.id.container_menu_bottom, textFragment)
                        .addToBackStack(TextSettingsFragment.class.getSimpleName()).commit();
            }
        }
    }

    private void clearSelection() {
       collageView.deselectAll();
    }

    @Override
    public void onItemDismissedAlt(OverlayItem item) {
        // Same menu-closing rules as onItemDismissed, without the per-branch log lines.
        Fragment fragment = getActivity().getSupportFragmentManager().findFragmentById(R.id.container_menu_bottom);
        Logger.log("FragmentManager", "Found fragment: "+fragment);

        if (fragment != null && fragment instanceof TextSettingsFragment) {
            collageView.deselectAll();
            getActivity().getSupportFragmentManager().popBackStack();
        }
        if (fragment != null && (fragment instanceof StickerFragment || fragment instanceof TextStyleFragment || fragment instanceof OpacityFragment)) {
            int level = 0;
            FragmentManager fm = getActivity().getSupportFragmentManager();
            for (int i = 0; i < fm.getBackStackEntryCount(); ++i) {
                level = fm.getBackStackEntryAt(i).getId();
            }
            switch (level) {
                case 1:
                    getActivity().getSupportFragmentManager().popBackStack();
                    break;
                case 2:
                    getActivity().getSupportFragmentManager().popBackStack();
                    getActivity().getSupportFragmentManager().popBackStack();
                    break;
                case 3:
                    getActivity().getSupportFragmentManager().popBackStack();
                    getActivity().getSupportFragmentManager().popBackStack();
                    getActivity().getSupportFragmentManager().popBackStack();
                    break;
            }
        }
    }

    /**
     * Deselects every collage item only when the given fragment is the text settings menu; any
     * other fragment, or null, is ignored.
     */
    private void dismissKeyboard(Fragment fragment){
        Logger.log("fragment1 " + fragment);
        if (fragment != null && fragment instanceof TextSettingsFragment) {
            collageView.deselectAll();
        }
    }


    @Override
    public void onOpacityClick() {
        // Stacked on top of the sticker menu so that closing it returns to that menu.
        Logger.log("onItemOpacityClickListener");
        getActivity().getSupportFragmentManager().beginTransaction()
                .setCustomAnimations(R.anim.menu_up, R.anim.menu_down, R.anim.menu_pop_enter, R.anim.menu_pop_exit)
                .add(R.id.container_menu_bottom, OpacityFragment.newInstance(null, this))
                .addToBackStack(OpacityFragment.class.getSimpleName()).commit();
    }

    @Override
    public void onRotateRight() {
        // instanceof is false for null, so the method also returns early when no item is selected.
        if (!(collageView.getCurrentItem() instanceof StickerItem)) {
            return;
        }
        ((StickerItem)collageView.getCurrentItem()).rotate(2f);
        collageView.invalidate();
    }

    @Override
    public void onRotateLeft() {
        if (!(collageView.getCurrentItem() instanceof StickerItem)) {
            return;
        }
        ((StickerItem)collageView.getCurrentItem()).rotate(-2f);
        collageView.invalidate();
    }

    @Override
    public void onShadowUp() {
        if (!(collageView.getCurrentItem() instanceof StickerItem)) {
            return;
        }
        ((StickerItem)collageView.getCurrentItem()).move(1,0,-5f);
        collageView.invalidate();
    }

    @Override
    public void onShadowDown() {
        if (!(collageView.getCurrentItem() instanceof StickerItem)) {
            return;
        }
        ((StickerItem)collageView.getCurrentItem()).move(2,0,5F);
        collageView.invalidate();
    }

    @Override
    public void onShadowLeft() {
        if (!(collageView.getCurrentItem() instanceof StickerItem)) {
            return;
        }
        ((StickerItem)collageView.getCurrentItem()).move(3,-5f,0);
        collageView.invalidate();
    }

    @Override
    public void onShadowRight() {
        if (!(collageView.getCurrentItem() instanceof StickerItem)) {
            return;
        }
        ((StickerItem)collageView.getCurrentItem()).move(4,5f,0);
        collageView.invalidate();
    }

    @Override
    public void onZoomIn() {
        if (!(collageView.getCurrentItem() instanceof StickerItem)) {
            return;
        }
        ((StickerItem)collageView.getCurrentItem()).scale(1.05f);
        collageView.invalidate();
    }

    @Override
    public void onZoomOut() {
        if (!(collageView.getCurrentItem() instanceof StickerItem)) {
            return;
        }
        ((StickerItem)collageView.getCurrentItem()).scale(0.95f);
        collageView.invalidate();
    }

    @Override
    public void onAlphaChanged(int alpha) {
        if (!(collageView.getCurrentItem() instanceof StickerItem)) {
            return;
        }
        StickerItem sticker = (StickerItem)collageView.getCurrentItem();
        // Adds 20 to the slider value. A slider value of 0 gives alpha 20 and 235 gives 255, so a
        // sticker can never be made fully transparent through this path. The value is also kept in
        // AppConfig for the opacity menu.
        AppConfig.stickerAlpha = alpha+20;
        sticker.setAlpha(AppConfig.stickerAlpha);
        collageView.invalidate();
    }

    /**
     * Each new text item starts white, with this fragment as its listener. The view is reset,
     * redrawn and activated after the item is added.
     */
    private void addTextView() {
            Logger.log("setTextClick " + collageView.getWidth());
            TextItem textView = new TextItem(collageView);
            textView.setListener(this);
            textView.setColor(getActivity().getResources().getColor(R.color.white));
            textViews.add(textView);
            collageView.addItem(textView);
            collageView.reset();
            collageView.invalidate();
            collageView.activate();
    }

    @Override
    public void onTextureSelected(String texturePath) {
        if (!(collageView.getCurrentItem() instanceof TextItem)) {
            return;
        }
       // Loads the texture asset each time a texture is chosen.
       Bitmap texture = BitmapUtils.loadAsset(getResources(), texturePath);
        // REPEAT on both axes tiles the texture across the whole text area, so a small texture
        // still covers large text.
        BitmapShader shader = new BitmapShader(texture, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
        ((TextItem)collageView.getCurrentItem()).setShader(shader);
        collageView.invalidate();
    }

    @Override
    public void onColorSelected(@ColorInt int color) {
        Logger.log("onColorClickListener " + color);
        try {
            // getCurrentItem can be null, and the resulting NullPointerException is caught and
            // ignored, so picking a color with nothing selected does nothing.
            if (collageView.getCurrentItem().getType() != OverlayItem.ItemType.TEXT) {
                return;
            }
            TextItem text = (TextItem) collageView.getCurrentItem();
            // The shader is cleared first because a Paint with a shader fills from the shader, not
            // the color; without this, a previously chosen texture would hide the new color.
            text.setShader(null);
            text.setColor(color);
            collageView.invalidate();
        }catch (NullPointerException ne) {

        }
    }

    @Override
    public void onTextSizeChanged(int size) {
        try {
            if (collageView.getCurrentItem().getType() != OverlayItem.ItemType.TEXT) {
                return;
            }
            ((TextItem) collageView.getCurrentItem()).setTextSize(size);
            collageView.invalidate();
        } catch (NullPointerException ne) {

        }
    }

    @Override
    public void onTextSpacingChanged(int spacing) {
        try {
            if (collageView.getCurrentItem().getType() != OverlayItem.ItemType.TEXT) {
                return;
            }
            ((TextItem) collageView.getCurrentItem()).setSpacing(spacing);
            collageView.invalidate();
        } catch (NullPointerException ne) {

        }
    }

    @Override
    public void onTextShadowChanged(int level) {
        // An instanceof check rather than try/catch: it is false for null, so no item selected
        // means nothing changes.
        if (collageView.getCurrentItem() instanceof TextItem) {
            ((TextItem) collageView.getCurrentItem()).setShadow(level);
            collageView.invalidate();
        }
    }

    @Override
    public void onTextAlphaChanged(int alpha) {
        if (collageView.getCurrentItem() instanceof TextItem) {
            ((TextItem) collageView.getCurrentItem()).setAlpha(alpha);
            collageView.invalidate();
        }
    }

    @Override
    public void onFontSelected(Typeface typeface) {
        // Only the selected text item receives the typeface; stickers and an empty selection are
        // ignored.
        if (!(collageView.getCurrentItem() instanceof TextItem)) {
            return;
        }
        ((TextItem)collageView.getCurrentItem()).setTypeface(typeface);
        collageView.invalidate();
    }

    /**
     * Non-static inner task that writes the outer currentBitmap from its background thread and
     * reads imagePath and screenMetrics, so both must be set before execute is called.
     */
    public class LoadImageTask extends AsyncTask<Void, Void, Void> {
        private Context context;

        public LoadImageTask(Context context) {
            this.context = context;
            // Creates the dialog in the constructor, on the calling thread, so it exists before
            // onPreExecute shows it.
            progressDialog = LoadingDialog.create(this.context, this.context.getString(R.string.Please));
        }

        @Override
        protected Void doInBackground(Void... arg0) {
            if (imagePath != null) {
                // Scales the decode to the screen width from screenMetrics. A null path leaves
                // currentBitmap unchanged, which onPostExecute then treats as a failure if it is
                // still null.
                currentBitmap = new ScaledBitmapLoader(context).loadScaledBitmap(imagePath, screenMetrics.widthPixels);
            }
            return null;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progressDialog.show();
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            // onPause may already have dismissed the dialog and set it to null, hence the null
            // check.
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            // The fragment may have been detached while the image loaded; getActivity would then
            // return null, so the method stops here.
            if (!isAdded()) {
                return;
            }
            // A failed decode closes the activity after a toast, the same way the mirror branch
            // handles a missing file.
            if (currentBitmap == null) {
                Toast.makeText(context, R.string.imgerror, Toast.LENGTH_SHORT).show();
                getActivity().finish();
            } else {
                showPhoto();
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Deselects overlay items when the screen is paused.
        collageView.deselectAll();
        Logger.log("onDestroy 111 ");
        if(progressDialog!=null && progressDialog.isShowing()) {
            progressDialog.dismiss();
            progressDialog=null;
        }
    }

    @Override
    public void onDestroyView() {
        // The banner is destroyed before the view hierarchy that holds it is torn down.
        adView.destroy();
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        Logger.log("onDestroy ");
        super.onDestroy();
    }

    /**
     * Output has the same pixel size as currentBitmap. The photo is drawn at the origin, then
     * stickers in list order with their own alpha, then all text layers, so text ends up above
     * every sticker whatever their on-screen order was.
     */
    private Bitmap createFinalImage() {
        collectItems();
        TextPaint textPaint = new TextPaint();
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        Bitmap bitmapResult = Bitmap.createBitmap(currentBitmap.getWidth(), currentBitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvasResult = new Canvas(bitmapResult);
        // The draw filter turns on bitmap filtering for every draw, which smooths stickers and
        // text that the scaled matrices stretch.
        canvasResult.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.FILTER_BITMAP_FLAG));
        canvasResult.drawBitmap(currentBitmap, 0, 0, paint);
        Logger.log("createFinalImage ", " size " + stickerItems.size());
        for (int i = 0; i < stickerItems.size(); i++) {
            // One Paint is reused, so each sticker sets its alpha before it is drawn.
            paint.setAlpha(stickerItems.get(i).getAlpha());
            canvasResult.drawBitmap(stickerItems.get(i).getBitmap(), stickerItems.get(i).getMatrix(), paint);
        }
        for (int i = 0; i < textItems.size(); i++) {
            // Copies the color, typeface and shader from each text item's paint into one shared
            // TextPaint before drawing its bitmap.
            textPaint.setColor(textItems.get(i).getPaint().getColor());
            textPaint.setTypeface(textItems.get(i).getPaint().getTypeface());
            textPaint.setShader(textItems.get(i).getPaint().getShader());
            canvasResult.drawBitmap(textItems.get(i).getBitmap(), textItems.get(i).getMatrix(), textPaint);
        }
        return bitmapResult;
    }
    /**
     * Turns every collage item into a bitmap-space snapshot, dropping items that are neither
     * stickers nor text. Both lists are cleared first, so saving twice does not duplicate layers.
     */
    private void collectItems() {
        ItemList itemList = collageView.getItems();
        stickerView = new StickerItem(collageView);
        textItems.clear();
        stickerItems.clear();
        for (int i = 0; i < itemList.size(); i++) {
            OverlayItem item = itemList.get(i);
            Logger.log("savedStickerView ", " size0 " + item.getMatrix());
            // scaleMatrix and getScaleRatio run once for this log line and again for the snapshot
            // below.
            Logger.log("savedStickerView ", " size1 " + scaleMatrix(item.getMatrix(), getScaleRatio()));
            if (item instanceof StickerItem) {
                stickerItems.add(new ImageState(item.getBitmap(), scaleMatrix(item.getMatrix(), getScaleRatio()), ((StickerItem) item).getAlpha()));
            } else if (item instanceof TextItem) {
                textItems.add(new TextLayer(item.getBitmap(), scaleMatrix(item.getMatrix(), getScaleRatio()), ((TextItem) item).getPaint()));
            }
        }
    }
    /**
     * Ratio of bitmap pixels to view pixels; for example, a 2160 px wide bitmap shown in a 1080 px
     * wide view gives 2.0.
     */
    private float getScaleRatio() {
        return (currentBitmap.getWidth() * 1.0f) / collageView.getWidth();
    }

    /**
     * Returns a new matrix and leaves the argument unchanged. The result equals the item matrix
     * scaled about the origin: for translation (100, 50) and scale 2, the preScale doubles the
     * linear part and the added translation (100, 50) moves it to (200, 100). A 40 px item on
     * screen therefore becomes 80 bitmap pixels at double the offset.
     */
    private Matrix scaleMatrix(Matrix matrix, float scale) {
        Matrix scaleM = new Matrix(matrix);
        float[] values = new float[9];
        matrix.getValues(values);
        float dx = values[Matrix.MTRANS_X];
        float dy = values[Matrix.MTRANS_Y];
        scaleM.preScale(scale, scale);
        Matrix translate = new Matrix();
        // Adds (s - 1) times the old translation so the final translation is s times the old one;
        // preScale alone would scale size but leave the position in view pixels.
        translate.setTranslate(dx*scale-dx, dy*scale-dy);
        scaleM.postConcat(translate);
        return scaleM;
    }

    private boolean saveImage(Bitmap resultBitmap) {
        // The file name is built from the current time down to the second and saved in
        // MainActivity.imagePath as PNG.
        String fileName = "lidow_" + DateFormat.format( "yyyy-MM-dd_hh-mm-ss", new java.util.Date()) + ".png";
        File fileResult = new File(MainActivity.imagePath, fileName);
        // Set before writing, so savedPath holds this path even if the save fails.
        savedPath = fileResult.getAbsolutePath();
        Logger.log("stringFilePath " + fileResult.getAbsolutePath()+"__"+resultBitmap);
        boolean saved = ImageSaver.save(resultBitmap,fileResult.getAbsolutePath());
        // FileDeleter.refresh is called with the path only when ImageSaver reports success.
        if(saved)FileDeleter.refresh(getActivity(),savedPath);

        Logger.log("handleSaveImage " + saved);
        return saved;
    }


}
