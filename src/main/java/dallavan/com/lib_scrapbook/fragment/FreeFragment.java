package dallavan.com.lib_scrapbook.fragment;

import android.Manifest;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import dallavan.com.lib_filter.filter.FilterFragment;
import dallavan.com.lib_scrapbook.R;
import dallavan.com.lib_scrapbook.AssetRegistry;
import dallavan.com.lib_scrapbook.adapter.BackgroundAdapter;
import dallavan.com.lib_scrapbook.adapter.FrameAdapter;
import dallavan.com.lib_scrapbook.adapter.IconAdapter;
import dallavan.com.lib_scrapbook.adapter.LayoutAdapter;
import dallavan.com.lib_scrapbook.customview.dialog.ExitDialog;
import dallavan.com.lib_scrapbook.customview.border.BorderProvider;
import dallavan.com.lib_scrapbook.customview.border.FrameCallback;
import dallavan.com.lib_scrapbook.customview.layout.BackgroundItem;
import dallavan.com.lib_scrapbook.customview.layout.BackgroundProvider;
import dallavan.com.lib_scrapbook.customview.layout.BaseMaterial;
import dallavan.com.lib_scrapbook.customview.layout.FreeView;
import dallavan.com.lib_scrapbook.customview.layout.IgnoreRecycleImageView;
import dallavan.com.lib_scrapbook.customview.layout.ItemStyle;
import dallavan.com.lib_scrapbook.utils.DisplayUtils;
import dallavan.com.lib_scrapbook.utils.ScaledBitmapLoader;
import dallavan.com.photoeditor.bitmap.BitmapBlur;
import dallavan.com.photoeditor.custom.view.dialog.LoadingDialog;
import dallavan.com.photoeditor.custom.view.square.BlurCache;
import dallavan.com.photoeditor.util.BitmapUtils;

