/*
 * Edits one photo on a square canvas and saves the result. The canvas has a plain or patterned
 * fill, a blurred or tiled copy of the photo, the movable photo itself and, above it all, the
 * sticker and text items of a CollageView. onViewCreated sizes the square container and starts
 * PhotoLoadTask. That task loads the photo off the UI thread, makes it the default and current
 * bitmap, builds SquareView, applies the blurred background and routes touches. Panels opened from
 * onClick report back through the listener interfaces. Effect callbacks rebuild currentBitmap from
 * defaultBitmap and re-apply whichever shadow, overlay and faded-edge effects are on. Save renders
 * SquareView offscreen and passes the bitmap to SaveTask and to SquareListener. squareView stays
 * null until the load task finishes, so callbacks that use it depend on that load having
 * completed.
 */
package dallavan.com.photoeditor.fragment;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Debug;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.support.annotation.ColorInt;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import dallavan.com.lib_filter.filter.FilterFragment;
import dallavan.com.lib_scrapbook.AssetRegistry;
import dallavan.com.lib_scrapbook.customview.dialog.ExitDialog;
import dallavan.com.photoeditor.adapter.option.FrameAdapter;
import dallavan.com.photoeditor.adapter.option.PatternAdapter;
import dallavan.com.photoeditor.adapter.option.PopularAdapter;
import dallavan.com.photoeditor.adapter.option.SquareBgAdapter;
import dallavan.com.photoeditor.adapter.sticker.StickerPickerDialog;
import dallavan.com.photoeditor.bitmap.BitmapBlur;
import dallavan.com.photoeditor.common.BitmapHolder;
import dallavan.com.photoeditor.custom.view.dialog.LoadingDialog;
import dallavan.com.photoeditor.custom.view.square.BlurCache;
import dallavan.com.photoeditor.custom.view.square.RotationGestureDetector;
import dallavan.com.photoeditor.custom.view.square.BitmapLoader;
import dallavan.com.photoeditor.custom.view.text.OverlayItem;
import dallavan.com.photoeditor.custom.view.text.CollageView;
import dallavan.com.photoeditor.custom.view.text.ItemList;
import dallavan.com.photoeditor.custom.view.text.StickerItem;
import dallavan.com.photoeditor.custom.view.text.TextItem;
import dallavan.com.photoeditor.fragment.square.FrameFragment;
import dallavan.com.photoeditor.ui.effect.PopularFragment;
import dallavan.com.photoeditor.ui.effect.SquareBgFragment;
import dallavan.com.photoeditor.ui.effect.SquareBlurFragment;
import dallavan.com.photoeditor.ui.effect.SquareSettingsFragment;
import dallavan.com.photoeditor.fragment.square.ToolsFragment;
import dallavan.com.photoeditor.fragment.sticker.OpacityFragment;
import dallavan.com.photoeditor.fragment.sticker.StickerPreviewFragment;
import dallavan.com.photoeditor.fragment.sticker.TextStyleFragment;
import dallavan.com.photoeditor.fragment.text.TextSettingsFragment;
import dallavan.com.photoeditor.model.ImageState;
import dallavan.com.photoeditor.model.TextLayer;
import dallavan.com.photoeditor.util.AppConfig;
import dallavan.com.photoeditor.util.BitmapUtils;
import dallavan.com.photoeditor.util.Constants;
import dallavan.com.photoeditor.util.Logger;
import dallavan.com.photoeditor.util.save.SaveTask;
import dallavan.com.lib_scrapbook.utils.DisplayUtils;
import dallavan.com.lib_scrapbook.utils.ScaledBitmapLoader;

import com.dallavan.core.FullScreenAd;
import com.dawn.auroral.effect.R.anim;
import com.dawn.auroral.effect.R.color;
import com.dawn.auroral.effect.R.drawable;
import com.dawn.auroral.effect.R.id;
import com.dawn.auroral.effect.R.layout;
import com.dawn.auroral.effect.R.string;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;

