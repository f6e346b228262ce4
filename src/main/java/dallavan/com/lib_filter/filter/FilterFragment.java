/*
 * Shows an image with a horizontal strip of ten expandable filter groups and lets the user preview
 * and save one filter. buildFilterGroups asks FilterResManager for each group id 0–9 and wraps its
 * FilterRes entries as FilterItem children. A child tap looks the same filter up again from the
 * group and item indexes and runs it asynchronously on the untouched source bitmap, and
 * ProcessedCallback puts the result in the preview. Save copies the preview and passes the copy to
 * OnBitmapReadyListener, preferring the target fragment, then pops the back stack. The bitmaps and
 * listener live in fields set by newInstance, which retained instance keeps across activity
 * recreation.
 */
package dallavan.com.lib_filter.filter;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import dallavan.com.lib_filter.R;
import dallavan.com.lib_filter.filter.adapter.horizontal.HorizontalFilterAdapter;
import dallavan.com.lib_filter.filter.callback.FilterDoneCallback;
import dallavan.com.lib_filter.filter.callback.FilterResultCallback;
import dallavan.com.lib_filter.filter.expandable.ExpandableAdapter;
import dallavan.com.lib_filter.filter.gpu.FilterRes;
import dallavan.com.lib_filter.filter.gpu.FilterResManager;
import dallavan.com.lib_filter.filter.gpu.GPUFilterHelper;
import dallavan.com.lib_filter.filter.model.FilterGroup;
import dallavan.com.lib_filter.filter.model.FilterItem;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FilterFragment extends Fragment implements View.OnClickListener,
        HorizontalFilterAdapter.OnItemClickListener
        , ExpandableAdapter.ExpandCollapseListener
{

    /**
     * Receives the saved bitmap; at save time it is replaced by the target fragment when one is
     * set.
     */
    private OnBitmapReadyListener readyListener;

    private RecyclerView recyclerView;
    private ImageView exitButton;
    private LinearLayoutCompat saveButton;

    private ImageView imageView;
    private RelativeLayout contentLayout;
    /**
     * The unfiltered input. Every filter is applied to this rather than to the preview, so
     * choosing a second filter replaces the first instead of stacking on it.
     */
    private Bitmap sourceBitmap;
    /**
     * What the image view currently shows and what save copies; it starts as the same object as
     * sourceBitmap and is swapped for each filtered result.
     */
    private Bitmap previewBitmap;
    /**
     * Asset-relative icon paths, one per group index, filled by populateIconPaths and read by
     * buildFilterGroups.
     */
    public ArrayList<String> iconPaths = new ArrayList<>();

    /**
     * Reassigned for every group in buildFilterGroups, so each FilterGroup owns its own list.
     */
    List<FilterItem> filterItems;
    private HorizontalFilterAdapter adapter;
    private ArrayList<FilterGroup> filterGroups;
    private Map<Integer, ArrayList<FilterRes>> filterCache = new HashMap<>();
    private FilterRes selectedFilter;

    /**
     * Reassigned by every loadFilters call; after buildFilterGroups it holds the last loaded
     * group's filters (id 9), which is the list handed to the adapter.
     */
    private ArrayList<FilterRes> filters = new ArrayList<>();

    /**
     * The manager from the most recent loadFilters or onItemClick call.
     */
    private FilterResManager filterPack;

    private AdView adView;

    /**
     * Passes the bitmap and listener through fields rather than a Bundle; the retained instance
     * set in onCreate is what keeps them across activity recreation.
     */
    public static FilterFragment newInstance(Bitmap bitmap,
                                             OnBitmapReadyListener readyListener) {
        FilterFragment f = new FilterFragment();
        f.sourceBitmap = bitmap;
        f.readyListener = readyListener;
        // a screen that opens the filter is found again by the fragment manager once the activity is recreated
        if (readyListener instanceof Fragment) {
            f.setTargetFragment((Fragment) readyListener, 0);
        }
        return f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // the pictures stay with the fragment when the activity is recreated on a turn
        setRetainInstance(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_filter, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Keeps the soft keyboard hidden while this screen is shown.
        getActivity().getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        // Order matters: the image loader must be initialised before parent holders display
        // thumbnails, icon paths must exist before buildFilterGroups indexes them 0–9, and views
        // must be bound before the image and recycler are set up.
        configureImageLoader();
        populateIconPaths();
        bindViews();
        setupAd();
        showSourceImage();
        setupRecycler();
    }

    /**
     * Resets the preview to the original, so a save before any filter is picked copies the
     * unfiltered image.
     */
    private void showSourceImage() {
        imageView.setImageBitmap(sourceBitmap);
        previewBitmap = sourceBitmap;
    }

    /**
     * Replaces filters with a new list holding getRes(0) through getRes(getCount() - 1) for the
     * given id, in order, and leaves filterPack pointing at that id; a count of zero gives an
     * empty group.
     */
    private void loadFilters(int id) {
        filters = new ArrayList<>();
        filters.clear();
        filterPack = new FilterResManager(getContext(), id, "");
        int numberFilter = filterPack.getCount();

        for (int i = 0; i < numberFilter; i++) {
            filters.add(filterPack
                    .getRes(i));
        }

    }

    /**
     * Loads a banner ad into the layout's ad view; onDestroyView destroys it.
     */
    private void setupAd() {
        adView = (AdView) getView().findViewById(R.id.adView_filter);
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        adView.loadAd(adRequest);
    }

    @Override
    public void onDestroyView() {
        // Destroyed before the view hierarchy goes so the ad view releases its resources; this
        // relies on setupAd having run in onViewCreated.
        adView.destroy();
        super.onDestroyView();
    }

    /**
     * Groups are rebuilt here, so the FilterResManager lookups for all ten groups run on each view
     * creation.
     */
    private void setupRecycler() {
        filterGroups = buildFilterGroups();
        adapter = new HorizontalFilterAdapter(getActivity(), filterGroups, filters)
                .setOnItemClickListener(this);
        adapter.setExpandCollapseListener(this);

        recyclerView.setAdapter(adapter);

        // Horizontal and not reversed, so group 0 sits at the start of the strip.
        recyclerView.setLayoutManager(
                new LinearLayoutManager(getActivity(),
                        LinearLayoutManager.HORIZONTAL, false));

    }

    /**
     * Looks up the views and routes exit and save taps to onClick.
     */
    private void bindViews() {
        recyclerView = (RecyclerView) getView().findViewById(
                R.id.recycle_filter);


        imageView = (ImageView) getView().findViewById(
                R.id.img_filter);
        contentLayout = (RelativeLayout) getView().findViewById(
                R.id.content_main_filter);

        exitButton = (ImageView) getView().findViewById(
                R.id.btn_filter_exit);
        saveButton = (LinearLayoutCompat) getView().findViewById(
                R.id.btn_filter_save);

        exitButton.setOnClickListener(this);
        saveButton.setOnClickListener(this);
    }

    @NonNull
    private ArrayList<FilterGroup> buildFilterGroups() {
        final ArrayList<FilterGroup> groups = new ArrayList<>();

        for (int i = 0; i <= 9; i++) {
            filterItems = new ArrayList<>();

            switch (i) {
                case 0:
                    loadFilters(0);
                    for (int j = 0; j < filters.size(); j++) {
                        FilterItem item = new FilterItem();
                        item.setFilterRes(filters
                                .get(j));
                        filterItems.add(item);
                    }

                    break;
                case 1:
                    loadFilters(1);
                    for (int j = 0; j < filters.size(); j++) {
                        FilterItem item = new FilterItem();
                        item.setFilterRes(filters
                                .get(j));
                        filterItems.add(item);
                    }
                    break;
                case 2:
                    loadFilters(2);
                    for (int j = 0; j < filters.size(); j++) {
                        FilterItem item = new FilterItem();
                        item.setFilterRes(filters
                                .get(j));
                        filterItems.add(item);
                    }
                    break;
                case 3:
                    loadFilters(3);
                    for (int j = 0; j < filters.size(); j++) {
                        FilterItem item = new FilterItem();
                        item.setFilterRes(filters
                                .get(j));
                        filterItems.add(item);
                    }
                    break;
                case 4:
                    loadFilters(4);
                    for (int j = 0; j < filters.size(); j++) {
                        FilterItem item = new FilterItem();
                        item.setFilterRes(filters
                                .get(j));
                        filterItems.add(item);
                    }
                    break;
                case 5:
                    loadFilters(5);
                    for (int j = 0; j < filters.size(); j++) {
                        FilterItem item = new FilterItem();
                        item.setFilterRes(filters
                                .get(j));
                        filterItems.add(item);
                    }
                    break;
                case 6:
                    loadFilters(6);
                    for (int j = 0; j < filters.size(); j++) {
                        FilterItem item = new FilterItem();
                        item.setFilterRes(filters
                                .get(j));
                        filterItems.add(item);
                    }
                    break;
                case 7:
                    loadFilters(7);
                    for (int j = 0; j < filters.size(); j++) {
                        FilterItem item = new FilterItem();
                        item.setFilterRes(filters
                                .get(j));
                        filterItems.add(item);
                    }
                    break;
                case 8:
                    loadFilters(8);
                    for (int j = 0; j < filters.size(); j++) {
                        FilterItem item = new FilterItem();
                        item.setFilterRes(filters
                                .get(j));
                        filterItems.add(item);
                    }
                    break;
                case 9:
                    loadFilters(9);
                    for (int j = 0; j < filters.size(); j++) {
                        FilterItem item = new FilterItem();
                        item.setFilterRes(filters
                                .get(j));
                        filterItems.add(item);
                    }
                    break;

            }

            // A group's position in the list equals the FilterResManager id used above, and
            // onItemClick relies on this.
            FilterGroup group = new FilterGroup();
            group.setItems(filterItems);
            group.setIconPath(iconPaths.get(i));
            groups.add(group);
        }
        return groups;
    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        // adapter exists here because Fragment calls onViewCreated, and so setupRecycler, before
        // onViewStateRestored; the bundle is passed on so the adapter can restore its own state.
        adapter.onRestoreInstanceState(savedInstanceState);

    }

    @Override
    public void onItemClick(int groupIndex, int itemIndex) {
        // The group index is used directly as the manager id, matching loadFilters(i) in
        // buildFilterGroups, so itemIndex addresses the same list the tapped child came from; for
        // example, the third child of group 2 resolves to getRes(2) for id 2.
        filterPack = new FilterResManager(getContext(), groupIndex, "");
        selectedFilter = filterPack
                .getRes(itemIndex);

        // The done callback does nothing; the preview update happens in ProcessedCallback.
        applyFilter(new FilterDoneCallback() {
            @Override
            public void onDone() {

            }
        });
    }

    /**
     * Does nothing when the source is missing or recycled. Otherwise the filtered bitmap arrives
     * later through ProcessedCallback, which wraps the given done callback.
     */
    private void applyFilter(FilterDoneCallback callback) {
        if (sourceBitmap == null || sourceBitmap.isRecycled()) {
            return;
        }

        // Always filters sourceBitmap with selectedFilter; the two null arguments are passed to
        // the helper as they are.
        GPUFilterHelper.applyFilterAsync(getActivity(),
                sourceBitmap,
                selectedFilter,
                null,
                null,
                new ProcessedCallback(callback));
    }

    @Override
    public void onGroupExpanded(int groupIndex) {

    }

    @Override
    public void onGroupCollapsed(int groupIndex) {

    }

    /**
     * Bridges the helper's result callback to the fragment: it notifies the done callback, then
     * makes the processed bitmap the preview that is shown and saved.
     */
    class ProcessedCallback implements FilterResultCallback {
        private FilterDoneCallback callback;

        ProcessedCallback(FilterDoneCallback callback) {
            this.callback = callback;
        }

        @Override
        public void onResult(Bitmap processedBitmap) {

            callback.onDone();
            previewBitmap = processedBitmap;
            imageView.setImageBitmap(previewBitmap);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Exit leaves without notifying the listener.
        if (id == R.id.btn_filter_exit) {
            getActivity().getSupportFragmentManager().popBackStack();
        } else if (id == R.id.btn_filter_save) {
            // Copy the current preview into a new bitmap
            Bitmap bmOverlay = Bitmap.createBitmap(previewBitmap.getWidth(),
                    previewBitmap.getHeight(), Bitmap.Config.ARGB_8888);

            // The copy has the preview's size and ARGB_8888 and is drawn at the origin with a
            // default Paint, so the listener gets a bitmap separate from the one on screen.
            Canvas canvas = new Canvas(bmOverlay);

            canvas.drawBitmap(previewBitmap, 0, 0, new Paint());

            // Checks that the copy is a distinct, usable bitmap before handing it over.
            if (bmOverlay != previewBitmap && bmOverlay != null
                    && !bmOverlay.isRecycled()) {
                // The target fragment is preferred because after activity recreation it is the
                // live instance, while the field may still hold the one passed to newInstance; the
                // cast relies on newInstance only setting a target that is itself the listener.
                if (getTargetFragment() != null) {
                    readyListener = (OnBitmapReadyListener) getTargetFragment();
                }
                // The back stack is popped only after a listener has received the bitmap; with no
                // listener the screen stays open.
                if (readyListener != null) {
                    readyListener.onBitmapReady(bmOverlay);
                    getActivity().getSupportFragmentManager().popBackStack();
                }


            }
        }
    }

    /*get all icon*/
    public void populateIconPaths() {
        iconPaths.clear();
        for (int i = 0; i <= 9; i++) { // populate icon path
            iconPaths.add("filter/icon/f" + i + ".png");
        }
    }

    /**
     * Sets global ImageLoader defaults: a 200 ms fade-in, no memory or disk cache, a LIFO queue so
     * the most recently requested images load first, and thread priority 3. It runs on every view
     * creation.
     */
    private void configureImageLoader() {
        DisplayImageOptions defaultOptions = new DisplayImageOptions.Builder()
                .displayer(new com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer(200))
                .cacheOnDisk(false).cacheInMemory(false).build();
        ImageLoaderConfiguration.Builder builder = new ImageLoaderConfiguration.Builder(getActivity());
        builder.threadPriority(3);
        builder.denyCacheImageMultipleSizesInMemory();
        builder.tasksProcessingOrder(QueueProcessingType.LIFO);
        builder.defaultDisplayImageOptions(defaultOptions);

        ImageLoader.getInstance().init(builder.build());
    }

    /**
     * Implemented by the screen that opens this fragment, to receive the saved copy.
     */
    public interface OnBitmapReadyListener {
        void onBitmapReady(Bitmap bitmap);
    }
}
