/*
 * Blends a texture or noise overlay onto the shared source bitmap using GPU filters. The "overlay"
 * argument picks which GPUFilterManager fills a horizontal picker, and the first entry is applied
 * at mix 0.4 to match the seek bar's starting 40 of 100. Picking another entry rebuilds the filter
 * at the current strength; moving the seek bar changes only the mix. Save applies the same filter
 * type, overlay bitmap and strength to the full source bitmap off-screen. The result goes to
 * BitmapHolder.resultBitmap, OverlayListener is notified, and the fragment pops itself.
 */
package dallavan.com.photoeditor.fragment;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import dallavan.com.lib_filter.filter.gpu.FilterRes;
import dallavan.com.lib_filter.filter.gpu.GPUFilterManager;
import dallavan.com.lib_filter.filter.gpu.GPUFilterRes;
import dallavan.com.lib_filter.filter.gpu.GPUFilterUtils;
import dallavan.com.lib_filter.filter.gpu.GPUImageView;
import dallavan.com.lib_filter.filter.gpu.ResManager;
import dallavan.com.lib_filter.filter.gpu.base.EmptyFilter;
import dallavan.com.lib_filter.filter.listener.OnFilterFinishedListener;
import dallavan.com.photoeditor.adapter.OverlayAdapter;
import dallavan.com.photoeditor.common.BitmapHolder;
import dallavan.com.photoeditor.util.Logger;

import com.dawn.auroral.effect.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;

public class OverlayFragment extends BaseFragment implements View.OnClickListener, OverlayAdapter.OnOverlayChangedListener, DiscreteSeekBar.OnProgressChangeListener {
    /**
     * Called after a saved result has been stored in BitmapHolder.resultBitmap and before this
     * fragment is popped.
     */
    public interface OverlayListener {
        void onOverlayApplied();
    }

    private DiscreteSeekBar strengthSeekBar;
    private Bitmap filterBitmap, sourceBitmap;
    private Bitmap cachedBitmap;
    /**
     * Set only by newInstance and not kept in the arguments; an instance created through the empty
     * constructor has no listener, and onFilterSaved then stores the result without notifying or
     * popping.
     */
    private OverlayListener listener;

    private String overlayType;

    private GPUFilterManager filterSource;
    private ArrayList<FilterRes> filterList;

    private OverlayAdapter filterAdapter;
    private GPUImageView gpuView;
    private RecyclerView filterRecycler;
    private GPUFilterRes selectedFilter;
    private AdView adView;
    private RelativeLayout containerLayout;
    private int initialProgress = 225;
    /**
     * Mix level from 0.0 to 1.0, shared by the preview, picker changes and save; it starts at 0.4
     * to match the seek bar's 40.
     */
    private float strength = 0.4f;

    public OverlayFragment() {
    }

    /**
     * The arguments must hold the "overlay" string read in setupFilters.
     */
    public static OverlayFragment newInstance(Bundle args, OverlayListener listener) {
        OverlayFragment fragment = new OverlayFragment();

        fragment.listener = listener;
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fm_overlay, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Views must be bound first, because the loaders after it use gpuView, the recycler and
        // the ad view.
        bindViews();

        // The image is set before setupFilters so the first filter renders onto the source bitmap.
        loadSourceImage();

        loadAds();

        setupFilters();

    }

    private void loadAds() {
        adView = (AdView) getView().findViewById(R.id.overlay_adView);
        AdRequest adRequest = new AdRequest.Builder().build();

        adView.loadAd(adRequest);
    }

    private void setupFilters() {
        // Defaults to null; the "TEXTURE".equals(...) form keeps a null type from throwing in the
        // comparison.
        overlayType = getArguments().getString("overlay", null);
        Logger.log("initRecyclerView " + overlayType);
        if ("TEXTURE".equals(overlayType)) {
            filterSource = new GPUFilterManager(getActivity(), 5);
            setupRecyclerView(filterSource);
        } else if ("NOISE".equals(overlayType)) {
            filterSource = new GPUFilterManager(getActivity(), 6);

            setupRecyclerView(filterSource);
        }

        // The first resource becomes the initial selection; list entries are cast to GPUFilterRes
        // to get the overlay bitmap and filter type.
        selectedFilter = (GPUFilterRes) filterList.get(0);
        filterBitmap = selectedFilter.getOverlayBitmap();
        gpuView.setFilter(GPUFilterUtils.createFilter(getActivity(), selectedFilter.getFilterType(), filterBitmap));
        // 0.4 is the same strength the seek bar shows at progress 40 out of 100.
        gpuView.getFilter().setMix(0.4F);
        gpuView.requestRender();
    }