import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class FreeFragment extends ScrapbookFragment implements FilterFragment.OnBitmapReadyListener, BackgroundAdapter.OnItemSelectListener, FrameAdapter.OnFrameSelectListener, IconAdapter.OnIconClickListener, LayoutAdapter.OnLayoutSelectListener, BgFragment.OnBgDoneListener, FrameFragment.OnFrameDoneListener, BlurFragment.OnBlurListener, StickerFragment.OnStickerDoneListener, LayoutFragment.OnLayoutDoneListener, ExitDialog.ExitListener {
    protected final int progressMax = 100;
    private List<Bitmap> bitmapList = new ArrayList<>();
    private List<String> imagePaths = new ArrayList<>();
    private Handler handler = new Handler();
    private final int pickRequestCode = 1888;
    private final int unusedCode = 65303;
    private DisplayMetrics displayMetrics;
    private List<String> bgList;
    private Bitmap blurBitmap;
    private Bitmap bgBitmap;
    private Bitmap pickedBitmap;
    private Boolean fastMode = false;
    private Float defaultOpacity = 0.2f;
    private BackgroundItem bgItem;
    private int bgScaleType;
    private BorderProvider borderProvider;
    private Handler ratioHandler;
    private FrameCallback frameCallback;
    /**
     * Passed to exportBitmap when saving.
     */
    private final int maxSaveSize = 960;

    private SaveListener saveListener;

    private ImageView bgButton;
    private ImageView layoutButton;
    private ImageView frameButton;
    private ImageView blurButton;
    private ImageView stickerButton;
    private ImageView scaleButton;
    private ImageView saveButton;
    private ImageView filterButton;
    private ImageView exitButton;
    private FreeView freeView;
    private FrameLayout container;
    private ItemStyle stickerBorderRes;
    private RelativeLayout.LayoutParams containerParams;


    private int availWidth;
    private int squareSize;
    private float ratio;
    private int canvasWidth;
    private int canvasHeight;
    private IgnoreRecycleImageView recycleImage;
    private RelativeLayout loadingView;
    private ArrayList<String> pathBuffer;
    private AdView adView;

    private ArrayList<Integer> indexList = new ArrayList<>();
    private int layoutIndex = -1;

    protected List<String> extraPaths;
    private boolean highMemory = false;

    private RelativeLayout topBar;
    private List<String> borderList;
    private List<String> layoutList;
    private List<String> stickerList;

    private ImageView randomButton;
    /**
     * A percentage from 0 to 100, divided by 100 before being passed to applyBlur.
     */
    public static int opacity = 30 ;

    /**
     * The listener lives in a field, not in the arguments, so it is lost when the system recreates
     * the fragment; onCreate then falls back to the host activity. The caller's Bundle is modified
     * and must not be null.
     */
    public static FreeFragment newInstance(Bundle args, ArrayList<String> imagePaths, SaveListener saveListener) {
        FreeFragment fragment = new FreeFragment();
        fragment.saveListener = saveListener;
        args.putStringArrayList("image_paths", imagePaths);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        imagePaths = getArguments().getStringArrayList("image_paths");
        // recreated by the system: the host activity listens for the save
        if (saveListener == null && getActivity() instanceof SaveListener) saveListener = (SaveListener) getActivity();
    }

    public FreeFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        return inflater.inflate(R.layout.fragment_free, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // opacity is static and shared by every instance. It is reset here so a previous editor's
        // blur strength does not carry over.
        opacity = 30;
        bgScaleType = 0;
        loadAdView();
        // This must run before LoadBitmapTask starts, because sizeForCount reads highMemory on the
        // worker thread.
        checkMemoryClass();
        initImageLoader(getActivity());
        new LoadBitmapTask().execute();
    }

    private void loadAdView() {
        adView = (AdView) getView().findViewById(R.id.free_adView);
        com.google.android.gms.ads.AdRequest adRequest = new com.google.android.gms.ads.AdRequest.Builder()
                .build();
        adView.loadAd(adRequest);
    }

    @Override
    public void onDestroyView() {
        adView.destroy();
        super.onDestroyView();
    }

    @Override
    protected void initViews() {
        findView(R.id.free_btn_bg).setOnClickListener(this);
        findView(R.id.free_btn_bg).setOnClickListener(this);
        findView(R.id.free_btn_layout).setOnClickListener(this);
        findView(R.id.btn_frame).setOnClickListener(this);
        findView(R.id.btn_blur).setOnClickListener(this);
        findView(R.id.btn_sticker).setOnClickListener(this);
        findView(R.id.btn_scale).setOnClickListener(this);
        findView(R.id.btn_free_filter).setOnClickListener(this);

        loadingView = (RelativeLayout) findView(R.id.free_container_loading);
        filterButton = (ImageView) findView(R.id.img_free_filter);
        exitButton = (ImageView) findView(R.id.free_exit);
        saveButton = (ImageView) findView(R.id.free_save);
        randomButton = (ImageView) findView(R.id.img_random);
        freeView = (FreeView) findView(R.id.free_view);
        container = (FrameLayout) findView(R.id.container_free);

        bgButton = (ImageView) findView(R.id.img_free_bg);
        layoutButton = (ImageView) findView(R.id.img_free_layout);
        frameButton = (ImageView) findView(R.id.img_free_frame);
        blurButton = (ImageView) findView(R.id.img_free_blur);
        stickerButton = (ImageView) findView(R.id.img_free_sticker);
        scaleButton = (ImageView) findView(R.id.img_free_scale);

        exitButton.setOnClickListener(this);
        saveButton.setOnClickListener(this);
        randomButton.setOnClickListener(this);

        topBar= (RelativeLayout) findView(R.id.topbar);
        scaleButton.setImageResource(R.drawable.ic_ratio_45);
        containerParams = (RelativeLayout.LayoutParams) container.getLayoutParams();

        // Despite the name, this is the vertical room for the canvas: the screen height minus
        // 250dp, in pixels.
        availWidth = DisplayUtils.dpToPx(getActivity(),DisplayUtils.getScreenHeightDp(getActivity()) - 250);
        squareSize = DisplayUtils.getScreenWidthPx(getActivity())- DisplayUtils.dpToPx(getActivity(),8);
        // The canvas starts square, with its side set by the smaller of availWidth and squareSize.
        // For example, 780 and 704 give 704×704.
        if(availWidth > (int) (squareSize + 0.5f)) {
            containerParams.topMargin = DisplayUtils.dpToPx(getActivity(), 50);
            FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) freeView.getLayoutParams();
            lp.width = squareSize;
            lp.height = (int) (squareSize + 0.5f);
            ratio= 1f;
            canvasWidth = lp.width;
            canvasHeight = lp.height;
        }else {
            containerParams.topMargin = DisplayUtils.dpToPx(getActivity(), 50);
            FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) freeView.getLayoutParams();
            lp.width = (int) (availWidth + 0.5f);
            lp.height = availWidth;
            ratio= 1f;
            canvasWidth = lp.width;
            canvasHeight = lp.height;
        }


    }

    private void loadBitmaps() {

        for (int i = 0; i < imagePaths.size(); i++) {
            // Every image is decoded at the same size, which depends on the total count. This runs
            // on the AsyncTask worker thread.
            bitmapList.add(new ScaledBitmapLoader(getActivity()).loadScaledBitmap(imagePaths.get(i), sizeForCount(imagePaths.size())));
        }
    }

    // Decode size per image, smaller when more images share the canvas or memory is low
    public int sizeForCount(int count) {
        int size;
        switch (count) {
            case 1:
                return highMemory ? 960 : 800;
            case 2:
                return highMemory ? 800 : 600;
            case 3:
                return highMemory ? 700 : 500;
            case 4:
                return highMemory ? 600 : 400;
            case 5:
                return highMemory ? 520 : 340;
            case 6:
                return highMemory ? 460 : 300;
            case 7:
                return highMemory ? 450 : 300;
            case 8:
                return highMemory ? 430 : 280;
            case 9:
                return highMemory ? 400 : 260;
            // A count of 0, or more than 9, falls back to 612 whatever the memory class. For
            // example, 3 images on a high-memory device decode at 700.
            default:
                size = 612;
                break;
        }
        return size;
    }


    private void checkMemoryClass() {
        ActivityManager activityManager = (ActivityManager)getActivity().getSystemService(Context.ACTIVITY_SERVICE);
        // getMemoryClass is the per-app heap limit in megabytes. Anything at or below 32 counts as
        // low memory and gets smaller decode sizes.
        if(activityManager.getMemoryClass() <=32){
            highMemory = false;
        }else {
            highMemory = true;
        }
        Log.d("xxxxxxx"," "+activityManager.getMemoryClass());
    }

    public void loadLayoutList(int photoCount) {
         // For example, a count of 3 reads the key layoutPrefix+"3".
         layoutList = AssetRegistry.assetLists.get(AssetRegistry.layoutPrefix + photoCount);
    }

    class LoadBitmapTask  extends  AsyncTask<Void,Void,Void> {
        ProgressDialog progressDialog = LoadingDialog.create(getActivity(), null);
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            loadingView.setVisibility(View.VISIBLE);

        }


        @Override
        protected Void doInBackground(Void... params) {


            loadBitmaps();
            Log.d("LoadBitmapFromPath "," 111");
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            Log.d("LoadBitmapFromPath "," 222");
            // Runs on the main thread because it touches freeView.
            applyBitmaps();
            loadingView.setVisibility(View.GONE);

        }
    }

    private void applyBitmaps() {
        Log.d("withTemplateAndCollage "," " +bitmapList.size());
        if (bitmapList.size() > 0) {

            // The count, bitmaps and border are set before rebuildLayout so the rebuild uses them.
            // The canvas size is applied after the rebuild, as in applyComposeIndex.
            freeView.pieceCount = bitmapList.size();
            freeView.setBitmapList(bitmapList);
            freeView.setStickerBorderRes(stickerBorderRes);
            freeView.rebuildLayout();
            freeView.setComposeIndex(0);
            freeView.setCanvasSize(canvasWidth, canvasHeight);
            freeView.invalidate();

        }
    }

    @Override
    public void onLayoutSelected(int index) {
        Log.d("applyLayout "," " + index);
        layoutIndex =index;
        applyLayoutWithDialog(index);
    }

    @Override
    public void onItemSelected(int position) {
        applyBackground(position);
    }

    @Override
    public void onFrameSelected(int position) {
        applyBorder(position);
    }

    @Override
    public void restoreTopBar() {
        returnToEditor();

    }

    @Override
    public void onIconClick(String path) {
        Bitmap bitmap  =  BitmapUtils.loadAsset(getResources(), path);
        freeView.setBitmap(bitmap);
        getChildFragmentManager().popBackStack();
    }

    @Override
    public void onClick(View v) {

        int id = v.getId();
        if (id == R.id.free_btn_bg) {
            // Each menu button shows its pressed icon, then restores it and opens the menu 100 ms
            // later, so the press is visible first.
            bgButton.setImageResource(R.drawable.ic_bg_press);

            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    bgButton.setImageResource(R.drawable.ic_bg);

                    showBgMenu();


                }
            }, 100);
        } else if (id == R.id.free_btn_layout) {
            layoutButton.setImageResource(R.drawable.ic_layout_press);

            handler.postDelayed(new Runnable() {
                @Override
                public void run() {

                    layoutButton.setImageResource(R.drawable.ic_layout);
                    showLayoutMenu();

                }
            }, 100);
        } else if (id == R.id.btn_frame) {
            frameButton.setImageResource(R.drawable.ic_frame_press);

            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    frameButton.setImageResource(R.drawable.ic_frame);
                    showBorderMenu();

                }
            }, 100);
        } else if (id == R.id.btn_blur) {
            blurButton.setImageResource(R.drawable.ic_blur_press);
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    blurButton.setImageResource(R.drawable.ic_blur);
                    showBlurMenu();
                }
            }, 100);
        } else if (id == R.id.btn_sticker) {
            stickerButton.setImageResource(R.drawable.ic_sticker_press);

            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    stickerButton.setImageResource(R.drawable.ic_sticker);
                    showStickerMenu();
                }
            }, 100);
        } else if (id == R.id.btn_scale) {
            toggleScale();
        } else if (id == R.id.btn_free_filter) {
            // getBitmapFilter is null until a piece is selected. Filtering needs a piece, so a
            // toast is shown instead.
            if(freeView.getBitmapFilter()!= null){
                filterButton.setImageResource(R.drawable.ic_filter_free_press);

                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        filterButton.setImageResource(R.drawable.ic_filter_free);
                        // FilterFragment goes into the activity's fragment manager, not the child
                        // manager, so onReady looks for it there and pops it there.
                        getActivity().getSupportFragmentManager().beginTransaction().setCustomAnimations(R.anim.free_slide_right_enter,R.anim.free_slide_left_exit,R.anim.free_slide_left_enter,R.anim.free_slide_left_exit).add(R.id.content_main_free, FilterFragment.newInstance(freeView.getBitmapFilter(), FreeFragment.this))
                .addToBackStack(FilterFragment.class.getSimpleName()).commit();
                        Log.d("setFilter ","input bitmap    " + freeView.getBitmapFilter());

                    }
                }, 100);
            }else {
                Toast.makeText(getActivity(),R.string.done_select,Toast.LENGTH_SHORT).show();
            }

        } else if (id == R.id.free_save) {
            saveButton.setImageResource(R.drawable.ic_save_press);

            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    saveButton.setImageResource(R.drawable.ic_save);
                }
            }, 100);
            // The export runs at once on the main thread. It does not wait for the 100 ms icon
            // restore above.
            Bitmap bitmap = freeView.exportBitmap(maxSaveSize);
            Log.d("savebitmap "," "+bitmap.getWidth()+"__"+bitmap.getHeight());
            // With no listener the exported bitmap is dropped.
            if (saveListener != null) saveListener.onSaved(bitmap);

        } else if (id == R.id.free_exit) {
            exitButton.setImageResource(R.drawable.ic_back_press);
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    exitButton.setImageResource(R.drawable.ic_back_free);

                    ExitDialog exitDialog = new ExitDialog(getActivity(), FreeFragment.this);
                    exitDialog.setCancelable(false);
                    exitDialog.show();

                }
            }, 100);

        }else if (id == R.id.img_random){
            randomButton.setImageResource(R.drawable.bt_random_press);

            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    randomButton.setImageResource(R.drawable.bt_random);
                }
            }, 100);
            Random random = new Random();
            // With more than one piece the draw is 0 to 4; otherwise it is 0 to 1.
            int photoCount = freeView.getStickerFreeCount();
            int index = 0;
            int currentIndex = freeView.getComposeIndex();
            Log.d("currentIndex "," " +currentIndex);
            // Pick a random layout, stepping past the one currently shown
            if (photoCount > 1) {
                index = random.nextInt(5);
                // A draw equal to the shown layout moves one up. For example, current 2 and draw 2
                // gives 3, and current 4 and draw 4 gives 5.
                if (index == currentIndex) {
                    index++;
                    if (index > 5) {
                        index = index - 2;
                    }
                }
            } else {
                index = random.nextInt(2);
                if(index == currentIndex){
                    index++;
                    if (index > 2) {
                        index = index - 2;
                    }
                }
            }
            layoutIndex = index;
            applyLayoutWithDialog(index);
        }
    }

    @Override
    public void onExitClicked() {

        getActivity().finish();
    }

    @Override
    public void onBitmapReady(Bitmap bitmap) {
            if(bitmap != null) {
                freeView.setFilter(bitmap);
            }
    }


    private void applyLayoutWithDialog(int index) {
        final ProgressDialog dialog = LoadingDialog.create(getActivity(), null);
        dialog.show();
        // Block touches while the layout is rebuilt
        getActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        // The 300 ms delay lets the loading dialog draw before the rebuild blocks the main thread.
        // Touches stay blocked until 100 ms after the rebuild, about 400 ms in all.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                applyComposeIndex(index);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        dialog.dismiss();
                        getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                    }
                }, 100);
            }
        }, 300);
    }


    private void applyComposeIndex(int index) {
        // The step order matches applyBitmaps: index, rebuild, canvas size, then redraw.
        freeView.setComposeIndex(index);

        freeView.rebuildLayout();
        freeView.setCanvasSize(canvasWidth, canvasHeight);
        freeView.invalidate();
    }

    /**
     * This must match the nine background groups that showBgMenu lists, or selected positions will
     * not line up.
     */
    public int getBackgroundCount() {
        return 9;
    }

    private void applyBackground(int position) {
        fastMode = false;
        // position indexes the provider's items, so it must be below getBackgroundCount. Choosing
        // a background leaves blur mode.
        bgItem = new BackgroundProvider(getActivity(), getBackgroundCount()).getItems().get(position);
        refreshBackground();
        Log.d("setBGIteam "," " + bgScaleType);
        freeView.setBackground(bgItem, bgScaleType);

        if (bgItem.getImagePath() != null && !"".equals(bgItem.getImagePath())) {

            freeView.setBackground(bgItem, canvasWidth, canvasHeight, bgScaleType);
        }

    }

    private void refreshBackground() {
        Log.d("current_bgScaleType "," " + bgScaleType);
        freeView.setBackground(bgItem,bgScaleType);
        if ((bgItem.getImagePath() != null && !"".equals(bgItem.getImagePath())) || (bgItem.getFramePath() != null && !"".equals(bgItem.getFramePath()))) {
            freeView.setBackground(bgItem, canvasWidth, canvasHeight, bgScaleType);
        } else {
            freeView.setBackground(bgItem, canvasWidth, canvasHeight, bgScaleType);
        }
    }

    private void showBgMenu() {
        ArrayList<String> list = new ArrayList<>();
        for (int i = 1 ; i <= 9 ; i++) {
            // Keys run from bgPrefix+1 to bgPrefix+9, matching getBackgroundCount. Each list needs
            // at least five entries, because entry 4 is the thumbnail.
            bgList = AssetRegistry.assetLists.get(AssetRegistry.bgPrefix + i);
            list.add(bgList.get(4));
            Log.d("addFramentBg "," " +list.get(i-1));
        }
        // Opening the menu applies background 0 straight away.
        applyBackground(0);
        topBar.startAnimation(AnimationUtils.loadAnimation(getActivity(),R.anim.free_topbar_down));
        topBar.setVisibility(View.GONE);
        getChildFragmentManager().beginTransaction().setCustomAnimations(R.anim.free_menu_up,R.anim.free_menu_down,R.anim.free_menu_pop_enter,R.anim.free_menu_pop_exit).add(R.id.bottombar_free, BgFragment.newInstance(null,list,this,this))
                .addToBackStack("").commit();

    }

    private void showLayoutMenu() {
        // Layout choices depend on how many bitmaps freeView holds, via the layoutPrefix+count
        // key.
        loadLayoutList(freeView.getCountBitmapFromList());
        topBar.startAnimation(AnimationUtils.loadAnimation(getActivity(),R.anim.free_topbar_down));
        topBar.setVisibility(View.GONE);
        getChildFragmentManager().beginTransaction().setCustomAnimations(R.anim.free_menu_up,R.anim.free_menu_down,R.anim.free_menu_pop_enter,R.anim.free_menu_pop_exit).add(R.id.bottombar_free, LayoutFragment.newInstance(null,this,this,layoutList))
                .addToBackStack("").commit();

    }

    private void showBorderMenu() {
        ArrayList<String> list = new ArrayList<>();
        for (int i = 1 ; i <= 9 ; i++) {
            // Each border list needs at least two entries, because entry 1 is the thumbnail.
            borderList = AssetRegistry.assetLists.get(AssetRegistry.borderPrefix + i);
            list.add(borderList.get(1));
            Log.d("addFramentBg "," " +list.get(i-1));
        }
        topBar.startAnimation(AnimationUtils.loadAnimation(getActivity(),R.anim.free_topbar_down));
        topBar.setVisibility(View.GONE);
        getChildFragmentManager().beginTransaction().setCustomAnimations(R.anim.free_menu_up,R.anim.free_menu_down,R.anim.free_menu_pop_enter,R.anim.free_menu_pop_exit).add(R.id.bottombar_free, FrameFragment.newInstance(null,this,this,list))
                .addToBackStack("").commit();

    }


    private void applyBorder(final int index) {
        borderProvider = new BorderProvider(getActivity(),9);
        BaseMaterial borderItem = null;
        if(borderProvider!= null){
           borderItem =  borderProvider.getBorderAt(index);
        }
        if(borderItem != null) {
            // The material is cast to ItemStyle, so border items must be of that type. It is kept
            // in a field and handed to freeView.
            stickerBorderRes = (ItemStyle)borderItem;
            freeView.setStickerBorderRes(stickerBorderRes);
        }
    }


    /**
     * Never called from the shown code. A ratio of 0 gives a 50dp bottom margin; any other value
     * gives 120dp. The top margin is always 50dp.
     */
    private void updateContainerMargins(int ratio) {
        if (container != null) {
            RelativeLayout.LayoutParams oldParams = (RelativeLayout.LayoutParams) container.getLayoutParams();
            if (ratio == 0) {
                oldParams.setMargins(0, DisplayUtils.dpToPx(getActivity(), 50), 0, DisplayUtils.dpToPx(getActivity(), 50));
            } else {
                oldParams.setMargins(0, DisplayUtils.dpToPx(getActivity(), 50), 0, DisplayUtils.dpToPx(getActivity(), 120));
            }
            container.setLayoutParams(oldParams);
        }
    }

    private void toggleScale() {

        // Toggles between 1:1 and 1.25, where the height is 1.25 times the width. The exact float
        // comparison holds because only the literals 1f and 1.25f are ever assigned to ratio.
        if (ratio == 1f) {
            scaleButton.setImageResource(R.drawable.ic_ratio_press_11);
            setCanvasRatio(1.25f);
        }else if (ratio == 1.25f) {
            scaleButton.setImageResource(R.drawable.ic_ratio_45);
            setCanvasRatio(1f);
        }
        // setCanvasRatio has already redrawn the blur at defaultOpacity. Running it again with the
        // user's opacity makes the user's strength the one that stays.
        if(fastMode){
            applyBlur(opacity/100f);
        }

        freeView.rebuildLayout();
        freeView.setCanvasSize(canvasWidth,canvasHeight);
    }

    private void setCanvasRatio(float newRatio) {
        ratioHandler= new Handler();
        ratio = newRatio ;
        if(fastMode) {

        }
        else {

        }
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) freeView.getLayoutParams();

        // If the canvas height at this ratio fits in availWidth, the width stays squareSize.
        // Otherwise the height is capped at availWidth and the width shrinks to keep the ratio.
        // For example, with availWidth 780, squareSize 704 and ratio 1.25, the height would be
        // 880, which is over 780, so the canvas becomes 624×780.
        if(availWidth > (int) (squareSize * ratio + 0.5f)) {
            params.width = squareSize;
            // bgScaleType is 0 for the square canvas and 1 for the 1.25 ratio.
            params.height = (int) (squareSize* ratio + 0.5f);
            if (ratio == 1f) {
                bgScaleType = 0;
            } else{
                bgScaleType =1;
            }

        }
        else{

            params.width = (int) (availWidth / ratio + 0.5f);
            params.height = availWidth;
            if (ratio == 1f) {
                bgScaleType = 0;
            } else{
                bgScaleType =1;
            }

        }
        // Other code reads canvasWidth and canvasHeight as the current canvas size, so they must
        // follow every change to the layout params.
        canvasWidth = params.width;
        canvasHeight = params.height;
        freeView.setLayoutParams(params);

        refreshCanvas();

        ratioHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                freeView.setFrameCallback(frameCallback);
            }
        }, 5);
    }

    private void refreshCanvas() {
        // In fast mode this always blurs at defaultOpacity (0.2), not at the user's opacity.
        if (fastMode) {
            applyBlur(defaultOpacity);
        } else {
            if (bgItem != null) {
                refreshBackground();
            }
        }
    }

    private void pickImage() {

        // READ_EXTERNAL_STORAGE is checked from API 16. Without the permission the picker is not
        // opened.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            if (ActivityCompat.checkSelfPermission(getActivity(),Manifest.permission.READ_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED) {
                requestPermission(Manifest.permission.READ_EXTERNAL_STORAGE, getString(R.string.permission_read_storage_rationale), PERMISSION_REQUEST_CODE);
                return;
            }
        }
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        // The picked image comes back in onActivityResult under pickRequestCode.
        startActivityForResult(Intent.createChooser(intent, getString(R.string.select_picture)), pickRequestCode);
    }

    private void applyBlur(float strength) {


        // The blur source is the picked image if there is one. Otherwise it is the first loaded
        // bitmap, scaled to 400×400.
        if (bitmapList != null && bitmapList.size() > 0) {
            Log.i("luca", "bgBitmap == null || bgBitmap.isRecycled()");
            if (pickedBitmap == null) {
                if (bitmapList.get(0) != null && !bitmapList.get(0).isRecycled()) {
                    blurBitmap = BlurCache.scaleBitmap(bitmapList.get(0), 400, 400, true);
                }
            } else {
                blurBitmap = pickedBitmap;

            }
            // With no picked image and no usable first bitmap, the current background is left
            // unchanged.
            if (blurBitmap == null) return;
            Log.d("blurBitmap "," 1111"+blurBitmap.getHeight() + "__" + blurBitmap.getWidth());
            bgBitmap = BlurCache.scaleBitmap(blurBitmap, 400, 400, true);

            // The blur radius is 55 × strength, truncated. An opacity of 30 gives 16, and 100
            // gives 55. A strength of 0 skips the blur and keeps only the 400×400 scale.
            if (strength != 0) {
                bgBitmap = BitmapBlur.blur(bgBitmap, (int) (55 * strength), true);

            }
            if (bgBitmap != null && !bgBitmap.isRecycled()) {
                BitmapDrawable background = new BitmapDrawable(getResources(), bgBitmap);
                background.setDither(true);
                freeView.setBackgroundDrawable(background,bgBitmap);

            }
        }

    }

    @Override
    public void onReady() {
        // The back order is: an ImageFragment in the child content slot, then the activity's
        // FilterFragment, then an open bottom menu, and otherwise the exit dialog. Any other child
        // content fragment makes this a no-op.
        final Fragment childContent = getChildFragmentManager().findFragmentById(R.id.content_main_free);
        Fragment activityContent = getActivity().getSupportFragmentManager().findFragmentById(R.id.content_main_free);
        final Fragment bottomMenu = getChildFragmentManager().findFragmentById(R.id.bottombar_free);
        Log.d("fragmentxxx "," "+childContent);
        if (childContent != null) {
            if (childContent instanceof ImageFragment) {
                getChildFragmentManager().popBackStack();
            }
        }
        else if (activityContent != null && activityContent instanceof FilterFragment) {
            getActivity().getSupportFragmentManager().popBackStack();
        } else if (bottomMenu != null) {
            if (bottomMenu instanceof BgFragment) {
                closeMenuShowTopBar();
            } else if (bottomMenu instanceof LayoutFragment) {
                closeMenuShowTopBar();
            }else if (bottomMenu instanceof FrameFragment) {
                closeMenuShowTopBar();
            }else if (bottomMenu instanceof BlurFragment) {
                closeMenuShowTopBar();
            }else if (bottomMenu instanceof StickerFragment) {
                closeMenuShowTopBar();
            }
        }else {
            ExitDialog exitDialog = new ExitDialog(getActivity(),this);
            exitDialog.setCancelable(false);
            exitDialog.show();
        }

    }

    private void closeMenuShowTopBar() {
        // Pops only the top bottom menu.
        getChildFragmentManager().popBackStack();
        topBar.startAnimation(AnimationUtils.loadAnimation(getActivity(),R.anim.free_topbar_up));
        topBar.setVisibility(View.VISIBLE);

    }

    @Override
    public void onBgDone() {
        returnToEditor();
    }

    @Override
    public void onDismiss() {
        returnToEditor();
    }

    @Override
    public void onDone() {
        returnToEditor();
    }

    @Override
    public void onExit() {
        returnToEditor();
    }

    @Override
    public void onBlurSelected(int value) {
        // value is a percentage. It is stored in the static field so ratio changes and a picked
        // image reuse it.
        opacity = value;
        applyBlur(opacity/100f);
    }

    @Override
    public void onPreviewClick() {
        pickImage();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {

            if (requestCode == pickRequestCode) {


                // data is expected to be present when the result is OK.
                String filePath = BitmapUtils.getRealPath(getActivity(), data.getData());

                displayMetrics = new DisplayMetrics();
                getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

                // The picked image is decoded at screen width, then becomes the blur source ahead
                // of the loaded photos.
                pickedBitmap = new ScaledBitmapLoader(getActivity()).loadScaledBitmap(filePath,displayMetrics.widthPixels);
                Log.d("mBitmaPick "," " +pickedBitmap);
                applyBlur(opacity/100f);

            }
        }
    }


    private void showStickerMenu() {
        ArrayList<String> list = new ArrayList<>();
        for (int i = 1 ; i <= 12 ; i++) {
            // Twelve sticker groups, each shown by its first entry.
            stickerList = AssetRegistry.assetLists.get(AssetRegistry.stickerKey + i);
            list.add(stickerList.get(0));
            Log.d("lisStickerIcon "," " + list.get(0));
        }
        topBar.startAnimation(AnimationUtils.loadAnimation(getActivity(),R.anim.free_topbar_down));
        topBar.setVisibility(View.GONE);
        getChildFragmentManager().beginTransaction().setCustomAnimations(R.anim.free_menu_up,R.anim.free_menu_down,R.anim.free_menu_pop_enter,R.anim.free_menu_pop_exit).add(R.id.bottombar_free, StickerFragment.newInstance(null,list,this,this))
                .addToBackStack("").commit();

    }


    private void showBlurMenu() {
        // fastMode makes later ratio changes redraw the blur instead of the background item.
        fastMode = true;
        applyBlur(opacity/100f);
        // The background item is cleared with scale type 2 while the blurred drawable stays.
        freeView.setBackground(null, canvasWidth, canvasHeight, 2);
        topBar.startAnimation(AnimationUtils.loadAnimation(getActivity(),R.anim.free_topbar_down));
        topBar.setVisibility(View.GONE);
        Log.d("NHANH","run");
        // blurBitmap is null here if no source bitmap was available.
        getChildFragmentManager().beginTransaction().setCustomAnimations(R.anim.free_menu_up,R.anim.free_menu_down,R.anim.free_menu_pop_enter,R.anim.free_menu_pop_exit).add(R.id.bottombar_free, BlurFragment.newInstance(null,this,blurBitmap))
                .addToBackStack("").commit();

    }

    private void returnToEditor() {
        // Shared by every menu's done or dismiss callback. It pops one child back-stack entry and
        // brings the top bar back.
        getChildFragmentManager().popBackStack();
        topBar.startAnimation(AnimationUtils.loadAnimation(getActivity(),R.anim.free_topbar_up));
        topBar.setVisibility(View.VISIBLE);

    }


    public interface SaveListener {
        void onSaved(Bitmap bitmap);
    }


    public enum BgRatio {
        BG_11 , BG_54 , BG_NOFG
    }
}