public class SquareFragment extends BaseFragment implements View.OnClickListener, FilterFragment.OnBitmapReadyListener,
        ExitDialog.ExitListener, PatternAdapter.PatternClickListener, PopularAdapter.PopularItemListener,
        SquareBgAdapter.SquareBgSelectListener, FrameAdapter.FrameItemListener, StickerPickerDialog.StickerPickListener,
        TextStyleFragment.StickerMenuListener, TextSettingsFragment.OnColorSelectedListener, AdjustFragment.AdjustListener,
        SquareSettingsFragment.SquareSettingsListener, PopularFragment.PopularListener,
        SquareBgFragment.SquareBgListener, SquareBlurFragment.SquareBlurListener, FrameFragment.FrameListener,
        ToolsFragment.ToolsListener, OpacityFragment.OnAlphaChangedListener, TextSettingsFragment.OnTextOptionChangedListener,
        FlaresFragment.FlareCallback, OverlayFragment.OverlayListener, OverlayItem.ItemListener,
        DiscreteSeekBar.OnProgressChangeListener {
    public static final int MODE_ORIGINAL = 1;
    public static final int MODE_THREE = 3;
    public static final int MODE_FOUR = 4;
    public static final int MODE_FIT = 5;
    public static final int MODE_SIX = 6;
    /**
     * Static, so the value is shared by every instance and outlives this fragment;
     * onBlurRadiusChanged keeps it at 1 or more before it reaches applySquareMask.
     */
    public static int blurRadius = 15;
    public static final int MAX_SIDE = 200;
    /**
     * Divisor in computeSampleSize: each unit of the incremental argument is charged this much
     * memory before the square root is taken.
     */
    private static final float DENSITY_FACTOR = 30.0F;
    /**
     * Request code passed to the chooser in pickImage and matched again in onActivityResult.
     */
    private final int REQUEST_PICK_IMAGE = 1888;
    private final int REQUEST_PERMISSION = 101;
    private DisplayMetrics displayMetrics;
    /**
     * Photo loaded from the path argument and used as the blur source for the square background;
     * onActivityResult replaces it with a gallery pick, which changes only the background and
     * leaves the photo in front alone.
     */
    private Bitmap photoBitmap;
    private Bitmap originalBitmap;
    /**
     * Bitmap that SquareView draws as the photo; shadow, overlay and faded-edge effects overwrite
     * it, each built from the value it held before.
     */
    private Bitmap currentBitmap;
    /**
     * Unmodified base that every effect change starts again from; filter, adjust, flare and
     * overlay results replace it.
     */
    private Bitmap defaultBitmap;
    private Bitmap blurBackground;
    private ImageView squareImage;
    private AdView adView;
    private FullScreenAd interstitialAd;
    private String photoPath;
    private SquareListener squareListener;
    /**
     * Height of the bottom scroll bar, measured after layout and written to preferences when the
     * text panel opens.
     */
    private int scrollHeight;
    private FrameLayout squareContainer;
    private SquareView squareView;
    private RelativeLayout topBar;
    private Matrix transformMatrix;
    private float skewAngle;
    private float lastSkewAngle;
    private int rotationDegrees;
    /**
     * Nothing in this class assigns topOffset or bottomOffset, so both keep Java's default of 0
     * and SquareView's offsets and available height come from the view size alone.
     */
    private float topOffset;
    private float bottomOffset;
    /**
     * Aspect factors for computeFitRect; both stay 1, so the tiled crop it computes is square.
     */
    private float imageScaleX;
    private float imageScaleY;
    private ImageView originalImage;
    private TextView originalLabel;
    /**
     * True while the photo fills the square, false while it fits inside it; the original button
     * flips it.
     */
    private boolean originalMode;
    /**
     * True means the effect is off. The three flags tell the toggles in onItemSelected and
     * applyOriginal which effects to rebuild.
     */
    private boolean noShadow;
    private boolean noOverlays;
    private boolean noFadedEdges;
    /**
     * Once set by a frame choice it is never cleared here, and from then on onDraw draws
     * borderBitmap over the photo.
     */
    private boolean frameApplied;
    /**
     * Screen width in pixels, used for both sides of SquareView and as the container side whenever
     * the height-based size is larger.
     */
    private int photoSize;
    private int squareSize;
    private ProgressDialog progressDialog;
    private ScaleGestureDetector scaleDetector;
    private ImageView adsImage;
    private Animation shakeAnimation;
    private Bitmap shadowBitmap;
    private Bitmap borderBitmap;
    private ArrayList<Bitmap> stickerBitmaps;
    private HorizontalScrollView bottomScrollView;
    /**
     * While true, SquareView swallows touches without moving the photo, so the gesture falls
     * through to stickers and text; SquareView.onTouchEvent refreshes it from the panel on screen.
     */
    private boolean bottomBarOpen;
    private CollageView collageView;
    private StickerItem stickerView;
    private ArrayList<TextItem> textViews;
    /**
     * Filled by rebuildOverlayItems just before rendering, holding the text items with matrices
     * scaled to the output.
     */
    private ArrayList<TextLayer> textItems;
    /**
     * Filled together with textItems, holding each sticker's bitmap, scaled matrix and alpha for
     * the saved image.
     */
    private ArrayList<ImageState> stickerItems;
    private Handler handler;
    private boolean firstLaunch;
    /**
     * Set when a sticker is touched while the sticker style panel is already open, instead of
     * adding a second copy of that panel.
     */
    private boolean textFragmentPending;
    private DiscreteSeekBar blurSeekBar;
    /**
     * Last value of the blur seek bar, on a 0 to 100 scale that blurBackgroundWith divides by 100.
     */
    private int blurProgress;
    // the back stack entries under the square's own panels
    private int backStackBase;

    /**
     * Told once a save completes; the bundle carries "fun_fragment" set to "SQUARE", and the
     * finished bitmap is left in BitmapHolder.resultBitmap.
     */
    public interface SquareListener {
        void onSquareSaved(Bundle bundle);
    }

    /**
     * The bundle should carry the photo path under Constants.PHOTO_PATH; loadArguments reads it,
     * and PhotoLoadTask shows an error and finishes the activity if no photo loads.
     */
    public static SquareFragment newInstance(Bundle bundle, SquareListener squareListener) {
        SquareFragment fragment = new SquareFragment();
        fragment.setArguments(bundle);
        fragment.squareListener = squareListener;
        // the caller, found again when the system recreates this screen
        if (squareListener instanceof Fragment) {
            fragment.setTargetFragment((Fragment) squareListener, 0);
        }
        return fragment;
    }

    /**
     * Starts with all three photo effects off, the photo in fitted mode, a blur progress of 30 and
     * a Handler bound to the constructing thread.
     */
    public SquareFragment() {
        this.transformMatrix = new Matrix();
        this.imageScaleX = 1.0F;
        this.imageScaleY = 1.0F;
        this.originalMode = false;
        this.noShadow = true;
        this.noOverlays = true;
        this.noFadedEdges = true;
        this.frameApplied = false;

        this.stickerBitmaps = new ArrayList<>();
        this.bottomBarOpen = false;
        this.textViews = new ArrayList<>();
        this.textItems = new ArrayList<>();
        this.stickerItems = new ArrayList<>();
        this.firstLaunch = true;
        this.textFragmentPending = false;
        this.blurProgress = 30;
        this.handler = new Handler();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A recreated fragment has a null listener because newInstance's assignment is not kept,
        // so it is recovered from the target fragment set there; with no target it stays null and
        // save skips the callback.
        if (this.squareListener == null) {
            this.squareListener = (SquareListener) this.getTargetFragment();
        }
    }

    @Override
    public void onReady() {
    }

    /**
     * Acts on the panel in the bottom bar. Most panels close through showTopBar, which pops the
     * panel and brings the top bar back. The background panel first steps back from a sub-list to
     * the top list. Sticker and text panels pop directly, and the text-related ones also save the
     * collage state. With no panel, an open FilterFragment in the content area is popped, and
     * otherwise nothing happens.
     */
    public void onBackPressed() {

        Fragment fragment = this.getActivity().getSupportFragmentManager().findFragmentById(id.square_bottombar);
        Fragment contentFragment = this.getActivity().getSupportFragmentManager().findFragmentById(id.content_square);
        if (fragment != null) {
            if (fragment instanceof PopularFragment) {
                this.showTopBar();
            } else if (fragment instanceof SquareBlurFragment) {
                this.showTopBar();
            } else if (fragment instanceof SquareBgFragment) {
                SquareBgFragment bgFragment = (SquareBgFragment) fragment;
                // itemClicked marks that the panel is showing a sub-list, so back restores the
                // top-level background items instead of closing the panel.
                if (bgFragment.itemClicked) {
                    bgFragment.setItems(AppConfig.squareBgItems, true);
                    bgFragment.itemClicked = false;
                } else {
                    this.showTopBar();
                }
            } else if (fragment instanceof SquareSettingsFragment) {
                this.showTopBar();
            } else if (fragment instanceof FrameFragment) {
                this.showTopBar();
            } else if (fragment instanceof StickerFragment) {

                this.bottomBarOpen = false;
                this.hideBottomBar();
                this.getActivity().getSupportFragmentManager().popBackStack();
            } else if (fragment instanceof TextStyleFragment) {
                this.getActivity().getSupportFragmentManager().popBackStack();
            } else if (fragment instanceof TextSettingsFragment) {
                this.bottomBarOpen = false;

                this.hideBottomBar();
                this.getActivity().getSupportFragmentManager().popBackStack();
                Logger.log("onTouchEvent " + this.bottomBarOpen);
            } else if (fragment instanceof OpacityFragment) {
                this.getActivity().getSupportFragmentManager().popBackStack();
            }
        } else if (contentFragment != null && contentFragment instanceof FilterFragment) {
            this.getActivity().getSupportFragmentManager().popBackStack();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(layout.fm_square, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);


        // Keeps the soft keyboard hidden on entry; the text panel brings it up only when editing
        // text.
        this.getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        // Recorded before any panel is added, so the dismissal code can count only the entries
        // pushed on top of this screen.
        this.backStackBase = this.getActivity().getSupportFragmentManager().getBackStackEntryCount();

        // Loaded before initViews, which starts it on the ad image straight away.
        this.shakeAnimation = AnimationUtils.loadAnimation(this.getActivity(), anim.shake);
        // loadArguments must run before initViews, because initViews starts PhotoLoadTask, which
        // reads photoPath and displayMetrics.
        this.loadArguments();
        this.initViews();
        this.initAds();
    }

    private void initViews() {
        this.originalImage = (ImageView) this.getView().findViewById(id.img_square_original);
        this.originalLabel = (TextView) this.getView().findViewById(id.tv_square);
        this.bottomScrollView = (HorizontalScrollView) this.getView().findViewById(id.square_scroll);
        this.topBar = (RelativeLayout) this.getView().findViewById(id.square_topbar);
        this.collageView = (CollageView) this.getView().findViewById(id.collageview_square);
        this.getView().findViewById(id.btn_square_original).setOnClickListener(this);
        this.getView().findViewById(id.btn_square_popular).setOnClickListener(this);
        this.getView().findViewById(id.btn_square_blur).setOnClickListener(this);
        this.getView().findViewById(id.btn_square_bg).setOnClickListener(this);
        this.getView().findViewById(id.btn_square_cascade).setOnClickListener(this);
        this.getView().findViewById(id.btn_square_frame).setOnClickListener(this);
        this.getView().findViewById(id.btn_square_tools).setOnClickListener(this);
        this.getView().findViewById(id.btn_square_sticker).setOnClickListener(this);
        this.getView().findViewById(id.btn_square_text).setOnClickListener(this);
        this.getView().findViewById(id.btn_square_save).setOnClickListener(this);
        this.getView().findViewById(id.btn_square_exit).setOnClickListener(this);
        this.getView().findViewById(id.square_btn_ads).setOnClickListener(this);
        this.getView().findViewById(id.btn_square_filter).setOnClickListener(this);
        this.adsImage = (ImageView) this.getView().findViewById(id.square_img_ads);
        this.adsImage.startAnimation(this.shakeAnimation);
        this.squareContainer = (FrameLayout) this.getView().findViewById(id.container_square);

        // Screen height in dp minus the room for the bars, turned into pixels; for example 800 dp
        // at density 2 gives (800 - 210) * 2 = 1180 px.
        this.squareSize = DisplayUtils.dpToPx(this.getActivity(), DisplayUtils.getScreenHeightDp(this.getActivity()) - 210);
        // supportsStatusBar is true from Gingerbread on, so the smaller 160 dp margin applies only
        // below that version.
        if (!this.supportsStatusBar()) {
            this.squareSize = DisplayUtils.dpToPx(this.getActivity(), DisplayUtils.getScreenHeightDp(this.getActivity()) - 160);
        }

        this.photoSize = DisplayUtils.getScreenWidthPx(this.getActivity());
        FrameLayout.LayoutParams params;
        // The container becomes a square whose side is the smaller of the height-based size and
        // the screen width; with 1180 px against a 1080 px width, it is 1080 by 1080.
        if (this.squareSize > this.photoSize) {
            params = (FrameLayout.LayoutParams) this.squareContainer.getLayoutParams();
            params.width = this.photoSize;
            params.height = this.photoSize;
        } else {
            params = (FrameLayout.LayoutParams) this.squareContainer.getLayoutParams();
            params.width = this.squareSize;
            params.height = this.squareSize;
        }

        // The bar has no height until its first layout pass, so the measurement is posted to run
        // after it.
        this.bottomScrollView.post(new Runnable() {
            @Override
            public void run() {
                SquareFragment.this.scrollHeight = SquareFragment.this.bottomScrollView.getHeight();
            }
        });
        (new PhotoLoadTask(this.getActivity())).execute(new Void[0]);
    }

    /**
     * displayMetrics is created only when arguments exist; PhotoLoadTask reads it only when
     * photoPath is set, and that also needs arguments.
     */
    private void loadArguments() {
        if (this.getArguments() != null) {
            this.displayMetrics = new DisplayMetrics();
            this.getActivity().getWindowManager().getDefaultDisplay().getMetrics(this.displayMetrics);
            this.photoPath = this.getArguments().getString(Constants.PHOTO_PATH, null);
        }

    }

    /**
     * The banner starts loading at once; the full-screen ad is preloaded with auto-show off, so it
     * appears only when the ad button is pressed.
     */
    private void initAds() {
        this.adView = (AdView) this.getView().findViewById(id.square_adView);
        this.adView.loadAd(new AdRequest.Builder().build());
        this.interstitialAd = FullScreenAd.create(this.getContext()).setAutoShow(false).setAdUnitId(this.getString(string.ads_full));
        this.interstitialAd.load();
    }

    /**
     * Position 0 gives a plain white fill and 1 the blurred background. Positions 2 to 4 toggle
     * shadow, overlays and faded edges. Each effect replaces currentBitmap with a new bitmap built
     * from the current one, so every toggle restarts from defaultBitmap and re-applies the other
     * active effects on top. The order of application differs per branch and changes the look:
     * with shadow and overlays both on, toggling edges stacks overlays on the shadow box, while
     * toggling overlays shades first and then tiles.
     */
    @Override
    public void onItemSelected(int position) {
        Logger.log("onItemPopularClick " + position);
        switch (position) {
            case 0:
                this.squareView.mode = SquareView.MODE_PLAIN;
                this.squareView.setPatternColor(Color.WHITE);
                this.squareView.invalidate();
                break;
            case 1:
                this.squareView.applySquareMask(0, false, blurRadius);
                break;
            case 2:
                // Turning the shadow on: the shadow box wraps the untouched base, then any active
                // overlays and faded edges are built over it.
                if (this.noShadow) {
                    Logger.log("setShadow", "222222");
                    this.currentBitmap = this.defaultBitmap;
                    this.squareView.applyShadow(15, false);
                    if (!this.noOverlays) {
                        this.squareView.applyOverlays(this.currentBitmap, false);
                    }

                    if (!this.noFadedEdges) {
                        this.squareView.applyFadedEdges(200, false);
                    }

                    this.noShadow = false;
                } else {
                    // A zero thickness with reset set falls into resetToDefault, which puts
                    // defaultBitmap back in currentBitmap before the other active effects are
                    // applied again.
                    this.squareView.applyShadow(0, true);
                    if (!this.noOverlays) {
                        this.currentBitmap = this.defaultBitmap;
                        this.squareView.applyOverlays(this.currentBitmap, false);
                    }

                    if (!this.noFadedEdges) {
                        this.squareView.applyFadedEdges(200, false);
                    }

                    this.noShadow = true;
                }
                break;
            case 3:
                // Turning overlays on applies the shadow and faded edges first and overlays last,
                // so the inset copies repeat the shaded or faded photo.
                if (this.noOverlays) {
                    this.currentBitmap = this.defaultBitmap;
                    if (!this.noShadow) {
                        this.squareView.applyShadow(15, false);
                    }

                    if (!this.noFadedEdges) {
                        this.squareView.applyFadedEdges(200, false);
                    }

                    this.squareView.applyOverlays(this.currentBitmap, false);
                    this.noOverlays = false;
                } else {
                    this.currentBitmap = this.defaultBitmap;
                    // Reset here restores defaultBitmap, and the remaining shadow and fade are
                    // then rebuilt on it.
                    this.squareView.applyOverlays(this.currentBitmap, true);
                    if (!this.noShadow) {
                        this.squareView.applyShadow(15, false);
                    }

                    if (!this.noFadedEdges) {
                        this.squareView.applyFadedEdges(200, false);
                    }

                    this.noOverlays = true;
                }
                break;
            case 4:
                // Turning faded edges on rebuilds overlays and shadow first, so the fade cuts
                // through all of them.
                if (this.noFadedEdges) {
                    this.currentBitmap = this.defaultBitmap;
                    if (!this.noOverlays) {
                        this.squareView.applyOverlays(this.currentBitmap, false);
                    }

                    if (!this.noShadow) {
                        this.squareView.applyShadow(15, false);
                    }

                    this.squareView.applyFadedEdges(200, false);
                    this.noFadedEdges = false;
                } else {
                    this.currentBitmap = this.defaultBitmap;
                    this.squareView.applyFadedEdges(200, true);
                    if (!this.noOverlays) {
                        this.squareView.applyOverlays(this.currentBitmap, false);
                    }

                    if (!this.noShadow) {
                        this.squareView.applyShadow(15, false);
                    }

                    this.noFadedEdges = true;
                }


        }

    }

    @Override
    public void onPanelClosed() {
        this.showTopBar();
    }

    @Override
    public void onBlurRadiusChanged(int radius) {
        // A radius of 0 is raised to 1, so the blur always gets a positive radius; the value is
        // kept in the shared static and re-applied in single mode at level 0.
        if (radius == 0) {
            ++radius;
        }

        blurRadius = radius;
        this.squareView.applySquareMask(0, false, blurRadius);
    }

    @Override
    public void onPickImageClick() {
        this.pickImage();
    }

    /**
     * Switches to plain mode with the asset as a repeating fill; the decode size is bounded by
     * computeSampleSize with one unit and a 400 px target width.
     */
    @Override
    public void onBgSelected(String assetPath) {
        this.squareView.mode = SquareView.MODE_PLAIN;
        Bitmap pattern = this.decodeAsset(this.getActivity().getResources(), assetPath, this.computeSampleSize(this.getActivity(), 1, 400.0F));
        Logger.log("bitmap " + pattern);
        this.squareView.setPatternBitmap(0, pattern);
    }

    // Limits the decode size by the free memory and by the requested width
    private int computeSampleSize(Context context, int incremental, float widthPixels) {
        // Worked example: with 30,000,000 bytes free and incremental 1, bitmapsPerMemory is
        // 1,000,000, its square root is 1000, and the result is min(1000, 400) = 400.
        double mem = this.availableMemory();
        double allocated = DENSITY_FACTOR * incremental;
        double bitmapsPerMemory = mem / allocated;
        int size = (int) Math.sqrt(bitmapsPerMemory);
        // A zero or negative square root, from little or no free memory, falls back to the
        // width-based size alone.
        size = size <= 0 ? this.computeSize(incremental, widthPixels) : size;
        return Math.min(size, this.computeSize(incremental, widthPixels));
    }

    /**
     * Free memory is measured as maximum heap minus used Java heap minus allocated native heap.
     * With a 256 MB maximum, 64 MB committed, 16 MB of it free and 32 MB native, the result is 256
     * - 48 - 32 = 176 MB.
     */
    private double availableMemory() {
        double maxHeap = Runtime.getRuntime().maxMemory();
        double heapAllocated = Runtime.getRuntime().totalMemory();
        double nativeAllocated = Debug.getNativeHeapAllocatedSize();
        double heapFree = Runtime.getRuntime().freeMemory();
        double usedMemory = heapAllocated - heapFree;
        Log.e("heapAllocated", " " + Runtime.getRuntime().totalMemory());
        Log.e("nativeAllocated", " " + Debug.getNativeHeapAllocatedSize());
        Log.e("getNativeHeapFreeSize", " " + Debug.getNativeHeapFreeSize());
        Log.e("usedMemory", " " + usedMemory);
        // This older estimate is only logged; the returned value counts used heap rather than
        // committed heap.
        double memory = maxHeap - heapAllocated - nativeAllocated;
        Log.e("old free memory ", " " + memory);
        return maxHeap - usedMemory - nativeAllocated;
    }

    /**
     * The width is shared out by the square root of the count; 400 px with incremental 1 gives
     * 400, and with incremental 4 gives 200.
     */
    private int computeSize(int incremental, float widthPixels) {
        return (int) (widthPixels / Math.sqrt(incremental));
    }

    /**
     * Decodes in two passes: the first reads only the bounds, the second decodes with a
     * power-of-two sample size. The loop doubles the sample while half the longer side is still
     * above maxSize. For a 1600 by 1200 asset with maxSize 400, 800 > 400 gives a sample of 2 with
     * sides 800 by 600, then 400 is not above 400, so the decode gives about 800 by 600. A failed
     * second open or decode returns null.
     */
    private Bitmap decodeAsset(Resources resources, String assetPath, int maxSize) {
        AssetManager assetManager = resources.getAssets();
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;

        try (InputStream inputStream = assetManager.open(assetPath)) {
            BitmapFactory.decodeStream(inputStream, null, options);
        } catch (IOException exception) {
            exception.printStackTrace();
        }

        int width = options.outWidth;
        int height = options.outHeight;

        int inSampleSize;
        for (inSampleSize = 1; Math.max(width, height) / 2 > maxSize; inSampleSize *= 2) {
            width /= 2;
            height /= 2;
        }

        BitmapFactory.Options decodeOptions = new BitmapFactory.Options();
        decodeOptions.inSampleSize = inSampleSize;
        Log.d("decodeFile ", " " + inSampleSize);
        Bitmap bitmap = null;

        try (InputStream inputStream = assetManager.open(assetPath)) {
            bitmap = BitmapFactory.decodeStream(inputStream, null, decodeOptions);
        } catch (IOException exception) {
        }

        return bitmap;
    }

    /**
     * itemID indexes the frame asset list in AssetRegistry; an index outside it throws.
     * frameApplied is set before the border bitmap is built, so onDraw starts drawing the border
     * on the next frame.
     */
    @Override
    public void onFrameSelected(int itemID) {
        this.frameApplied = true;
        ArrayList lisFrame = new ArrayList();
        ArrayList<String> frameNames = new ArrayList<>();

        List<String> assetList;
        assetList = AssetRegistry.assetLists.get(AssetRegistry.squareFrameKey);
        for (int i = 0; i < assetList.size(); i++) {
            frameNames.add(assetList.get(i));
        }

        Logger.log("onItemSFrameClick  " + frameNames.get(itemID));
        Bitmap frameBitmap = BitmapUtils.loadAsset(this.getActivity().getResources(), frameNames.get(itemID));
        Logger.log("onItemSFrameClick  ", "1111111 " + frameBitmap);
        this.setBorderBitmap(frameBitmap);
    }

    /**
     * Stretches the frame to the current photo's size so it lines up under imageMatrix. A 1080 by
     * 720 photo and a 540 by 540 frame give scales of 2.0 and about 1.33. The size is taken at
     * selection time, so later effects that change currentBitmap's size do not resize the frame.
     */
    public void setBorderBitmap(Bitmap frameBitmap) {

        this.borderBitmap = Bitmap.createBitmap(this.currentBitmap.getWidth(), this.currentBitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Paint paint = new Paint();
        Matrix matrix = new Matrix();
        float scaleWidth = (float) this.currentBitmap.getWidth() / (float) frameBitmap.getWidth();
        float scaleHeight = (float) this.currentBitmap.getHeight() / (float) frameBitmap.getHeight();
        Log.d("setBorderBitmap ", " " + scaleWidth + "__" + scaleHeight);
        matrix.reset();
        matrix.postScale(scaleWidth, scaleHeight);
        Canvas canvas = new Canvas(this.borderBitmap);
        canvas.drawBitmap(frameBitmap, matrix, paint);
        this.squareView.postInvalidate();
    }

    @Override
    public void onPanelCancel() {
        this.showTopBar();
    }

    @Override
    public void onPanelDone() {
        this.showTopBar();
    }

    @Override
    public void onOverlayChanged(int radius) {
        // Raised to at least 1 like the blur radius; the tiled mode keeps the blur level last
        // reported by the cache.
        if (radius == 0) {
            ++radius;
        }

        this.squareView.applySquareMask(this.squareView.blurLevel, true, radius);
    }

    @Override
    public void onOverlayCountChanged(int count) {
        // tileRects holds four rects and onDraw fills indexes 0 to tileCount - 1, so count is
        // expected to be 0 to 3, giving one to four tiles.
        this.squareView.tileCount = count + 1;
        this.squareView.postInvalidate();
    }

    @Override
    public void onSettingsClose() {
        this.showTopBar();
    }

    @Override
    public void onBgClose() {
        this.showTopBar();
    }

    /**
     * Pops the tools panel before stacking the overlay screen in the main container; the "overlay"
     * argument picks textures here and noise in openNoiseOverlay.
     */
    @Override
    public void openTextureOverlay() {
        this.getActivity().getSupportFragmentManager().popBackStack();
        Bundle bundle = new Bundle();
        bundle.putString("overlay", "TEXTURE");
        this.getActivity().getSupportFragmentManager().beginTransaction().setCustomAnimations(anim.silde_right_enter, anim.slide_left_exit, anim.slide_left_enter, anim.slide_left_exit).add(id.container_main, OverlayFragment.newInstance(bundle, this)).addToBackStack("OverlayFragment").commit();
    }

    @Override
    public void openNoiseOverlay() {
        this.getActivity().getSupportFragmentManager().popBackStack();
        Bundle bundle = new Bundle();
        bundle.putString("overlay", "NOISE");
        this.getActivity().getSupportFragmentManager().beginTransaction().setCustomAnimations(anim.silde_right_enter, anim.slide_left_exit, anim.slide_left_enter, anim.slide_left_exit).add(id.container_main, OverlayFragment.newInstance(bundle, this)).addToBackStack("OverlayFragment").commit();
    }

    /**
     * Uses the same pop-then-add step as the overlay screens; the result comes back through
     * onFlareSaved.
     */
    @Override
    public void openFlaresOverlay() {
        this.getActivity().getSupportFragmentManager().popBackStack();
        this.getActivity().getSupportFragmentManager().beginTransaction().setCustomAnimations(anim.silde_right_enter, anim.slide_left_exit, anim.slide_left_enter, anim.slide_left_exit).add(id.container_main, FlaresFragment.newInstance(this)).addToBackStack("FlaresFragment").commit();
    }

    @Override
    public void openAdjustPanel() {
        this.getActivity().getSupportFragmentManager().popBackStack();
        this.getActivity().getSupportFragmentManager().beginTransaction().setCustomAnimations(anim.silde_right_enter, anim.slide_left_exit, anim.slide_left_enter, anim.slide_left_exit).add(id.container_main, AdjustFragment.newInstance(this)).addToBackStack("AdjustFragment").commit();
    }

    @Override
    public void onFlareSaved(Bundle bundle) {
        // The bundle is not read; the flare result is taken from BitmapHolder.resultBitmap as the
        // new base before the active effects are applied again.
        this.defaultBitmap = BitmapHolder.resultBitmap;
        applyOriginal();
        this.squareView.postInvalidate();
    }

    // Re-applies the active shadow, overlay and faded-edge effects on the default bitmap
    private void applyOriginal() {
        // Effects run in a fixed order, each building on currentBitmap as the one before left it:
        // shadow box, then overlay copies, then faded edges.
        this.currentBitmap = this.defaultBitmap;
        if (!this.noShadow) {
            this.squareView.applyShadow(15, false);
        }

        if (!this.noOverlays) {
            this.squareView.applyOverlays(this.currentBitmap, false);
        }

        if (!this.noFadedEdges) {
            this.squareView.applyFadedEdges(200, false);
        }

    }

    @Override
    public void onStickerSelected(String assetPath) {
        // A sticker preview open in the content area is closed before the chosen sticker is
        // placed.
        Fragment fragment = this.getActivity().getSupportFragmentManager().findFragmentById(id.content_square);
        Logger.log("mIconFragment " + fragment);
        if (fragment != null && fragment instanceof StickerPreviewFragment) {
            this.getActivity().getSupportFragmentManager().popBackStack();
        }

        this.addStickerView(assetPath);
    }

    /**
     * Adds a sticker item to the collage with this fragment as its listener. The bitmap is also
     * kept in stickerBitmaps, and AppConfig.stickerAlpha is set from the new item so the opacity
     * panel starts at its value.
     */
    private void addStickerView(String assetPath) {
        StickerItem stickerView = new StickerItem(this.collageView);
        stickerView.setListener(this);
        this.stickerBitmaps.add(BitmapUtils.loadAsset(this.getResources(), assetPath));
        Logger.log("addStickerView ", " " + BitmapUtils.loadAsset(this.getResources(), assetPath));
        stickerView.setBitmap(BitmapUtils.loadAsset(this.getResources(), assetPath));
        this.collageView.addItem(stickerView);
        AppConfig.stickerAlpha = stickerView.getAlpha();
        this.collageView.invalidate();
    }

    @Override
    public void onItemDeselected(OverlayItem item) {
        // Only text items react: every collage item is deselected, and when the text panel is on
        // its first tab that tab is selected again.
        if (item instanceof TextItem) {
            Fragment fragment = this.getActivity().getSupportFragmentManager().findFragmentById(id.square_bottombar);
            Logger.log("dismissKeyboard " + fragment);
            this.collageView.deselectAll();
            if (fragment != null && fragment instanceof TextSettingsFragment) {
                TextSettingsFragment textFragment = (TextSettingsFragment) fragment;
                if (textFragment.getSelectedTab() == 0) {
                    textFragment.selectTab(0);
                    Logger.log("dismissKeyboard 1");
                }
            }
        }

    }

    /**
     * Closes whatever sticker or text panel is open when an item is removed. The text panel pops
     * once. For the sticker, style and opacity panels, the loop leaves count equal to the index of
     * the top entry minus backStackBase. With a base of 1 and three entries, count is 2 - 1 = 1
     * and two entries are popped. With no entries count stays 0 and one pop runs; values below 0
     * or above 2 pop nothing.
     */
    @Override
    public void onItemDismissed(OverlayItem item) {
        Fragment menuFragment = this.getActivity().getSupportFragmentManager().findFragmentById(id.square_bottombar);
        Logger.log("fragment1 " + menuFragment);
        if (menuFragment != null) {
            int count;
            int index;
            if (menuFragment instanceof TextSettingsFragment) {
                Logger.log("btn_text 2222");
                this.collageView.deselectAll();
                this.getActivity().getSupportFragmentManager().popBackStack();
            }

            if (menuFragment instanceof StickerFragment || menuFragment instanceof TextStyleFragment || menuFragment instanceof OpacityFragment) {
                Logger.log("btn_text 33333");
                count = 0;
                FragmentManager fm = this.getActivity().getSupportFragmentManager();

                for (index = 0; index < fm.getBackStackEntryCount(); ++index) {
                    count = index - this.backStackBase;
                }

                // Pops one to three entries depending on the last back stack entry
                switch (count) {
                    case 0:
                        this.getActivity().getSupportFragmentManager().popBackStack();
                        break;
                    case 1:
                        this.getActivity().getSupportFragmentManager().popBackStack();
                        this.getActivity().getSupportFragmentManager().popBackStack();
                        break;
                    case 2:
                        this.getActivity().getSupportFragmentManager().popBackStack();
                        this.getActivity().getSupportFragmentManager().popBackStack();
                        this.getActivity().getSupportFragmentManager().popBackStack();
                }
            }
        }

    }

    /**
     * Called when an item is touched or changed. Any square-effect panel is first closed through
     * showTopBar. A sticker opens the sticker style panel unless it is already shown, in which
     * case a flag is raised. Its alpha is then copied to AppConfig so the opacity panel matches. A
     * text item opens the text panel with its size and spacing, expanded only when the item was
     * not already selected.
     */
    @Override
    public void onItemChanged(OverlayItem item, boolean wasSelected) {

        Fragment fragment = this.getActivity().getSupportFragmentManager().findFragmentById(id.square_bottombar);
        if (fragment != null && (fragment instanceof PopularFragment || fragment instanceof SquareBlurFragment || fragment instanceof SquareBgFragment || fragment instanceof SquareSettingsFragment || fragment instanceof FrameFragment)) {
            this.showTopBar();
        }



        if (item instanceof StickerItem) {

            Logger.log("curFragment ", " 000");

            if (fragment instanceof TextStyleFragment) {


                this.textFragmentPending = true;
                Logger.log("curFragment ", " 1111");
            } else {
                Logger.log("curFragment ", " 222");
                this.getActivity().getSupportFragmentManager().beginTransaction().setCustomAnimations(anim.menu_up, anim.menu_down, anim.menu_pop_enter, anim.menu_pop_exit).add(id.square_bottombar, TextStyleFragment.newInstance(null, this)).addToBackStack(TextStyleFragment.class.getSimpleName()).commit();
            }

            // getCurrentItem may be null; the NullPointerException is caught and the method
            // returns without touching the alpha.
            try {
                if (this.collageView.getCurrentItem().getType() != OverlayItem.ItemType.STICKER) {
                    return;
                }

                StickerItem stickerItem = (StickerItem) this.collageView.getCurrentItem();
                AppConfig.stickerAlpha = stickerItem.getAlpha();
            } catch (NullPointerException exception) {
                return;
            }
        } else if (item instanceof TextItem) {
            Logger.log("curFragment " + fragment);
            if (fragment instanceof TextSettingsFragment) {
                Log.d("curFragment", "22222");
            } else {

                Log.d("curFragment", "333333");
                TextItem textItem = (TextItem) item;
                Fragment newFragment = TextSettingsFragment.newInstance(id.collageview_square, this, this);
                Bundle bundle = new Bundle();
                // Passes the item's current size and spacing so the panel's controls start from
                // them.
                bundle.putBoolean("EXPAND_KEY", !wasSelected);
                bundle.putFloat("TEXT_SIZE", textItem.getTextSize());
                bundle.putFloat("PADDING_TEXT", textItem.getSpacing());
                newFragment.setArguments(bundle);
                this.getActivity().getSupportFragmentManager().beginTransaction().setCustomAnimations(anim.menu_up, anim.menu_down, anim.menu_pop_enter, anim.menu_pop_exit).add(id.square_bottombar, newFragment).addToBackStack(TextSettingsFragment.class.getSimpleName()).commit();
            }
        } else {
            Logger.log("curFragment ", "888888 ");
        }

    }

    /**
     * Closes panels exactly as onItemDismissed does, and also logs each back stack entry's name
     * and the computed count.
     */
    @Override
    public void onItemDismissedAlt(OverlayItem item) {
        Logger.log("curFragment ", "55555 ");

        if (item instanceof StickerItem) {
            Logger.log("curFragment ", "6666 ");
        } else {
            Logger.log("curFragment ", "77777 ");
        }

        Fragment fragment = this.getActivity().getSupportFragmentManager().findFragmentById(id.square_bottombar);
        Logger.log("FragmentManager", "Found fragment: " + fragment);
        if (fragment != null) {
            int count;
            int index;
            if (fragment instanceof TextSettingsFragment) {
                this.collageView.deselectAll();
                this.getActivity().getSupportFragmentManager().popBackStack();
            }

            if (fragment instanceof StickerFragment || fragment instanceof TextStyleFragment || fragment instanceof OpacityFragment) {
                count = 0;
                FragmentManager fm = this.getActivity().getSupportFragmentManager();

                for (index = 0; index < fm.getBackStackEntryCount(); ++index) {
                    count = index - this.backStackBase;
                    Logger.log("curFragment ", "44444 " + fm.getBackStackEntryAt(index).getName());
                    Logger.log("curFragment ", "44444 " + count);
                }

                switch (count) {
                    case 0:
                        this.getActivity().getSupportFragmentManager().popBackStack();
                        break;
                    case 1:
                        this.getActivity().getSupportFragmentManager().popBackStack();
                        this.getActivity().getSupportFragmentManager().popBackStack();
                        break;
                    case 2:
                        this.getActivity().getSupportFragmentManager().popBackStack();
                        this.getActivity().getSupportFragmentManager().popBackStack();
                        this.getActivity().getSupportFragmentManager().popBackStack();
                }
            }
        }

    }

    /**
     * Stacks the opacity panel over the style panel as a further back stack entry; this is why
     * dismissal may pop up to three entries.
     */
    @Override
    public void onOpacityClick() {
        Logger.log("onItemOpacityClickListener");
        this.getActivity().getSupportFragmentManager().beginTransaction().setCustomAnimations(anim.menu_up, anim.menu_down, anim.menu_pop_enter, anim.menu_pop_exit).add(id.square_bottombar, OpacityFragment.newInstance(null, this)).addToBackStack(OpacityFragment.class.getSimpleName()).commit();
    }

    /**
     * The style panel's controls cast the current item to StickerItem, so a sticker must be
     * selected; a text item throws ClassCastException and no selection throws
     * NullPointerException. Each press turns the sticker 2 degrees.
     */
    @Override
    public void onRotateRight() {
        StickerItem stickerItem = (StickerItem) this.collageView.getCurrentItem();
        stickerItem.rotate(2.0F);
        this.collageView.invalidate();
    }

    @Override
    public void onRotateLeft() {
        StickerItem stickerItem = (StickerItem) this.collageView.getCurrentItem();
        stickerItem.rotate(-2.0F);
        this.collageView.invalidate();
    }

    /**
     * Each press moves the sticker by 5 units along one axis; the first argument is passed on to
     * StickerItem.move unchanged.
     */
    @Override
    public void onShadowUp() {
        StickerItem stickerItem = (StickerItem) this.collageView.getCurrentItem();
        stickerItem.move(1, 0.0F, -5.0F);
        this.collageView.invalidate();
    }

    @Override
    public void onShadowDown() {
        StickerItem stickerItem = (StickerItem) this.collageView.getCurrentItem();
        stickerItem.move(2, 0.0F, 5.0F);
        this.collageView.invalidate();
    }

    @Override
    public void onShadowLeft() {
        StickerItem stickerItem = (StickerItem) this.collageView.getCurrentItem();
        stickerItem.move(3, -5.0F, 0.0F);
        this.collageView.invalidate();
    }

    @Override
    public void onShadowRight() {
        StickerItem stickerItem = (StickerItem) this.collageView.getCurrentItem();
        stickerItem.move(4, 5.0F, 0.0F);
        this.collageView.invalidate();
    }

    /**
     * Each press grows the sticker by 5 percent, so ten presses give 1.05^10, about 1.63 times;
     * onZoomOut shrinks by 5 percent per press.
     */
    @Override
    public void onZoomIn() {
        StickerItem stickerItem = (StickerItem) this.collageView.getCurrentItem();
        stickerItem.scale(1.05F);
        this.collageView.invalidate();
    }

    @Override
    public void onZoomOut() {
        StickerItem stickerItem = (StickerItem) this.collageView.getCurrentItem();
        stickerItem.scale(0.95F);
        this.collageView.invalidate();
    }

    /**
     * The panel value is offset by 20 before it is stored and applied, so 0 becomes 20 and 235
     * becomes 255; the panel range decides how faint a sticker can get.
     */
    @Override
    public void onAlphaChanged(int alpha) {
        StickerItem stickerItem = (StickerItem) this.collageView.getCurrentItem();
        AppConfig.stickerAlpha = alpha + 20;
        stickerItem.setAlpha(AppConfig.stickerAlpha);
        this.collageView.invalidate();
    }

    @Override
    public void onTextSizeChanged(int size) {
        // The instanceof test also filters out a null current item, so with no text selected
        // nothing changes.
        if (this.collageView.getCurrentItem() instanceof TextItem) {
            ((TextItem) this.collageView.getCurrentItem()).setTextSize(size);
            this.collageView.invalidate();
        }
    }

    @Override
    public void onTextSpacingChanged(int spacing) {
        if (this.collageView.getCurrentItem() instanceof TextItem) {
            ((TextItem) this.collageView.getCurrentItem()).setSpacing(spacing);
            this.collageView.invalidate();
        }
    }

    @Override
    public void onFontSelected(Typeface typeface) {
        if (!(this.collageView.getCurrentItem() instanceof TextItem)) {
        } else {
            TextItem textItem = (TextItem) this.collageView.getCurrentItem();
            textItem.setTypeface(typeface);
            this.collageView.invalidate();
        }
    }

    /**
     * A repeating texture shader takes over the text fill; onColorSelected clears it again.
     */
    @Override
    public void onTextureSelected(String texturePath) {
        if (!(this.collageView.getCurrentItem() instanceof TextItem)) {
            return;
        }
        Bitmap texture = BitmapUtils.loadAsset(this.getResources(), texturePath);
        BitmapShader shader = new BitmapShader(texture, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
        TextItem textItem = (TextItem) this.collageView.getCurrentItem();
        textItem.setShader(shader);
        this.collageView.invalidate();
    }

    @Override
    public void onColorSelected(@ColorInt int color) {
        try {
            // A null current item throws here and is caught below, so colour changes with nothing
            // selected are ignored.
            if (this.collageView.getCurrentItem().getType() != OverlayItem.ItemType.TEXT) {
                return;
            }

            TextItem textItem = (TextItem) this.collageView.getCurrentItem();
            // The shader is cleared first because a paint's shader, not its colour, decides the
            // fill; leaving a texture shader would hide the new colour.
            textItem.setShader(null);
            textItem.setColor(color);
            this.collageView.invalidate();
        } catch (NullPointerException exception) {
            return;
        }
    }

    @Override
    public void onTextShadowChanged(int level) {
        try {
            if (this.collageView.getCurrentItem().getType() != OverlayItem.ItemType.TEXT) {
                return;
            }

            TextItem textItem = (TextItem) this.collageView.getCurrentItem();
            textItem.setShadow(level);
            this.collageView.invalidate();
        } catch (NullPointerException exception) {
            return;
        }
    }

    @Override
    public void onTextAlphaChanged(int alpha) {
        try {
            if (this.collageView.getCurrentItem().getType() != OverlayItem.ItemType.TEXT) {
                return;
            }

            TextItem textItem = (TextItem) this.collageView.getCurrentItem();
            textItem.setAlpha(alpha);
            this.collageView.invalidate();
        } catch (NullPointerException exception) {
            return;
        }
    }

    /**
     * Reached from ExitDialog's confirm action, and finishes the whole host activity.
     */
    @Override
    public void onExitClicked() {
        this.getActivity().finish();
    }

    /**
     * Switches the background to plain mode; setPatternColor drops any pattern shader so the solid
     * colour shows.
     */
    @Override
    public void onColorClick(int color) {
        Logger.log("onItemColorClick " + color);
        this.squareView.mode = SquareView.MODE_PLAIN;
        this.squareView.setPatternColor(color);
        this.squareView.invalidate();
    }

    /**
     * The filter screen is opened with BitmapHolder.sourceBitmap, so each filter starts from the
     * loaded photo; its output becomes the shared result and the new base, and the active effects
     * are then applied again.
     */
    @Override
    public void onBitmapReady(Bitmap bitmap) {
        BitmapHolder.resultBitmap = bitmap;
        this.defaultBitmap = BitmapHolder.resultBitmap;
        this.applyOriginal();
        this.squareView.invalidate();

    }

    /**
     * Takes the adjust screen's output from BitmapHolder.resultBitmap as the new base, as
     * onOverlayApplied does for the overlay screen.
     */
    @Override
    public void onAdjusted() {
        this.defaultBitmap = BitmapHolder.resultBitmap;
        this.applyOriginal();
        this.squareView.invalidate();
    }

    @Override
    public void onOverlayApplied() {
        this.defaultBitmap = BitmapHolder.resultBitmap;
        this.applyOriginal();
        this.squareView.invalidate();
    }

    /**
     * Closes a square panel: it pops one back stack entry and slides the top bar back in. Callers
     * reach it with a panel on the stack; otherwise the pop removes whatever entry is on top.
     */
    private void showTopBar() {
        Logger.log("curFragment ", " 333333");
        this.getActivity().getSupportFragmentManager().popBackStack();
        this.topBar.startAnimation(AnimationUtils.loadAnimation(this.getActivity(), anim.free_topbar_up));
        this.topBar.setVisibility(View.VISIBLE);
    }

    private boolean supportsStatusBar() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD;
    }

    /**
     * Picks a source, crops it to a 400 by 400 aspect and blurs it by progress times 55. On the
     * first call the photo is used; later calls prefer the gallery image when one was picked. A
     * progress of 0.3 gives a radius of (int) 16.5 = 16, and a progress of 0 leaves the crop
     * unblurred.
     */
    private void blurBackgroundWith(float progress) {
        if (this.blurBackground == null) {
            this.blurBackground = this.photoBitmap;
        } else if (this.originalBitmap != null) {
            this.blurBackground = this.originalBitmap;
        } else {
            this.blurBackground = this.photoBitmap;
        }

        this.blurBackground = BitmapLoader.cropToAspect(this.blurBackground, 400, 400);
        if (progress != 0.0F) {
            Logger.log("setBlurBackground ", " 222 " + this.blurBackground);
            this.blurBackground = BitmapBlur.blur(this.blurBackground, (int) (progress * 55.0F), true);
        }

        if (this.blurBackground != null) {
            Logger.log("setBlurBackground ", " 11 ");
        }
    }

    @Override
    public void onClick(View v) {
        // Both panel lookups happen before the switch, so exit and save see the panels that were
        // open when the button was tapped.
        Fragment editorFragment = this.getActivity().getSupportFragmentManager().findFragmentById(id.container_main);
        Fragment menuFragment = this.getActivity().getSupportFragmentManager().findFragmentById(id.square_bottombar);
        switch (v.getId()) {

            case id.square_btn_ads:
                if (this.interstitialAd != null) {
                    this.interstitialAd.show();
                }
                break;
            case id.btn_square_original:
                // Fit and fill alternate; the icon and label then show the mode the next tap will
                // switch to.
                if (this.originalMode) {
                    this.squareView.applyTransform(0);
                    this.originalImage.setImageResource(drawable.ic_insquare);
                    this.originalLabel.setText(this.getString(string.original));
                    this.originalMode = false;
                } else {
                    this.squareView.applyTransform(1);
                    this.originalImage.setImageResource(drawable.ic_original);
                    this.originalLabel.setText(this.getString(string.insquare));
                    this.originalMode = true;
                }
                break;
            case id.btn_square_blur:

                // Each square-effect button hides the top bar and adds its panel to the bottom bar
                // with a back stack entry; showTopBar later pops that entry.
                this.bottomBarOpen = false;
                this.topBar.startAnimation(AnimationUtils.loadAnimation(this.getActivity(), anim.free_topbar_down));
                this.topBar.setVisibility(View.GONE);
                this.getActivity().getSupportFragmentManager().beginTransaction().setCustomAnimations(anim.menu_up, anim.menu_down, anim.menu_pop_enter, anim.menu_pop_exit).add(id.square_bottombar, SquareBlurFragment.newInstance(this, this.photoBitmap)).addToBackStack(PopularFragment.class.getSimpleName()).commit();
                break;
            case id.btn_square_popular:

                this.bottomBarOpen = false;
                this.topBar.startAnimation(AnimationUtils.loadAnimation(this.getActivity(), anim.free_topbar_down));
                this.topBar.setVisibility(View.GONE);
                this.getActivity().getSupportFragmentManager().beginTransaction().setCustomAnimations(anim.menu_up, anim.menu_down, anim.menu_pop_enter, anim.menu_pop_exit).add(id.square_bottombar, PopularFragment.newInstance(this, this)).addToBackStack(PopularFragment.class.getSimpleName()).commit();
                break;
            case id.btn_square_frame:
                this.bottomBarOpen = false;
                this.topBar.startAnimation(AnimationUtils.loadAnimation(this.getActivity(), anim.free_topbar_down));
                this.topBar.setVisibility(View.GONE);
                this.getActivity().getSupportFragmentManager().beginTransaction().setCustomAnimations(anim.menu_up, anim.menu_down, anim.menu_pop_enter, anim.menu_pop_exit).add(id.square_bottombar, FrameFragment.newInstance(this, this)).addToBackStack(FrameFragment.class.getSimpleName()).commit();
                break;
            case id.btn_square_bg:
                this.bottomBarOpen = false;
                this.topBar.startAnimation(AnimationUtils.loadAnimation(this.getActivity(), anim.free_topbar_down));
                this.topBar.setVisibility(View.GONE);
                this.getActivity().getSupportFragmentManager().beginTransaction().setCustomAnimations(anim.menu_up, anim.menu_down, anim.menu_pop_enter, anim.menu_pop_exit).add(id.square_bottombar, SquareBgFragment.newInstance(this, this, this)).addToBackStack(SquareBgFragment.class.getSimpleName()).commit();
                break;
            case id.btn_square_cascade:
                this.bottomBarOpen = false;
                this.topBar.startAnimation(AnimationUtils.loadAnimation(this.getActivity(), anim.free_topbar_down));
                this.topBar.setVisibility(View.GONE);
                // Switches the background to tiled mode before the settings panel opens, so the
                // tiles show at once with the current level and radius.
                this.squareView.applySquareMask(this.squareView.blurLevel, true, blurRadius);
                this.getActivity().getSupportFragmentManager().beginTransaction().setCustomAnimations(anim.menu_up, anim.menu_down, anim.menu_pop_enter, anim.menu_pop_exit).add(id.square_bottombar, SquareSettingsFragment.newInstance(this)).addToBackStack(SquareSettingsFragment.class.getSimpleName()).commit();
                break;
            case id.btn_square_filter:
                // The filter screen goes into the content area with the loaded photo; its output
                // comes back through onBitmapReady and back closes it through onBackPressed.
                this.getActivity().getSupportFragmentManager().beginTransaction().setCustomAnimations(anim.silde_right_enter, anim.slide_left_exit, anim.slide_left_enter, anim.slide_left_exit).add(id.content_square, FilterFragment.newInstance(BitmapHolder.sourceBitmap, this)).addToBackStack("SquareFragment").commit();
                break;
            case id.btn_square_tools:
                // The tools screen opens without animation; each of its callbacks pops it before
                // opening the chosen screen.
                this.getActivity().getSupportFragmentManager().beginTransaction().add(id.container_main, ToolsFragment.newInstance(this)).addToBackStack(ToolsFragment.class.getSimpleName()).commit();
                break;
            case id.btn_square_sticker: {
                ArrayList<String> stickerIcons = new ArrayList<>();
                ArrayList assetList = new ArrayList();

                // Collects the first asset of each of the lists "sticker1" to "sticker12" as group
                // icons; a missing list throws NullPointerException.
                for (int i = 1; i <= 12; i++) {
                    List<String> stickerAssets = AssetRegistry.assetLists.get("sticker" + i);

                    stickerIcons.add(stickerAssets.get(0));
                    Log.d("lisStickerIcon ", " " + stickerIcons.get(i - 1));
                }


                this.getActivity().getSupportFragmentManager().beginTransaction().setCustomAnimations(anim.menu_up, anim.menu_down, anim.menu_pop_enter, anim.menu_pop_exit).add(id.square_bottombar, StickerFragment.newInstance(null, stickerIcons, this, id.content_square)).addToBackStack(StickerFragment.class.getSimpleName()).commit();
                break;
            }
            case id.btn_square_text: {
                Logger.log("square_scroll " + this.scrollHeight);
                // Resets the collage, stores the bar height as a string under "txt_height", opens
                // the text panel and then places a new white text item through setTextClick.
                this.collageView.reset();
                PreferenceManager.getDefaultSharedPreferences(this.getActivity()).edit().putString("txt_height", String.valueOf(this.scrollHeight)).apply();
                TextSettingsFragment textFragment = TextSettingsFragment.newInstance(id.collageview_square, this, this);
                this.getActivity().getSupportFragmentManager().beginTransaction().setCustomAnimations(anim.menu_up, anim.menu_down, anim.menu_pop_enter, anim.menu_pop_exit).add(id.square_bottombar, textFragment).addToBackStack(TextSettingsFragment.class.getSimpleName()).commit();
                this.setTextClick();

                break;
            }
            // With a panel open, exit only closes it, using the same pops as item dismissal. With
            // no panel, and this fragment in the main container, a non-cancelable ExitDialog asks
            // before finishing the activity. When another screen holds the main container, nothing
            // happens.
            case id.btn_square_exit: {
                if (editorFragment != null) {
                    if (menuFragment != null) {
                        Logger.log("menuFragment " + menuFragment);
                        int backCount;
                        if (menuFragment != null && menuFragment instanceof TextSettingsFragment) {
                            Logger.log("menuFragment 2222");
                            this.collageView.deselectAll();
                            this.getActivity().getSupportFragmentManager().popBackStack();
                        }

                        if (menuFragment != null && (menuFragment instanceof StickerFragment || menuFragment instanceof TextStyleFragment || menuFragment instanceof OpacityFragment)) {
                            Logger.log("menuFragment 33333");
                            backCount = 0;
                            FragmentManager fm = this.getActivity().getSupportFragmentManager();

                            for (int index = 0; index < fm.getBackStackEntryCount(); ++index) {
                                backCount = index - this.backStackBase;
                            }

                            switch (backCount) {
                                case 0:
                                    this.getActivity().getSupportFragmentManager().popBackStack();
                                    break;
                                case 1:
                                    this.getActivity().getSupportFragmentManager().popBackStack();
                                    this.getActivity().getSupportFragmentManager().popBackStack();
                                    break;
                                case 2:
                                    this.getActivity().getSupportFragmentManager().popBackStack();
                                    this.getActivity().getSupportFragmentManager().popBackStack();
                                    this.getActivity().getSupportFragmentManager().popBackStack();
                            }
                        }
                    } else if (editorFragment instanceof SquareFragment) {
                        Logger.log("menuFragment ");
                        ExitDialog exitDialog = new ExitDialog(this.getActivity(), this);
                        exitDialog.setCancelable(false);
                        exitDialog.show();
                    }
                }
                break;
            }
            case id.btn_square_save: {
                // Collage state is saved before any panel closes, and the panels are closed with
                // the same pops as item dismissal before the square is rendered.
                this.collageView.saveState();
                Logger.log("EditerFragment " + editorFragment);
                if (editorFragment != null) {


                    int backCount;


                    if (menuFragment != null) {
                        Logger.log("fragment1 " + menuFragment);
                        if (menuFragment != null && menuFragment instanceof TextSettingsFragment) {
                            Logger.log("btn_text 2222");
                            this.collageView.deselectAll();
                            this.getActivity().getSupportFragmentManager().popBackStack();
                        }

                        if (menuFragment != null && (menuFragment instanceof StickerFragment || menuFragment instanceof TextStyleFragment || menuFragment instanceof OpacityFragment)) {
                            Logger.log("btn_text 33333");
                            backCount = 0;
                            FragmentManager fm = this.getActivity().getSupportFragmentManager();

                            for (int index = 0; index < fm.getBackStackEntryCount(); ++index) {
                                backCount = index - this.backStackBase;
                            }

                            switch (backCount) {
                                case 0:
                                    this.getActivity().getSupportFragmentManager().popBackStack();
                                    break;
                                case 1:
                                    this.getActivity().getSupportFragmentManager().popBackStack();
                                    this.getActivity().getSupportFragmentManager().popBackStack();
                                    break;
                                case 2:
                                    this.getActivity().getSupportFragmentManager().popBackStack();
                                    this.getActivity().getSupportFragmentManager().popBackStack();
                                    this.getActivity().getSupportFragmentManager().popBackStack();
                            }
                        }
                    }
                }

                // The rendered square goes to SaveTask for writing and, when a listener exists, to
                // BitmapHolder.resultBitmap. The listener is told and this screen pops itself off
                // the back stack.
                Bitmap squareBitmap = this.squareView.renderBitmap();
                (new SaveTask(this.getActivity(), squareBitmap)).execute(new Void[0]);
                if (this.squareListener != null) {
                    BitmapHolder.resultBitmap = squareBitmap;
                    Bundle bundle = new Bundle();
                    bundle.putString("fun_fragment", "SQUARE");
                    this.squareListener.onSquareSaved(bundle);
                    this.getActivity().getSupportFragmentManager().popBackStack();
                }
                break;
            }
        }

    }

    /**
     * Saves the collage state; a NullPointerException, such as when collageView is not yet set, is
     * printed and ignored.
     */
    public void hideBottomBar() {
        try {
            this.collageView.saveState();
        } catch (NullPointerException exception) {
            exception.printStackTrace();
        }

    }

    /**
     * Adds a white text item with this fragment as listener, resets and redraws the collage, and
     * then activates it for editing.
     */
    private void setTextClick() {
        Logger.log("setTextClick " + this.collageView.getWidth());
        TextItem textItem = new TextItem(this.collageView);
        textItem.setListener(this);
        textItem.setColor(this.getActivity().getResources().getColor(color.white));
        this.textViews.add(textItem);
        this.collageView.addItem(textItem);
        this.collageView.reset();
        this.collageView.invalidate();
        this.collageView.activate();
    }

    /**
     * Reads the photo's corners from transformMatrix and measures the angle of one edge from the
     * top-left corner. A landscape photo uses the top edge when it is the longer one, and a
     * portrait photo when it is the shorter one; otherwise the left edge is used. An angle off a
     * right angle is pushed to the next quadrant boundary away from zero and added to the previous
     * rotation. For example, 30 degrees with a previous rotation of 0 gives 90.
     */
    private void correctSkew() {
        Matrix matrix = new Matrix();
        Logger.log("xxx " + this.transformMatrix);
        float[] coordinates = this.getCoordinates();
        boolean landscape = this.photoBitmap.getWidth() > this.photoBitmap.getHeight();
        float topLeftToTopRightDistance = this.distance(coordinates[6], coordinates[7], coordinates[4], coordinates[5]);
        float topLeftToBottomLeftDistance = this.distance(coordinates[6], coordinates[7], coordinates[0], coordinates[1]);
        if (landscape && topLeftToTopRightDistance > topLeftToBottomLeftDistance || !landscape && topLeftToTopRightDistance < topLeftToBottomLeftDistance) {
            this.skewAngle = this.angleBetween(coordinates[6], coordinates[7], coordinates[4], coordinates[5]);
        } else {
            this.skewAngle = this.angleBetween(coordinates[6], coordinates[7], coordinates[0], coordinates[1]);
        }

        Logger.log("correctSkew ", " 5555 " + this.skewAngle);
        if (!this.isRightAngle(this.skewAngle)) {
            this.lastSkewAngle = (float) this.rotationDegrees;
            if (this.skewAngle > 0.0F && this.skewAngle < 90.0F) {
                this.rotationDegrees = 90;
            } else if (this.skewAngle > 90.0F && this.skewAngle < 180.0F) {
                this.rotationDegrees = 180;
            } else if (this.skewAngle > 180.0F && this.skewAngle < 270.0F) {
                this.rotationDegrees = 270;
            } else if (this.skewAngle > 270.0F && this.skewAngle < 360.0F) {
                this.rotationDegrees = 360;
            } else if (this.skewAngle > 360.0F) {
                this.rotationDegrees = 0;
            } else if (this.skewAngle < 0.0F && this.skewAngle > -90.0F) {
                this.rotationDegrees = -90;
            } else if (this.skewAngle < -90.0F && this.skewAngle > -180.0F) {
                this.rotationDegrees = -180;
            } else if (this.skewAngle < -180.0F && this.skewAngle > -270.0F) {
                this.rotationDegrees = -270;
            } else if (this.skewAngle < -270.0F && this.skewAngle > -360.0F) {
                this.rotationDegrees = -360;
            }

            this.rotationDegrees = (int) ((float) this.rotationDegrees + this.lastSkewAngle);
            Logger.log("correctSkew ", " 6666 " + this.rotationDegrees);
            Logger.log("getMidPointOfCurrentMatrix ", " " + this.getMidPoint()[0] + " __" + this.getMidPoint()[1]);
            // The rotation pivots on the centre of BitmapHolder.sourceBitmap, not on the matrix
            // midpoint that is only logged above.
            matrix.postRotate((float) this.rotationDegrees, (float) (BitmapHolder.sourceBitmap.getWidth() / 2), (float) (BitmapHolder.sourceBitmap.getHeight() / 2));
            Bitmap rotatedBmp = Bitmap.createBitmap(BitmapHolder.sourceBitmap, 0, 0, BitmapHolder.sourceBitmap.getWidth(), BitmapHolder.sourceBitmap.getHeight(), matrix, true);
        }
    }

    /**
     * Maps the photo's four corners through transformMatrix using only the affine terms. The array
     * holds bottom-left, bottom-right, top-right and top-left, each as an x then a y. With an
     * identity matrix and a 400 by 300 photo, that is (0,300), (400,300), (400,0) and (0,0). With
     * no matrix or photo, all eight values stay 0.
     */
    private float[] getCoordinates() {
        float[] coordinates = new float[8];
        float[] mvals = new float[9];
        if (this.transformMatrix != null && this.photoBitmap != null) {
            this.transformMatrix.getValues(mvals);
            Logger.log("getCoordinates ", " " + this.photoBitmap.getWidth() + "___" + this.photoBitmap.getHeight());
            float topLeftCoordX = mvals[0] * 0.0F + mvals[1] * 0.0F + mvals[2];
            float topLeftCoordY = mvals[3] * 0.0F + mvals[4] * 0.0F + mvals[5];
            float topRightCoordX = mvals[0] * (float) this.photoBitmap.getWidth() + mvals[1] * 0.0F + mvals[2];
            float topRightCoordY = mvals[3] * (float) this.photoBitmap.getWidth() + mvals[4] * 0.0F + mvals[5];
            float bottomLeftCoordX = mvals[0] * 0.0F + mvals[1] * (float) this.photoBitmap.getHeight() + mvals[2];
            float bottomLeftCoordY = mvals[3] * 0.0F + mvals[4] * (float) this.photoBitmap.getHeight() + mvals[5];
            float bottomRightCoordX = mvals[0] * (float) this.photoBitmap.getWidth() + mvals[1] * (float) this.photoBitmap.getHeight() + mvals[2];
            float bottomRightCoordY = mvals[3] * (float) this.photoBitmap.getWidth() + mvals[4] * (float) this.photoBitmap.getHeight() + mvals[5];
            coordinates[0] = bottomLeftCoordX;
            coordinates[1] = bottomLeftCoordY;
            coordinates[2] = bottomRightCoordX;
            coordinates[3] = bottomRightCoordY;
            coordinates[4] = topRightCoordX;
            coordinates[5] = topRightCoordY;
            coordinates[6] = topLeftCoordX;
            coordinates[7] = topLeftCoordY;
            return coordinates;
        } else {
            return coordinates;
        }
    }

    /**
     * Gives the direction from the first point to the second in degrees, in the range -180 to 180;
     * from (0,0) to (0,10) that is 90.
     */
    public float angleBetween(float x1, float y1, float x2, float y2) {
        double rad = Math.atan2((double) (y2 - y1), (double) (x2 - x1));
        return (float) Math.toDegrees(rad);
    }

    /**
     * Rounds before comparing, so 89.6 counts as 90 and -270.2 as 270, while 45 does not count.
     */
    private boolean isRightAngle(float angle) {
        float roundAngle = (float) Math.abs(Math.round(angle));
        return roundAngle == 0.0F || roundAngle == 90.0F || roundAngle == 180.0F || roundAngle == 270.0F || roundAngle == 360.0F;
    }

    /**
     * Uses the midpoint of the top-left to bottom-right diagonal, which is the centre for any
     * affine mapping of the rectangle.
     */
    private float[] getMidPoint() {
        float[] coordinates = this.getCoordinates();
        float topLeftCoordX = coordinates[6];
        float topLeftCoordY = coordinates[7];
        float bottomRightCoordX = coordinates[2];
        float bottomRightCoordY = coordinates[3];
        float midPointX = (topLeftCoordX + bottomRightCoordX) / 2.0F;
        float midPointY = (topLeftCoordY + bottomRightCoordY) / 2.0F;
        return new float[]{midPointX, midPointY};
    }

    /**
     * Euclidean distance, for example 5 from (0,0) to (3,4).
     */
    protected float distance(float x1, float y1, float x2, float y2) {
        float dx = x1 - x2;
        float dy = y1 - y2;
        return (float) Math.sqrt((double) (dx * dx + dy * dy));
    }

    private void pickImage() {
        // From Jelly Bean on, read storage permission is checked first; without it the permission
        // is requested and the method returns without opening the picker.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            if (ContextCompat.checkSelfPermission(this.getActivity(), "android.permission.READ_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED) {
                this.requestPermission("android.permission.READ_EXTERNAL_STORAGE", this.getString(string.permission_read_storage_rationale), REQUEST_PERMISSION);
                return;
            }
        }

        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction("android.intent.action.GET_CONTENT");
        intent.addCategory("android.intent.category.OPENABLE");
        this.startActivityForResult(Intent.createChooser(intent, this.getString(string.select_picture)), REQUEST_PICK_IMAGE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Logger.log("resultCode ");
        // Only a successful result for this request code is used. The picked image is loaded
        // scaled to the screen width and becomes photoBitmap, so the blurred square background is
        // rebuilt from it while the photo in front stays unchanged.
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_PICK_IMAGE) {

            Uri selectedImage = data.getData();
            String path = BitmapUtils.getRealPath(this.getActivity(), selectedImage);
            this.displayMetrics = new DisplayMetrics();
            this.getActivity().getWindowManager().getDefaultDisplay().getMetrics(this.displayMetrics);
            ScaledBitmapLoader loader = new ScaledBitmapLoader(this.getActivity());
            this.originalBitmap = loader.loadScaledBitmap(path, this.displayMetrics.widthPixels);
            this.photoBitmap = this.originalBitmap;
            this.squareView.applySquareMask(0, false, blurRadius);
            this.squareView.invalidate();
        }

    }

    @Override
    public void onStopTrackingTouch(DiscreteSeekBar seekBar) {
        // Seek bar progress runs from 0 to 100 and is passed on as a fraction; 30 becomes 0.3.
        this.blurProgress = this.blurSeekBar.getProgress();
        this.blurBackgroundWith(this.blurSeekBar.getProgress() / 100.0F);
    }

    @Override
    public void onStartTrackingTouch(DiscreteSeekBar seekBar) {
    }

    @Override
    public void onProgressChanged(DiscreteSeekBar seekBar, int value, boolean fromUser) {
    }

    @Override
    public void onPause() {
        super.onPause();
        // Deselects collage items when the screen pauses, which also clears their handles.
        this.collageView.deselectAll();
    }

    @Override
    public void onDestroyView() {
        // The banner is destroyed before the view hierarchy goes away.
        this.adView.destroy();
        super.onDestroyView();
    }

    @Override
    public void onItemMoved(OverlayItem item) {
    }

    /**
     * Untyped AsyncTask: doInBackground and onPostExecute forward to the typed loadPhoto and
     * showLoadedPhoto. The constructor creates the loading dialog, onPreExecute shows it and the
     * post step dismisses it.
     */
    public class PhotoLoadTask extends AsyncTask {
        private Context context;

        public PhotoLoadTask(Context context) {
            this.context = context;
            SquareFragment.this.progressDialog = LoadingDialog.create(this.context, this.context.getString(string.Please));
        }

        protected Void loadPhoto(Void... voids) {
            Logger.log("mBitmapPhoto ", "444444 " + SquareFragment.this.photoPath);
            // With no path, photoBitmap stays null, and the post step shows an error and finishes
            // the activity.
            if (SquareFragment.this.photoPath != null) {
                Logger.log("mBitmapPhoto ", "5555 " + SquareFragment.this.displayMetrics.widthPixels);
                ScaledBitmapLoader loader = new ScaledBitmapLoader(this.context);
                SquareFragment.this.photoBitmap = loader.loadScaledBitmap(SquareFragment.this.photoPath, SquareFragment.this.displayMetrics.widthPixels);
                Logger.log("mBitmapPhoto ", "6666 " + String.valueOf(SquareFragment.this.photoBitmap));
            }

            return null;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            SquareFragment.this.progressDialog.show();
        }

        protected void showLoadedPhoto(Void result) {
            super.onPostExecute(result);
            Logger.log("mBitmapPhoto ", "77777 " + String.valueOf(SquareFragment.this.photoBitmap));
            if (SquareFragment.this.progressDialog != null && SquareFragment.this.progressDialog.isShowing()) {
                SquareFragment.this.progressDialog.dismiss();
            }

            // A null photo, from no path or a failed decode, ends the screen with a toast.
            if (SquareFragment.this.photoBitmap == null) {
                Toast.makeText(this.context, string.imgerror, Toast.LENGTH_SHORT).show();
                SquareFragment.this.getActivity().finish();
            } else {
                // The order matters: SquareView's constructor reads currentBitmap's size, so the
                // source, default and current bitmaps are set before the view is built.
                BitmapHolder.sourceBitmap = SquareFragment.this.photoBitmap;
                SquareFragment.this.defaultBitmap = BitmapHolder.sourceBitmap;
                SquareFragment.this.currentBitmap = SquareFragment.this.defaultBitmap;
                SquareFragment.this.squareView = new SquareView(SquareFragment.this.getActivity(), SquareFragment.this.photoSize, SquareFragment.this.photoSize);
                SquareFragment.this.squareContainer.addView(SquareFragment.this.squareView);
                // The first background is the single blurred mode at level 0 with the shared
                // radius.
                SquareFragment.this.squareView.applySquareMask(0, false, SquareFragment.blurRadius);
                // Touches are taken on the collage, which lies on top, and are passed to the
                // square only through SquareTouchListener.
                SquareFragment.this.collageView.setOnTouchListener(new SquareTouchListener());
            }

        }

        @Override
        protected Object doInBackground(Object[] params) {
            return this.loadPhoto((Void[]) params);
        }

        @Override
        protected void onPostExecute(Object result) {
            this.showLoadedPhoto((Void) result);
        }
    }

    // The stickers and texts lie over the square: a gesture that starts on the photo while no sticker or
    // text panel is open moves the photo, any other goes to the stickers and texts
    private class SquareTouchListener implements View.OnTouchListener {
        /**
         * Decided once on ACTION_DOWN and kept for the rest of the gesture, so a drag that starts
         * on the photo keeps moving it even after leaving the photo.
         */
        private boolean squareGesture;

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                // The left operand runs first and SquareView.onTouchEvent refreshes bottomBarOpen
                // as it runs, so the flag read here is current. That method also returns true
                // while a panel is open, which this test excludes.
                this.squareGesture = SquareFragment.this.squareView.onTouchEvent(event) && !SquareFragment.this.bottomBarOpen;
            } else if (this.squareGesture) {
                SquareFragment.this.squareView.onTouchEvent(event);
            }
            // Returning false lets the collage view handle the event itself, so stickers and text
            // get every gesture the square did not claim.
            return this.squareGesture;
        }
    }

    /**
     * Blurs its input by radius times 55 into blurBackground while a loading dialog is shown.
     */
    private class BlurTask extends AsyncTask {
        ProgressDialog dialog;
        private Bitmap input;
        private float radius;
        private boolean resize;

        public BlurTask(Bitmap input, float radius, boolean resize) {
            this.dialog = LoadingDialog.create(SquareFragment.this.getActivity(), null);
            this.input = input;
            this.radius = radius;
            this.resize = resize;
        }

        protected Void blurInBackground(Void... voids) {
            SquareFragment.this.blurBackground = BitmapBlur.blur(this.input, (int) (this.radius * 55.0F), this.resize);
            return null;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            this.dialog.show();
        }

        protected void onBlurDone(Void result) {
            super.onPostExecute(result);
            this.dialog.dismiss();
        }

        @Override
        protected Object doInBackground(Object[] params) {
            return this.blurInBackground((Void[]) params);
        }

        @Override
        protected void onPostExecute(Object result) {
            this.onBlurDone((Void) result);
        }
    }

    /**
     * Draws the square canvas in layers. The background is a plain or patterned fill in mode 0, or
     * a blurred copy of the photo in mode 1 with inset tiles of it added in mode 2. Then come the
     * photo under imageMatrix, the border and overlay bitmaps and, while snapped, the centre
     * guides. Finally, white masks cover everything outside the square. Touches pan the photo, and
     * the scale and rotation detectors zoom and turn it about its centre.
     */
    class SquareView extends View {
        /**
         * Longest side of the rendered output; renderBitmap scales the square up or down to it.
         */
        private static final int MAX_TEXTURE_SIZE = 2048;
        private static final int NO_COLOR = -1;
        /**
         * MODE_BLUR and MODE_SINGLE share the value 1, and MODE_PLAIN and MODE_NONE share 0; mode
         * is compared against MODE_PLAIN, MODE_BLUR and MODE_TILED.
         */
        public static final int MODE_PLAIN = 0;
        public static final int NO_SHADER = -1;
        public static final int MODE_BLUR = 1;
        public static final int MODE_SINGLE = 1;
        public static final int MODE_TILED = 2;
        public static final int MODE_NONE = 0;
        Bitmap overlayBitmap;
        float touchX;
        float touchY;
        /**
         * Top-left corner of the square inside this view, set by buildGuides.
         */
        int offsetX;
        int offsetY;
        Bitmap patternBitmap;
        /**
         * Blurred copy of the fragment's photo, returned by BlurCache and drawn as the background
         * in modes 1 and 2.
         */
        Bitmap squareBitmap;
        BlurCache blurCache;
        int mode;
        Paint guidePaint;
        Path transformedVertical;
        Path transformedHorizontal;
        /**
         * True while a rotation has snapped or is held on a right angle; onDraw then draws the
         * centre guides, and lifting a finger clears it.
         */
        boolean snapped;
        float tileWidth;
        float tileHeight;
        RectF[] tileRects;
        RectF[] overlayRects;
        int tileCount;
        /**
         * 0 keeps the square frame, 1 sizes the frame to the photo's aspect; toggleFitMode flips
         * it.
         */
        int fitMode;
        /**
         * Region of squareBitmap copied into each tile rect in tiled mode.
         */
        Rect sourceRect;
        private int blurLevel;
        float[] centerPoints;
        PointF centerPoint;
        private RotationGestureDetector rotationDetector;
        private int activePointerId;
        private RectF boundsRect;
        private RectF scratchRect;
        float[] touchPoint;
        Matrix scratchMatrix;
        float[] matrixValues;
        float scaleFactor;
        float currentAngle;
        /**
         * Degrees within which a rotation snaps to 0, 90, 180 or -90 and -180.
         */
        float snapThreshold;
        RotationGestureDetector.OnRotationListener rotationListener;
        int canvasWidth;
        int availableHeight;
        int fullHeight;
        Paint bitmapPaint;
        Matrix imageMatrix;
        Matrix spareMatrix;
        int viewWidth;
        int viewHeight;
        float bitmapWidth;
        float bitmapHeight;
        Path verticalGuide;
        Path horizontalGuide;
        Paint maskPaint;
        Paint highlightPaint;
        Matrix bitmapMatrix;
        Paint patternPaint;

        public SquareView(Context context, int width, int height) {
            super(context);
            this.mode = MODE_PLAIN;
            this.guidePaint = new Paint();
            this.transformedVertical = new Path();
            this.transformedHorizontal = new Path();
            this.snapped = false;
            this.tileWidth = 120.0F;
            this.tileHeight = 120.0F;
            // overlayRects and tileRects are the same four-element array, so applyOverlays and
            // tiled drawing overwrite each other's rects; onDraw sets them again on every frame in
            // tiled mode.
            this.overlayRects = this.tileRects = new RectF[]{new RectF(), new RectF(), new RectF(), new RectF()};
            this.tileCount = 4;
            this.fitMode = 0;
            this.sourceRect = new Rect();
            this.blurLevel = 14;
            this.centerPoints = new float[2];
            this.centerPoint = new PointF();
            this.activePointerId = -1;
            this.boundsRect = new RectF();
            this.scratchRect = new RectF();
            this.touchPoint = new float[2];
            this.scratchMatrix = new Matrix();
            this.matrixValues = new float[9];
            this.scaleFactor = 1.0F;
            this.currentAngle = 0.0F;
            this.snapThreshold = 4.0F;
            this.rotationListener = new RotationGestureDetector.OnRotationListener() {
                // Snaps the image rotation to multiples of 90 degrees when it comes close to one
                @Override
                public void onRotation(RotationGestureDetector detector) {
                    // If the photo sits on a right angle and the gesture has moved less than the
                    // threshold since the last step, the photo is held and only snapped is set.
                    // Otherwise the predicted angle is currentRotation - currentAngle +
                    // returnedAngle. Within 4 degrees of a right angle, finalAngle is adjusted to
                    // land exactly on it. For example, a rotation of 85, a currentAngle of 0 and a
                    // returned angle of 2 predict 87. That is 3 from 90, so finalAngle is 0 + 90 -
                    // 85 = 5, and postRotate(-5) makes getRotation read 90.
                    float returnedAngle = detector.getAngle();

                    float finalAngle = returnedAngle;
                    float currentRotation = SquareView.this.getRotation(SquareView.this.imageMatrix);
                    if (currentRotation != 0.0F && currentRotation != 90.0F && currentRotation != 180.0F && currentRotation != -180.0F && currentRotation != -90.0F || !(Math.abs(SquareView.this.currentAngle - returnedAngle) < SquareView.this.snapThreshold)) {
                        if (Math.abs(currentRotation - SquareView.this.currentAngle + returnedAngle) < SquareView.this.snapThreshold) {
                            finalAngle = SquareView.this.currentAngle - currentRotation;
                            SquareView.this.snapped = true;
                        } else if (Math.abs(90.0F - (currentRotation - SquareView.this.currentAngle + returnedAngle)) < SquareView.this.snapThreshold) {
                            finalAngle = SquareView.this.currentAngle + 90.0F - currentRotation;
                            SquareView.this.snapped = true;
                        } else if (Math.abs(180.0F - (currentRotation - SquareView.this.currentAngle + returnedAngle)) < SquareView.this.snapThreshold) {
                            finalAngle = SquareView.this.currentAngle + 180.0F - currentRotation;
                            SquareView.this.snapped = true;
                        } else if (Math.abs(-180.0F - (currentRotation - SquareView.this.currentAngle + returnedAngle)) < SquareView.this.snapThreshold) {
                            finalAngle = SquareView.this.currentAngle - 180.0F - currentRotation;
                            SquareView.this.snapped = true;
                        } else if (Math.abs(-90.0F - (currentRotation - SquareView.this.currentAngle + returnedAngle)) < SquareView.this.snapThreshold) {
                            finalAngle = SquareView.this.currentAngle - 90.0F - currentRotation;
                            SquareView.this.snapped = true;
                        } else {
                            SquareView.this.snapped = false;
                        }

                        // Rotates about the photo's current centre by the change since the last
                        // step, then remembers the new gesture angle as the base for the next one.
                        PointF midPoint = SquareView.this.getCenterPoint();
                        SquareView.this.imageMatrix.postRotate(SquareView.this.currentAngle - finalAngle, midPoint.x, midPoint.y);
                        SquareView.this.currentAngle = finalAngle;
                        SquareView.this.invalidate();
                    } else {
                        SquareView.this.snapped = true;
                    }

                }
            };
            // availableHeight is the height minus bottomOffset, which this class leaves at 0, so
            // it equals the height.
            this.canvasWidth = width;
            this.availableHeight = (int) ((float) height - SquareFragment.this.bottomOffset);
            this.fullHeight = height;
            this.bitmapPaint = new Paint();
            this.imageMatrix = new Matrix();
            this.spareMatrix = new Matrix();
            this.bitmapPaint.setColor(Color.WHITE);
            this.viewWidth = Math.min(width, height);
            this.viewHeight = Math.min(width, height);
            BitmapFactory.Options scaleBitmap = new BitmapFactory.Options();
            scaleBitmap.inPreferredConfig = Bitmap.Config.ARGB_8888;
            // Reads currentBitmap, so the fragment must have set it before constructing the view.
            this.bitmapWidth = (float) SquareFragment.this.currentBitmap.getWidth();
            this.bitmapHeight = (float) SquareFragment.this.currentBitmap.getHeight();
            Log.d("bitmapWidth ", " " + this.bitmapWidth + "__" + this.bitmapHeight);
            this.boundsRect.set(0.0F, 0.0F, this.bitmapWidth, this.bitmapHeight);
            // Guide line thickness and dash length follow the width: 1080 px gives 9 px dashes
            // with 9 px gaps, and a result of 0 or less falls back to 5.
            float strokeWidth = (float) this.canvasWidth / 120.0F;
            if (strokeWidth <= 0.0F) {
                strokeWidth = 5.0F;
            }

            this.guidePaint.setStrokeWidth(strokeWidth);
            this.guidePaint.setPathEffect(new DashPathEffect(new float[]{strokeWidth, strokeWidth}, 0.0F));
            this.verticalGuide = new Path();
            this.horizontalGuide = new Path();
            // Builds the layout and photo matrix from the sizes above; the guide paint gets its
            // colour and stroke style further down, before any drawing.
            this.buildGuides();
            // The scale detector is stored on the fragment; onTouchEvent feeds it every event
            // while no sticker or text panel is open.
            SquareFragment.this.scaleDetector = new ScaleGestureDetector(context, new ScaleListener());
            this.rotationDetector = new RotationGestureDetector(this.rotationListener);
            this.maskPaint = new Paint();
            this.maskPaint.setColor(Color.WHITE);
            this.highlightPaint = new Paint();
            this.highlightPaint.setColor(Color.YELLOW);
            this.highlightPaint.setStrokeWidth(20.0F);
            this.bitmapMatrix = new Matrix();
            this.patternPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            this.patternPaint.setColor(Color.WHITE);
            this.guidePaint.setColor(Color.WHITE);
            this.guidePaint.setStyle(Paint.Style.STROKE);
            this.resetGuides();
        }

        public SquareView(Context context, @Nullable AttributeSet attrs) {
            super(context, attrs);
        }

        public SquareView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
            super(context, attrs, defStyleAttr);
        }

        public void toggleFitMode() {
            this.fitMode = this.fitMode == 0 ? 1 : 0;
            this.buildGuides();
        }

        /**
         * Sizes the frame, centres it and fits the photo inside it. With fitMode 0 on a 1080 by
         * 1080 area, the frame is 1080 square with offsets 0. A 1600 by 1200 photo then gets
         * fitScale min(0.675, 0.9) = 0.675, giving 1080 by 810 placed at dy = (1080 - 810) / 2 =
         * 135. Fit mode 1 instead makes the frame the photo's shape scaled to fit.
         */
        public void buildGuides() {
            if (this.fitMode == 0) {
                this.viewWidth = Math.min(this.canvasWidth, this.availableHeight);
                this.viewHeight = Math.min(this.canvasWidth, this.availableHeight);
            } else if (this.fitMode == 1) {
                float scaleFactor = Math.min((float) this.canvasWidth / this.bitmapWidth, (float) this.availableHeight / this.bitmapHeight);
                this.viewWidth = (int) (this.bitmapWidth * scaleFactor);
                this.viewHeight = (int) (this.bitmapHeight * scaleFactor);
            }

            this.offsetX = Math.abs(this.canvasWidth - this.viewWidth) / 2;
            Log.d("setViewSize ", " " + this.offsetX + "__" + this.canvasWidth + "___" + this.viewWidth);
            this.offsetY = (int) (SquareFragment.this.topOffset + (float) (Math.abs(this.availableHeight - this.viewHeight) / 2));
            Log.d("setViewSize ", " 11111111 " + this.offsetY + "__" + this.availableHeight + "___" + this.viewHeight + "__" + SquareFragment.this.topOffset);
            float fitScale = Math.min((float) this.viewWidth / this.bitmapWidth, (float) this.viewHeight / this.bitmapHeight);
            float dx = (float) this.offsetX + ((float) this.viewWidth - this.bitmapWidth * fitScale) / 2.0F;
            float dy = (float) this.offsetY + ((float) this.viewHeight - this.bitmapHeight * fitScale) / 2.0F;
            this.imageMatrix.reset();
            this.imageMatrix.postScale(fitScale, fitScale);
            this.imageMatrix.postTranslate(dx, dy);
            this.resetGuides();
            // A background already present is re-centred and re-cropped to the new frame.
            if (this.squareBitmap != null && !this.squareBitmap.isRecycled()) {
                this.centerMatrix(this.bitmapMatrix, (float) this.squareBitmap.getWidth(), (float) this.squareBitmap.getHeight());
                this.computeCropRect((float) this.squareBitmap.getWidth(), (float) this.squareBitmap.getHeight());
            }

            this.invalidate();
        }

        /**
         * With reset, it returns to the base photo. Otherwise it draws the bitmap tileCount times
         * into a new bitmap of the same size, each copy inset by i times a step of viewWidth / 4 /
         * 6. A 1080 px square gives (1080 / 4) / 6 = 45, so the insets are 0, 45, 90 and 135. The
         * result replaces currentBitmap.
         */
        public void applyOverlays(Bitmap bitmap, boolean reset) {
            if (reset) {
                this.resetToDefault();
            } else {
                Bitmap overlayBitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(overlayBitmap);
                // Integer division here truncates before the float conversion; 1082 gives 270, not
                // 270.5.
                float verticalStep = (float) (this.viewWidth / 4);
                float horizontalStep = (float) (this.viewHeight / 4);
                Paint paint = new Paint();
                paint.setColor(Color.TRANSPARENT);
                paint.setAntiAlias(true);
                canvas.drawRect(0.0F, 0.0F, (float) bitmap.getWidth(), (float) bitmap.getHeight(), paint);
                RectF bitmapRect = new RectF();
                bitmapRect.set(0.0F, 0.0F, (float) bitmap.getWidth(), (float) bitmap.getHeight());
                verticalStep /= 6.0F;
                horizontalStep /= 6.0F;

                int i;
                for (i = 0; i < this.tileCount; ++i) {
                    this.overlayRects[i].set((float) i * verticalStep, (float) i * horizontalStep, (float) bitmap.getWidth() - (float) i * verticalStep, (float) bitmap.getHeight() - (float) i * horizontalStep);
                    Logger.log("overlayArray " + this.overlayRects[i]);
                }

                if (bitmap != null && !bitmap.isRecycled()) {
                    for (i = 0; i < this.tileCount; ++i) {
                        canvas.drawBitmap(bitmap, null, this.overlayRects[i], new Paint());
                    }
                }

                SquareFragment.this.currentBitmap = overlayBitmap;
                this.postInvalidate();
            }
        }

        /**
         * Builds a cross through the photo's centre in bitmap coordinates, reaching a fifth of the
         * size past each edge, so imageMatrix can carry it along with the photo. A 1000 by 500
         * photo gives a vertical line from (500,-100) to (500,600).
         */
        private void resetGuides() {
            this.verticalGuide.reset();
            this.horizontalGuide.reset();
            this.verticalGuide.moveTo(this.bitmapWidth / 2.0F, -this.bitmapHeight / 5.0F);
            this.verticalGuide.lineTo(this.bitmapWidth / 2.0F, this.bitmapHeight * 6.0F / 5.0F);
            this.horizontalGuide.moveTo(-this.bitmapWidth / 5.0F, this.bitmapHeight / 2.0F);
            this.horizontalGuide.lineTo(this.bitmapWidth * 6.0F / 5.0F, this.bitmapHeight / 2.0F);
        }

        @Override
        public void onDraw(Canvas canvas) {
            // Tiles are a quarter of the square; tiled mode steps in by tileWidth / (tileCount +
            // 1). For a 1080 square with four tiles that is 270 / 5 = 54, giving insets of 54,
            // 108, 162 and 216.
            this.tileWidth = (float) (this.viewWidth / 4);
            this.tileHeight = (float) (this.viewHeight / 4);
            if (this.mode == MODE_PLAIN) {
                canvas.drawRect((float) this.offsetX, (float) this.offsetY, (float) (this.offsetX + this.viewWidth), (float) (this.offsetY + this.viewHeight), this.patternPaint);
            }

            Log.d("aaaaaaaa ", " " + this.offsetX + "__" + this.offsetY + "__" + this.tileWidth + "___" + this.tileHeight + "__" + this.viewWidth + "___" + this.viewHeight);
            if (this.mode == MODE_TILED) {
                float verticalStep = this.tileWidth / (float) (this.tileCount + 1);
                float horizontalStep = this.tileHeight / (float) (this.tileCount + 1);

                for (int i = 0; i < this.tileCount; ++i) {
                    this.tileRects[i].set((float) this.offsetX + (float) (i + 1) * verticalStep, (float) this.offsetY + (float) (i + 1) * horizontalStep, (float) (this.offsetX + this.viewWidth) - (float) (i + 1) * verticalStep, (float) (this.offsetY + this.viewHeight) - (float) (i + 1) * horizontalStep);
                }
            }

            if (this.squareBitmap != null && !this.squareBitmap.isRecycled() && (this.mode == MODE_BLUR || this.mode == MODE_TILED)) {
                canvas.drawBitmap(this.squareBitmap, this.bitmapMatrix, this.bitmapPaint);
                if (this.mode == MODE_TILED) {
                    for (int i = 0; i < this.tileCount; ++i) {
                        canvas.drawBitmap(this.squareBitmap, this.sourceRect, this.tileRects[i], this.bitmapPaint);
                    }
                }
            }

            // The photo is drawn on every frame, so currentBitmap must never be null once the view
            // exists.
            canvas.drawBitmap(SquareFragment.this.currentBitmap, this.imageMatrix, this.bitmapPaint);
            if (SquareFragment.this.frameApplied) {
                Logger.log("onItemSFrameClick  ", "2222222  ");
                canvas.drawBitmap(SquareFragment.this.borderBitmap, this.imageMatrix, this.bitmapPaint);
            }

            if (this.overlayBitmap != null && !this.overlayBitmap.isRecycled()) {
                canvas.drawBitmap(this.overlayBitmap, this.imageMatrix, this.bitmapPaint);
            }

            if (this.snapped) {
                this.verticalGuide.transform(this.imageMatrix, this.transformedVertical);
                this.horizontalGuide.transform(this.imageMatrix, this.transformedHorizontal);
                canvas.drawPath(this.transformedVertical, this.guidePaint);
                canvas.drawPath(this.transformedHorizontal, this.guidePaint);
            }

            // Four white rects cover above, below, left and right of the square, drawn last so
            // anything panned or scaled outside the square is hidden.
            canvas.drawRect(0.0F, 0.0F, (float) this.canvasWidth, (float) this.offsetY, this.maskPaint);
            canvas.drawRect((float) this.offsetX, (float) (this.offsetY + this.viewHeight), (float) this.canvasWidth, (float) this.fullHeight, this.maskPaint);
            canvas.drawRect(0.0F, 0.0F, (float) this.offsetX, (float) this.fullHeight, this.maskPaint);
            canvas.drawRect((float) (this.offsetX + this.viewWidth), (float) this.offsetY, (float) this.canvasWidth, (float) this.fullHeight, this.maskPaint);
        }

        /**
         * Renders the square offscreen with its longest side at 2048. A 1080 square scales by 2048
         * / 1080, about 1.896, to 2048 by 2048. The canvas moves the square's corner to the origin
         * before scaling, so the masks are not needed and are not drawn. The collage items are
         * rebuilt and drawn last, stickers with their own alpha.
         */
        private Bitmap renderBitmap() {
            this.bitmapPaint.setAntiAlias(true);
            float desiredWidth = (float) Math.max(this.viewHeight, this.viewWidth);
            float scaleFactor = (float) MAX_TEXTURE_SIZE / desiredWidth;
            int newWidth = (int) ((float) this.viewWidth * scaleFactor);
            int newHeight = (int) ((float) this.viewHeight * scaleFactor);
            // If the scaled size truncates to 0 or less, the view's own size is used instead.
            Bitmap bitmap = Bitmap.createBitmap(newWidth <= 0 ? this.viewWidth : newWidth, newHeight <= 0 ? this.viewHeight : newHeight, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            Matrix scaleMatrix = new Matrix();
            scaleMatrix.reset();
            scaleMatrix.postTranslate((float) (-this.offsetX), (float) (-this.offsetY));
            scaleMatrix.postScale(scaleFactor, scaleFactor);
            canvas.setMatrix(scaleMatrix);
            if (this.mode == MODE_PLAIN) {
                canvas.drawRect((float) this.offsetX, (float) this.offsetY, (float) (this.offsetX + this.viewWidth), (float) (this.offsetY + this.viewHeight), this.patternPaint);
            }

            if (this.squareBitmap != null && !this.squareBitmap.isRecycled() && (this.mode == MODE_BLUR || this.mode == MODE_TILED)) {
                canvas.drawBitmap(this.squareBitmap, this.bitmapMatrix, this.bitmapPaint);
                if (this.mode == MODE_TILED) {
                    for (int i = 0; i < this.tileCount; ++i) {
                        canvas.drawBitmap(this.squareBitmap, this.sourceRect, this.tileRects[i], this.bitmapPaint);
                    }
                }
            }

            canvas.drawBitmap(SquareFragment.this.currentBitmap, this.imageMatrix, this.bitmapPaint);
            if (SquareFragment.this.borderBitmap != null && !SquareFragment.this.borderBitmap.isRecycled()) {
                canvas.drawBitmap(SquareFragment.this.borderBitmap, this.imageMatrix, this.bitmapPaint);
            }

            Logger.log("newBtmWidth " + this.viewWidth);
            // Collage items are captured with matrices scaled by the square's width over the
            // collage width; the canvas matrix set above then applies to them as well.
            this.rebuildOverlayItems(this.viewWidth);

            int j;
            TextPaint textPaint = new TextPaint();
            for (j = 0; j < SquareFragment.this.stickerItems.size(); ++j) {
                // The sticker's alpha is set on the shared bitmap paint just before each sticker
                // is drawn.
                this.bitmapPaint.setAlpha(SquareFragment.this.stickerItems.get(j).getAlpha());
                canvas.drawBitmap(SquareFragment.this.stickerItems.get(j).getBitmap(), SquareFragment.this.stickerItems.get(j).getMatrix(), this.bitmapPaint);
            }

            for (j = 0; j < SquareFragment.this.textItems.size(); ++j) {
                // Colour, typeface and shader are copied from each text item's paint onto one
                // reused TextPaint before its bitmap is drawn.
                textPaint.setColor(SquareFragment.this.textItems.get(j).getPaint().getColor());
                textPaint.setTypeface(SquareFragment.this.textItems.get(j).getPaint().getTypeface());
                textPaint.setShader(SquareFragment.this.textItems.get(j).getPaint().getShader());
                canvas.drawBitmap(SquareFragment.this.textItems.get(j).getBitmap(), SquareFragment.this.textItems.get(j).getMatrix(), textPaint);
            }

            return bitmap;
        }

        /**
         * NO_SHADER resets the fill to plain white. Any other value is decoded as a drawable
         * resource and tiled as a repeating shader; if the decode returns null, the old shader
         * stays.
         */
        void setPatternResource(int resId) {
            if (this.patternPaint == null) {
                this.patternPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
                this.patternPaint.setColor(Color.WHITE);
            }

            if (resId == NO_SHADER) {
                this.patternPaint.setShader(null);
                this.patternPaint.setColor(Color.WHITE);
                this.postInvalidate();
            } else {
                this.patternBitmap = BitmapFactory.decodeResource(this.getResources(), resId);
                if (this.patternBitmap != null) {
                    this.patternPaint.setShader(new BitmapShader(this.patternBitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT));
                }

                this.postInvalidate();
            }
        }

        // Collects the collage items with matrices scaled to the rendered bitmap
        private void rebuildOverlayItems(int newWidth) {
            ItemList items = SquareFragment.this.collageView.getItems();
            SquareFragment.this.stickerView = new StickerItem(SquareFragment.this.collageView);
            SquareFragment.this.textItems.clear();
            SquareFragment.this.stickerItems.clear();

            // Only stickers and text items are kept; each gets a copy of its matrix with scale and
            // translation multiplied by the ratio.
            for (int i = 0; i < items.size(); ++i) {
                OverlayItem item = items.get(i);
                if (item instanceof StickerItem) {
                    SquareFragment.this.stickerItems.add(new ImageState(item.getBitmap(), this.scaleMatrix(item.getMatrix(), this.scaleRatio(newWidth)), ((StickerItem) item).getAlpha()));
                } else if (item instanceof TextItem) {
                    SquareFragment.this.textItems.add(new TextLayer(item.getBitmap(), this.scaleMatrix(item.getMatrix(), this.scaleRatio(newWidth)), ((TextItem) item).getPaint()));
                }
            }

        }

        /**
         * Copies the matrix, scales its linear part and then multiplies its translation by the
         * same factor, which equals scaling about the origin. A translation of (100,50) with scale
         * 2 becomes (200,100).
         */
        private Matrix scaleMatrix(Matrix matrix, float scale) {
            Matrix newMatrix = new Matrix(matrix);
            float[] data = new float[9];
            matrix.getValues(data);
            float oldTransX = data[2];
            float oldTransY = data[5];
            newMatrix.preScale(scale, scale);
            Matrix translateCompensation = new Matrix();
            translateCompensation.setTranslate(oldTransX * scale - oldTransX, oldTransY * scale - oldTransY);
            newMatrix.postConcat(translateCompensation);
            return newMatrix;
        }

        /**
         * For a 1080 px square and a 1080 px collage the ratio is 1.0; a collage of width 0 makes
         * it infinite.
         */
        private float scaleRatio(int newWidth) {
            return (float) newWidth * 1.0F / (float) SquareFragment.this.collageView.getWidth();
        }

        /**
         * Callers pass patternId 0, so the bitmap branch runs; a null or recycled bitmap leaves
         * the current fill unchanged.
         */
        void setPatternBitmap(int patternId, Bitmap bitmap) {
            if (this.patternPaint == null) {
                this.patternPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
                this.patternPaint.setColor(Color.WHITE);
            }

            if (patternId == NO_SHADER) {
                this.patternPaint.setShader(null);
                this.patternPaint.setColor(Color.WHITE);
                this.postInvalidate();
            } else if (bitmap != null && !bitmap.isRecycled()) {
                this.patternPaint.setAntiAlias(true);
                this.patternBitmap = bitmap;
                this.patternPaint.setShader(new BitmapShader(this.patternBitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT));
                this.postInvalidate();
            }
        }

        /**
         * The shader is dropped so the colour shows; the caller sets the mode.
         */
        void setPatternColor(int color) {
            if (this.patternPaint == null) {
                this.patternPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            }

            this.patternPaint.setShader(null);
            this.patternPaint.setColor(color);
            this.postInvalidate();
        }

        /**
         * A positive thickness without reset boxes the current photo in a white rounded rect with
         * a dark grey shadow, inset on each side by the thickness. For a 1080 by 720 photo and
         * thickness 15, the photo fills (15,15) to (1065,705). With no usable currentBitmap, the
         * last shadowBitmap is reused.
         */
        public void applyShadow(int thickness, boolean reset) {
            if (thickness > 0 && !reset) {
                if (SquareFragment.this.currentBitmap != null && !SquareFragment.this.currentBitmap.isRecycled()) {
                    SquareFragment.this.shadowBitmap = this.drawRoundedBox(SquareFragment.this.currentBitmap.getWidth(), SquareFragment.this.currentBitmap.getHeight(), 0.0F, (float) thickness, 0.0F, 0.0F, Color.DKGRAY, Color.WHITE);
                }

                SquareFragment.this.currentBitmap = SquareFragment.this.shadowBitmap;
                this.postInvalidate();
            } else {
                this.resetToDefault();
            }
        }

        /**
         * Without reset, the fade applies to the current bitmap, so it covers whatever effects ran
         * before it.
         */
        public void applyFadedEdges(int fadeWidth, boolean reset) {
            if (reset) {
                this.resetToDefault();
            } else {
                SquareFragment.this.currentBitmap = this.fadeEdges(fadeWidth, SquareFragment.this.currentBitmap);
                this.postInvalidate();
            }
        }

        // Fades each edge of the bitmap into transparency over the given width
        private Bitmap fadeEdges(int fadeWidth, Bitmap bitmap) {
            if (bitmap != null && !bitmap.isRecycled()) {
                Bitmap mask;
                try {
                    // If the full-size mask cannot be created, half size and then quarter size are
                    // tried.
                    mask = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
                } catch (Exception exception) {
                    try {
                        mask = Bitmap.createBitmap(bitmap.getWidth() / 2, bitmap.getHeight() / 2, Bitmap.Config.ARGB_8888);
                    } catch (Exception exception1) {
                        mask = Bitmap.createBitmap(bitmap.getWidth() / 4, bitmap.getHeight() / 4, Bitmap.Config.ARGB_8888);
                    }
                }

                Canvas maskCanvas = new Canvas(mask);
                Paint maskPaint = new Paint();
                maskPaint.setColor(Color.WHITE);
                Rect size = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
                // A white fill goes under the photo, so transparent parts of it come out white.
                maskCanvas.drawRect(size, maskPaint);
                maskCanvas.drawBitmap(bitmap, null, size, maskPaint);
                Paint fadePaint = new Paint();
                int width = bitmap.getWidth();
                int height = bitmap.getHeight();
                fadePaint.setShader(new LinearGradient(0.0F, 0.0F, (float) fadeWidth, 0.0F, 16777215, Color.WHITE, Shader.TileMode.CLAMP));
                // DST_IN keeps the pixels already drawn and scales their alpha by the gradient.
                // The four strips, each fadeWidth wide, fade the left, right, top and bottom
                // edges, and the corners pass through two strips. With fadeWidth 200, the left
                // strip covers x from 0 to 200.
                fadePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
                maskCanvas.drawRect(0.0F, 0.0F, (float) fadeWidth, (float) height, fadePaint);
                fadePaint.setShader(new LinearGradient((float) (width - fadeWidth), 0.0F, (float) width, 0.0F, Color.WHITE, 16777215, Shader.TileMode.CLAMP));
                maskCanvas.drawRect((float) (width - fadeWidth), 0.0F, (float) width, (float) height, fadePaint);
                fadePaint.setShader(new LinearGradient(0.0F, 0.0F, 0.0F, (float) fadeWidth, 16777215, Color.WHITE, Shader.TileMode.CLAMP));
                maskCanvas.drawRect(0.0F, 0.0F, (float) width, (float) fadeWidth, fadePaint);
                fadePaint.setShader(new LinearGradient(0.0F, (float) (height - fadeWidth), 0.0F, (float) height, Color.WHITE, 16777215, Shader.TileMode.CLAMP));
                maskCanvas.drawRect(0.0F, (float) (height - fadeWidth), (float) width, (float) height, fadePaint);
                return mask;
            } else {
                return bitmap;
            }
        }

        /**
         * Drops every effect by putting the base photo back in currentBitmap.
         */
        private void resetToDefault() {
            SquareFragment.this.currentBitmap = SquareFragment.this.defaultBitmap;
            this.postInvalidate();
        }

        /**
         * Draws currentBitmap into a box inset by thickness with a shadow of blur thickness.
         * Nonzero dx or dy shrink the box by their magnitude on both opposite sides, whatever
         * their sign. The shadow layer is skipped in the layout editor's edit mode.
         */
        private Bitmap drawRoundedBox(int width, int height, float radius, float thickness, float dx, float dy, int shadowColor, int boxColor) {
            Bitmap mask = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(mask);
            RectF maskRect = new RectF(thickness, thickness, (float) width - thickness, (float) height - thickness);
            if (dy > 0.0F) {
                maskRect.top += dy;
                maskRect.bottom -= dy;
            } else if (dy < 0.0F) {
                maskRect.top += Math.abs(dy);
                maskRect.bottom -= Math.abs(dy);
            }

            if (dx > 0.0F) {
                maskRect.left += dx;
                maskRect.right -= dx;
            } else if (dx < 0.0F) {
                maskRect.left += Math.abs(dx);
                maskRect.right -= Math.abs(dx);
            }

            Paint paint = new Paint();
            paint.setAntiAlias(true);
            paint.setColor(boxColor);
            paint.setStyle(Paint.Style.FILL);
            if (!this.isInEditMode()) {
                paint.setShadowLayer(thickness, dx, dy, shadowColor);
            }

            canvas.drawRoundRect(maskRect, radius, radius, paint);
            canvas.drawBitmap(SquareFragment.this.currentBitmap, null, maskRect, paint);
            return mask;
        }

        /**
         * Sets single or tiled mode and gets a blurred photo from the cache for the level and
         * radius. It stores the level the cache reports, then centres the result to cover the
         * square and crops its tile source. If the cache returns null, squareBitmap becomes null
         * and onDraw draws no background, though the mode has changed.
         */
        public void applySquareMask(int level, boolean tiled, int radius) {
            if (this.blurCache == null) {
                this.blurCache = new BlurCache();
            }

            if (tiled) {
                this.mode = MODE_TILED;
            } else {
                this.mode = MODE_BLUR;
            }

            this.squareBitmap = this.blurCache.blur(SquareFragment.this.photoBitmap, level, radius);
            Logger.log("mBitmapSquare " + String.valueOf(SquareFragment.this.photoBitmap) + "___ " + this.squareBitmap);
            this.blurLevel = this.blurCache.getLevel();
            if (this.squareBitmap != null) {
                this.centerMatrix(this.bitmapMatrix, (float) this.squareBitmap.getWidth(), (float) this.squareBitmap.getHeight());
                this.computeFitRect((float) this.squareBitmap.getWidth(), (float) this.squareBitmap.getHeight());
                this.postInvalidate();
            }

        }

        /**
         * Crops a centred region with an aspect set by imageScaleX and imageScaleY, both 1 here,
         * so the crop is the largest centred square. A 1600 by 1200 background gives a 1200
         * square, so sourceRect is (200,0,1400,1200).
         */
        void computeFitRect(float bitmapWidth, float bitmapHeight) {
            float cropHeight;
            float cropWidth;
            if (SquareFragment.this.imageScaleX * bitmapWidth / SquareFragment.this.imageScaleY < bitmapHeight) {
                cropHeight = SquareFragment.this.imageScaleX * bitmapWidth / SquareFragment.this.imageScaleY;
                cropWidth = bitmapWidth;
            } else {
                cropWidth = SquareFragment.this.imageScaleY * bitmapHeight / SquareFragment.this.imageScaleX;
                cropHeight = bitmapHeight;
            }

            int sourceLeft = (int) ((bitmapWidth - cropWidth) / 2.0F);
            int sourceTop = (int) ((bitmapHeight - cropHeight) / 2.0F);
            this.sourceRect.set(sourceLeft, sourceTop, (int) ((float) sourceLeft + cropWidth), (int) ((float) sourceTop + cropHeight));
        }

        /**
         * Fit mode 0 takes the largest centred square. Mode 1 takes the largest centred region
         * with the photo's aspect. For a 1600 by 1200 photo, the ratio is 1.333. On a 1000 by 1000
         * background that is not below 1, so the height is 1000 / 1.333 = 750 and sourceRect is
         * (0,125,1000,875).
         */
        void computeCropRect(float bitmapWidth, float bitmapHeight) {
            int sourceRight;
            int sourceBottom;
            int sourceLeft;
            int sourceTop;
            if (this.fitMode == 0) {
                float sourceWidth = Math.min(bitmapWidth, bitmapHeight);
                sourceLeft = (int) ((bitmapWidth - sourceWidth) / 2.0F);
                sourceTop = (int) ((bitmapHeight - sourceWidth) / 2.0F);
                sourceRight = (int) ((float) sourceLeft + sourceWidth);
                sourceBottom = (int) ((float) sourceTop + sourceWidth);
                this.sourceRect.set(sourceLeft, sourceTop, sourceRight, sourceBottom);
            } else {
                float scaleFactor = this.bitmapWidth / this.bitmapHeight;
                if (scaleFactor < bitmapWidth / bitmapHeight) {
                    float sourceWidth = scaleFactor * bitmapHeight;
                    sourceLeft = (int) ((bitmapWidth - sourceWidth) / 2.0F);
                    sourceTop = 0;
                    sourceRight = (int) ((float) sourceLeft + sourceWidth);
                    sourceBottom = (int) bitmapHeight;
                } else {
                    float sourceHeight = bitmapWidth / scaleFactor;
                    sourceLeft = 0;
                    sourceTop = (int) ((bitmapHeight - sourceHeight) / 2.0F);
                    sourceRight = (int) bitmapWidth;
                    sourceBottom = (int) ((float) sourceTop + sourceHeight);
                }

                this.sourceRect.set(sourceLeft, sourceTop, sourceRight, sourceBottom);
            }

        }

        /**
         * Crops the current photo to the given box, clamping right and bottom to the photo size
         * and skipping empty boxes. left and top are not clamped, so they must be 0 or more, or
         * Bitmap.createBitmap throws. The old bitmap is recycled when a new one was made. The
         * layout and guides are then rebuilt and the photo refitted.
         */
        public void cropBitmap(int left, int top, int right, int bottom) {
            Bitmap bitmap = SquareFragment.this.currentBitmap;
            if ((float) right > this.bitmapWidth) {
                right = (int) this.bitmapWidth;
            }

            if ((float) bottom > this.bitmapHeight) {
                bottom = (int) this.bitmapHeight;
            }

            int width = right - left;
            if (width > 0) {
                int height = bottom - top;
                if (height > 0) {
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB_MR1) {
                        SquareFragment.this.currentBitmap = BlurCache.cropBitmap(bitmap, left, top, width, height, false);
                    } else {
                        SquareFragment.this.currentBitmap = Bitmap.createBitmap(bitmap, left, top, width, height);
                    }

                    if (bitmap != SquareFragment.this.currentBitmap) {
                        bitmap.recycle();
                    }

                    this.bitmapHeight = (float) SquareFragment.this.currentBitmap.getHeight();
                    this.bitmapWidth = (float) SquareFragment.this.currentBitmap.getWidth();
                    this.boundsRect.set(0.0F, 0.0F, this.bitmapWidth, this.bitmapHeight);
                    this.buildGuides();
                    this.resetGuides();
                    this.applyTransform(0);
                }
            }
        }

        // 0 fits, 1 fills, 2 and 3 rotate, 4 and 5 flip the image
        public void applyTransform(int type) {
            // Types 2 to 5 add to imageMatrix about the photo's current centre, so rotations and
            // flips build up; other type values change nothing but still trigger a redraw.
            PointF midPoint = this.getCenterPoint();
            float scaleFactor;
            if (type == 0) {
                this.imageMatrix.reset();
                // Same fit as buildGuides: the whole photo is centred inside the square with its
                // longer side touching.
                scaleFactor = Math.min((float) this.viewWidth / this.bitmapWidth, (float) this.viewHeight / this.bitmapHeight);
                float dx = (float) this.offsetX + ((float) this.viewWidth - this.bitmapWidth * scaleFactor) / 2.0F;
                float dy = (float) this.offsetY + ((float) this.viewHeight - this.bitmapHeight * scaleFactor) / 2.0F;
                this.imageMatrix.postScale(scaleFactor, scaleFactor);
                this.imageMatrix.postTranslate(dx, dy);
            } else if (type == 1) {
                this.centerMatrix(this.imageMatrix, this.bitmapWidth, this.bitmapHeight);
            } else if (type == 3) {
                this.imageMatrix.postRotate(-90.0F, midPoint.x, midPoint.y);
            } else if (type == 2) {
                this.imageMatrix.postRotate(90.0F, midPoint.x, midPoint.y);
            } else if (type == 4) {
                this.imageMatrix.postScale(-1.0F, 1.0F, midPoint.x, midPoint.y);
            } else if (type == 5) {
                this.imageMatrix.postScale(1.0F, -1.0F, midPoint.x, midPoint.y);
            }

            this.postInvalidate();
        }

        /**
         * Scales so the bitmap covers the square and centres it. A 1600 by 1200 bitmap in a 1080
         * square takes max(0.675, 0.9) = 0.9, giving 1440 by 1080 at dx = (1080 - 1440) / 2 = -180
         * and dy = 0.
         */
        void centerMatrix(Matrix matrix, float bitmapWidth, float bitmapHeight) {
            matrix.reset();
            float scaleFactor = Math.max((float) this.viewWidth / bitmapWidth, (float) this.viewHeight / bitmapHeight);
            float dx = (float) this.offsetX + ((float) this.viewWidth - bitmapWidth * scaleFactor) / 2.0F;
            float dy = (float) this.offsetY + ((float) this.viewHeight - bitmapHeight * scaleFactor) / 2.0F;
            Log.d("setMatrixCenter ", " " + dx + "__" + dy);
            matrix.postScale(scaleFactor, scaleFactor);
            matrix.postTranslate(dx, dy);
        }

        /**
         * Maps the bitmap's centre through imageMatrix. The returned PointF is reused on every
         * call, so callers read it before calling again.
         */
        PointF getCenterPoint() {
            if (this.centerPoint == null) {
                this.centerPoint = new PointF();
            }

            if (this.centerPoints == null) {
                this.centerPoints = new float[2];
            }

            this.centerPoints[0] = this.bitmapWidth / 2.0F;
            this.centerPoints[1] = this.bitmapHeight / 2.0F;
            this.imageMatrix.mapPoints(this.centerPoints);
            this.centerPoint.set(this.centerPoints[0], this.centerPoints[1]);
            return this.centerPoint;
        }

        /**
         * Tests the point against the box around the mapped photo, so for a rotated photo the
         * corners just outside the image still count as hits.
         */
        public boolean containsPoint(float pointX, float pointY) {
            this.boundsRect.set(0.0F, 0.0F, this.bitmapWidth, this.bitmapHeight);
            this.touchPoint[0] = pointX;
            this.touchPoint[1] = pointY;
            this.imageMatrix.mapRect(this.boundsRect);
            return this.boundsRect.contains(pointX, pointY);
        }

        @Override
        public boolean onTouchEvent(final MotionEvent event) {
            // First refreshes bottomBarOpen: no panel clears it, a sticker or text panel sets it,
            // and any other panel leaves it as it was. While it is set, every event is consumed
            // without moving the photo. Otherwise both gesture detectors get the event. A down
            // outside the photo returns false so the gesture is not taken.
            Fragment menuFragment = SquareFragment.this.getActivity().getSupportFragmentManager().findFragmentById(id.square_bottombar);

            if (menuFragment == null) {
                SquareFragment.this.bottomBarOpen = false;

            } else if (menuFragment instanceof StickerFragment || menuFragment instanceof TextStyleFragment || menuFragment instanceof OpacityFragment || menuFragment instanceof TextSettingsFragment) {
                Logger.log("onTouchEvent " + menuFragment + "__" + SquareFragment.this.bottomBarOpen);
                SquareFragment.this.bottomBarOpen = true;
            }

            if (SquareFragment.this.bottomBarOpen) {
                return true;
            } else {
                Logger.log("onTouchEvent ");
                SquareFragment.this.scaleDetector.onTouchEvent(event);
                this.rotationDetector.onTouchEvent(event);
                int action = event.getAction();
                switch (action & MotionEvent.ACTION_MASK) {
                    case MotionEvent.ACTION_DOWN:
                        float touchX = event.getX();
                        float touchY = event.getY();
                        if (this.containsPoint(touchX, touchY)) {
                            this.touchX = touchX;
                            this.touchY = touchY;
                            this.activePointerId = event.getPointerId(0);
                            break;
                        } else {
                            return false;
                        }

                    case MotionEvent.ACTION_MOVE:
                        try {
                            // Pans by the active pointer's movement since the last event. If that
                            // pointer is gone, findPointerIndex gives -1 and the exception from
                            // reading it is caught and printed.
                            int pointerIndex = event.findPointerIndex(this.activePointerId);
                            touchX = event.getX(pointerIndex);
                            touchY = event.getY(pointerIndex);
                            this.imageMatrix.postTranslate(touchX - this.touchX, touchY - this.touchY);
                            this.touchX = touchX;
                            this.touchY = touchY;
                        } catch (Exception exc) {
                            exc.printStackTrace();
                        }
                        break;

                    case MotionEvent.ACTION_POINTER_UP:
                        // Lifting one finger ends the rotation step. If the lifted finger was the
                        // one driving the pan, the other of the first two pointers takes over from
                        // its own position, so the photo does not jump.
                        this.snapped = false;
                        this.currentAngle = 0.0F;
                        int pointerIndex = (action & MotionEvent.ACTION_POINTER_INDEX_MASK) >> MotionEvent.ACTION_POINTER_INDEX_SHIFT;
                        if (event.getPointerId(pointerIndex) == this.activePointerId) {
                            int newPointerIndex = pointerIndex == 0 ? 1 : 0;
                            this.touchX = event.getX(newPointerIndex);
                            this.touchY = event.getY(newPointerIndex);
                            this.activePointerId = event.getPointerId(newPointerIndex);
                        }
                        break;

                    case MotionEvent.ACTION_UP:
                        this.snapped = false;
                        this.activePointerId = -1;
                        break;

                    case MotionEvent.ACTION_CANCEL:
                        this.snapped = false;
                        this.activePointerId = -1;
                        break;
                }
                this.postInvalidate();
                return true;
            }
        }

        /**
         * Reads the rounded angle from the matrix's scale-x and skew-x terms. Skew-x holds minus
         * the sine, so a matrix built with postRotate(30) reads -30; uniform scaling does not
         * change the result.
         */
        float getRotation(Matrix matrix) {
            matrix.getValues(this.matrixValues);
            double radians = Math.atan2((double) this.matrixValues[1], (double) this.matrixValues[0]);
            return (float) Math.round(Math.toDegrees(radians));
        }

        private class ScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // The factor is the change since the previous scale event, clamped to 0.1 to 5
                // each step and applied about the photo's centre, so the total zoom is the product
                // of these steps. Both branches do the same.
                SquareView.this.scaleFactor = detector.getScaleFactor();
                PointF midPoint;
                if (detector.isInProgress()) {
                    SquareView.this.scaleFactor = Math.max(0.1F, Math.min(SquareView.this.scaleFactor, 5.0F));
                    midPoint = SquareView.this.getCenterPoint();
                    SquareView.this.imageMatrix.postScale(SquareView.this.scaleFactor, SquareView.this.scaleFactor, midPoint.x, midPoint.y);
                    SquareView.this.invalidate();
                } else {
                    SquareView.this.scaleFactor = Math.max(0.1F, Math.min(SquareView.this.scaleFactor, 5.0F));
                    midPoint = SquareView.this.getCenterPoint();
                    SquareView.this.imageMatrix.postScale(SquareView.this.scaleFactor, SquareView.this.scaleFactor, midPoint.x, midPoint.y);
                    SquareView.this.invalidate();
                }

                return true;
            }
        }
    }
}