    /**
     * Resources are copied in index order, so adapter position n is manager index n;
     * onOverlayChanged relies on this when it calls filterList.get(newPosition).
     */
    private void setupRecyclerView(ResManager filterSource) {
        int filterCount = filterSource.getCount();
        Logger.log("initRecyclerView " + filterCount);
        filterList = new ArrayList<>();

        for (int i = 0; i < filterCount; i++) {
            filterList.add(this.filterSource.getRes(i));
            Logger.log("initRecyclerView " + filterList.get(i).getName());
        }

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(),
                LinearLayoutManager.HORIZONTAL, false);
        filterRecycler.setLayoutManager(layoutManager);

        filterAdapter = new OverlayAdapter(getContext(), filterList).setOnOverlayChangedListener(this);
        filterRecycler.setAdapter(filterAdapter);

    }

    private void bindViews() {
        filterRecycler = (RecyclerView) getView().findViewById(R.id.overlay_recycler);
        strengthSeekBar = (DiscreteSeekBar) getView().findViewById(R.id.overlay_seekbar);
        gpuView = (GPUImageView) getView().findViewById(R.id.img_overlay_gpu);
        containerLayout = (RelativeLayout) getView().findViewById(R.id.container_overlay);

        getView().findViewById(R.id.btn_overlay_exit).setOnClickListener(this);
        getView().findViewById(R.id.btn_overlay_save).setOnClickListener(this);

        // A max of 100 makes value / 100 span 0.0 to 1.0; the starting progress of 40 maps to 0.4.
        strengthSeekBar.setMax(100);
        strengthSeekBar.setProgress(40);
        strengthSeekBar.setOnProgressChangeListener(this);
    }

    @Override
    public void onReady() {

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void loadSourceImage() {
        // Reads the static holder, so the caller must set BitmapHolder.sourceBitmap before showing
        // this fragment.
        sourceBitmap = BitmapHolder.sourceBitmap;
        gpuView.setImage(sourceBitmap);
    }

    @Override
    public void onOverlayChanged(int oldPosition, int newPosition) {
        // A fresh filter is built for each pick, and the current strength is reapplied, so a
        // slider set to 75 keeps 0.75 on the new overlay.
        selectedFilter = (GPUFilterRes) filterList.get(newPosition);
        filterBitmap = selectedFilter.getOverlayBitmap();
        gpuView.setFilter(GPUFilterUtils.createFilter(getActivity(), selectedFilter.getFilterType(), filterBitmap));
        gpuView.getFilter().setMix(strength);
        gpuView.requestRender();

    }

    @Override
    public void onStartTrackingTouch(DiscreteSeekBar seekBar) {

    }

    @Override
    public void onProgressChanged(DiscreteSeekBar seekBar, int value, boolean fromUser) {
        // Guards against progress events arriving before any filter is set on the view.
        if (gpuView.getFilter() != null) {
            // For example, a value of 75 gives a strength of 0.75.
            strength = value / 100.0f;
            gpuView.getFilter().setMix(strength);
            gpuView.requestRender();
        }
    }

    @Override
    public void onStopTrackingTouch(DiscreteSeekBar seekBar) {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_overlay_exit:
                getActivity().getSupportFragmentManager().popBackStack();
                break;
            case R.id.btn_overlay_save:

                // A separate filter instance is built for the full-size render, so the preview's
                // filter is left untouched; the result comes back through the callback.
                final EmptyFilter saveFilter = GPUFilterUtils.createFilter(getActivity(), selectedFilter.getFilterType(), filterBitmap);
                saveFilter.setMix(strength);

                GPUFilterUtils.applyFilter(sourceBitmap, saveFilter, new OnFilterFinishedListener() {
                    @Override
                    public void onFilterFinished(Bitmap resultBitmap) {
                        onFilterSaved(resultBitmap);
                    }
                });
                break;
            default:
                break;
        }
    }

    protected void onFilterSaved(Bitmap resultBitmap) {
        // A null or recycled result is ignored, and the screen stays open.
        if (resultBitmap != null && !resultBitmap.isRecycled()) {
            BitmapHolder.resultBitmap = resultBitmap;

            // isAdded() guards against the callback arriving after the fragment has been removed,
            // when getActivity() would no longer give a usable host.
            if (listener != null && isAdded()) {
                listener.onOverlayApplied();
                getActivity().getSupportFragmentManager().popBackStack();
            }
        }
    }

    @Override
    public void onDestroyView() {
        // The ad view is destroyed before the view hierarchy is torn down in super.
        adView.destroy();
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
