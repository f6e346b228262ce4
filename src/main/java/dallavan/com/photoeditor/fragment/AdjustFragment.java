/*
 * Runs a photo adjustment screen. Seven tool icons choose which adjustment the one shared seek bar
 * controls. Each slider change finds or adds the matching GPU filter inside a single FilterGroup
 * shown by a GPUImageView, then asks the view to redraw. Each tool keeps its own slider value,
 * which is stored when a drag ends and restored when its icon is tapped. Saving renders the source
 * bitmap with the current filter group through FilterRenderer, stores the result in
 * BitmapHolder.resultBitmap, notifies the AdjustListener and pops the fragment.
 */
package dallavan.com.photoeditor.fragment;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import dallavan.com.lib_filter.filter.FilterRanges;
import dallavan.com.lib_filter.filter.callback.BitmapCallback;
import dallavan.com.lib_filter.filter.gpu.FilterRenderer;
import dallavan.com.lib_filter.filter.gpu.GPUImageView;
import dallavan.com.lib_filter.filter.gpu.adjust.BrightnessFilter;
import dallavan.com.lib_filter.filter.gpu.adjust.ContrastFilter;
import dallavan.com.lib_filter.filter.gpu.adjust.ExposureFilter;
import dallavan.com.lib_filter.filter.gpu.adjust.FadeFilter;
import dallavan.com.lib_filter.filter.gpu.adjust.HueFilter;
import dallavan.com.lib_filter.filter.gpu.adjust.SaturationFilter;
import dallavan.com.lib_filter.filter.gpu.adjust.WhiteBalanceFilter;
import dallavan.com.lib_filter.filter.gpu.base.EmptyFilter;
import dallavan.com.lib_filter.filter.gpu.core.FilterGroup;
import dallavan.com.lib_filter.filter.gpu.effect.SharpenFilter;
import dallavan.com.photoeditor.common.BitmapHolder;
import dallavan.com.photoeditor.util.Logger;

import com.dawn.auroral.effect.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.LinkedList;
import java.util.List;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;

/**
 * The fragment is both the click listener and the seek bar listener, so the chosen tool and the
 * slider value meet in this one object.
 */
public class AdjustFragment extends BaseFragment implements View.OnClickListener, DiscreteSeekBar.OnProgressChangeListener {
    private GPUImageView gpuView;

    private Bitmap originalBitmap;

    private boolean hasInteracted = false;
    private ImageView icon1,icon2,icon3,icon4,icon5,icon6,icon7;
    private FilterGroup filterGroup;

    private float scale;

    private Bitmap sourceBitmap;
    private Bitmap displayBitmap;
    private AdjustListener listener;

    private DiscreteSeekBar seekBar;


    /**
     * Stays 0 until a tool icon is tapped. onProgressChanged and onStopTrackingTouch treat 0 the
     * same as 1, so the slider drives brightness by default, which matches icon1 being shown
     * pressed in initViews.
     */
    private int selectedTool = 0;
    /**
     * These hold the last stored slider value for tools 1 to 7, in the order of selectedTool. They
     * are written only in onStopTrackingTouch and read back in onClick when the tool is selected
     * again.
     */
    private int toolProgress1 = 50;
    private int toolProgress2 = 50;
    private int toolProgress3 = 50;
    private int toolProgress4 = 50;
    private int toolProgress5 =50;
    /**
     * Tools 6 and 7 start at 0 rather than at the midpoint 50, so the first time either is tapped
     * the slider jumps to its left end.
     */
    private int toolProgress6 =0;
    private int toolProgress7 =0;



    private AdView adView;

    /**
     * The listener is put straight on the instance rather than into arguments. If the framework
     * rebuilds the fragment through its no-argument constructor, listener is null and the save
     * callback stores the result without closing the screen.
     */
    public static AdjustFragment newInstance(AdjustListener listener) {
        AdjustFragment fragment = new AdjustFragment();
        fragment.listener = listener;
        return fragment;
    }

    private LinearLayout toolPanel;


    private RelativeLayout mainPanel, adjustContainer;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fm_adjust, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initViews must run first, because loadImages uses the gpuView field that initViews looks
        // up.
        initViews();
        loadAd();
        loadImages();
    }

    private void initViews() {

        icon1 = (ImageView) getView().findViewById(R.id.img_adjust_1);
        icon2 = (ImageView) getView().findViewById(R.id.img_adjust_2);
        icon3 = (ImageView) getView().findViewById(R.id.img_adjust_3);
        icon4 = (ImageView) getView().findViewById(R.id.img_adjust_4);
        icon5 = (ImageView) getView().findViewById(R.id.img_adjust_5);
        icon6 = (ImageView) getView().findViewById(R.id.img_adjust_6);
        icon7 = (ImageView) getView().findViewById(R.id.img_adjust_7);

        getView().findViewById(R.id.btn_adjust_exit).setOnClickListener(this);
        getView().findViewById(R.id.btn_adjust_save).setOnClickListener(this);

        icon1.setOnClickListener(this);
        icon2.setOnClickListener(this);
        icon3.setOnClickListener(this);
        icon4.setOnClickListener(this);
        icon5.setOnClickListener(this);
        icon6.setOnClickListener(this);
        icon7.setOnClickListener(this);

        icon1.setImageResource(R.drawable.ic_adjust_1_press);

        gpuView = (GPUImageView) getView().findViewById(R.id.img_adjust_gpu);


        toolPanel = (LinearLayout) getView().findViewById(R.id.adjust_tools);
        mainPanel = (RelativeLayout) getView().findViewById(R.id.conten_main_adjust);

        adjustContainer = (RelativeLayout) getView().findViewById(R.id.container_adjust);

        // The group starts with one brightness filter at 0.0, so the first brightness change
        // updates that filter instead of adding a second one. Every other adjustment is appended
        // later, in the order the user first moves it.
        List<EmptyFilter> filters = new LinkedList<>();
        filters.add(new BrightnessFilter(0.0f));
        filterGroup = new FilterGroup(filters);
        gpuView.setFilter(filterGroup);

        seekBar = (DiscreteSeekBar) getView().findViewById(R.id.adjust_seekbar);
        // The range is 0 to 100 and the start is 50, which equals toolProgress1. The listener is
        // attached last, so this initial setProgress does not reach onProgressChanged.
        seekBar.setMax(100);
        seekBar.setMin(0);
        seekBar.setProgress(50);
        seekBar.setOnProgressChangeListener(this);
    }

    private void loadAd() {
        adView = (AdView) getView().findViewById(R.id.adView_adjust);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }

    private void loadImages() {
        // No copy is made: sourceBitmap, originalBitmap and displayBitmap all point to the same
        // Bitmap object held by BitmapHolder.
        sourceBitmap = BitmapHolder.sourceBitmap;
        gpuView.setImage(sourceBitmap);
        originalBitmap = BitmapHolder.sourceBitmap;
        displayBitmap = sourceBitmap;
    }

    @Override
    public void onClick(View v) {
        hasInteracted = true;
        switch (v.getId()) {
            case R.id.btn_adjust_exit:

                // Exit pops the fragment without writing BitmapHolder.resultBitmap, so every
                // adjustment made on this screen is dropped.
                getActivity().getSupportFragmentManager().popBackStack();
                break;
            // Renders sourceBitmap with whatever filter gpuView holds, which is filterGroup
            // containing every adjustment touched so far. The finished bitmap comes back through
            // the callback.
            case R.id.btn_adjust_save:

                // Apply filter and get result
                saveFilteredBitmap(sourceBitmap, gpuView.getFilter(), new BitmapCallback() {
                    @Override
                    public void onBitmapReady(Bitmap bitmap) {
                        BitmapHolder.resultBitmap = bitmap;
                        // isAdded makes sure the fragment still has its activity before
                        // getActivity is used to pop it. With no listener, the result is stored
                        // but the screen stays open.
                        if (listener != null && isAdded()) {
                            listener.onAdjusted();
                            getActivity().getSupportFragmentManager().popBackStack();
                        }
                    }
                });
                break;
            case R.id.img_adjust_1:

                // selectedTool is set before the slider is moved, so any progress callback caused
                // by setSeekBarRange goes to the newly chosen tool's filter and not the previous
                // one.
                selectedTool = 1;

                // config background for selected button
                updateToolHighlight(1);

                // Only the slider changes here. It shows the value this tool had when a drag last
                // ended, for example 80 if the user released at 80 earlier, or 50 if the tool was
                // never dragged.
                setSeekBarRange(100, 0, toolProgress1);

                break;
            case R.id.img_adjust_2:

                selectedTool = 2;
                updateToolHighlight(2);
                setSeekBarRange(100, 0, toolProgress2);
                break;
            case R.id.img_adjust_3:

                selectedTool = 3;
                updateToolHighlight(3);
                setSeekBarRange(100, 0, toolProgress3);
                break;
            case R.id.img_adjust_4:

                selectedTool = 4;
                updateToolHighlight(4);
                setSeekBarRange(100, 0, toolProgress4);
                break;
            case R.id.img_adjust_5:

                selectedTool = 5;
                updateToolHighlight(5);
                setSeekBarRange(100, 0, toolProgress5);
                break;
            case R.id.img_adjust_6:

                selectedTool = 6;
                updateToolHighlight(6);
                setSeekBarRange(100, 0, toolProgress6);
                break;
            case R.id.img_adjust_7:

                selectedTool = 7;
                updateToolHighlight(7);
                setSeekBarRange(100, 0, toolProgress7);
                break;
        }
    }



    /**
     * Shows the pressed drawable for the selected index and the normal drawable for the other six
     * icons. An index outside 1 to 7 leaves all icons as they are.
     */
    private void updateToolHighlight(int selectedIndex) {

        switch (selectedIndex){
            case 1:
                icon1.setImageResource(R.drawable.ic_adjust_1_press);
                icon2.setImageResource(R.drawable.ic_adjust_2_normal);
                icon3.setImageResource(R.drawable.ic_adjust_3_normal);
                icon4.setImageResource(R.drawable.ic_adjust_4_normal);
                icon5.setImageResource(R.drawable.ic_adjust_5_normal);
                icon6.setImageResource(R.drawable.ic_adjust_6_normal);
                icon7.setImageResource(R.drawable.ic_adjust_7_normal);
                break;
            case 2:
                icon1.setImageResource(R.drawable.ic_adjust_1_normal);
                icon2.setImageResource(R.drawable.ic_adjust_2_press);
                icon3.setImageResource(R.drawable.ic_adjust_3_normal);
                icon4.setImageResource(R.drawable.ic_adjust_4_normal);
                icon5.setImageResource(R.drawable.ic_adjust_5_normal);
                icon6.setImageResource(R.drawable.ic_adjust_6_normal);
                icon7.setImageResource(R.drawable.ic_adjust_7_normal);
                break;
            case 3:
                icon1.setImageResource(R.drawable.ic_adjust_1_normal);
                icon2.setImageResource(R.drawable.ic_adjust_2_normal);
                icon3.setImageResource(R.drawable.ic_adjust_3_press);
                icon4.setImageResource(R.drawable.ic_adjust_4_normal);
                icon5.setImageResource(R.drawable.ic_adjust_5_normal);
                icon6.setImageResource(R.drawable.ic_adjust_6_normal);
                icon7.setImageResource(R.drawable.ic_adjust_7_normal);
                break;
            case 4:
                icon1.setImageResource(R.drawable.ic_adjust_1_normal);
                icon2.setImageResource(R.drawable.ic_adjust_2_normal);
                icon3.setImageResource(R.drawable.ic_adjust_3_normal);
                icon4.setImageResource(R.drawable.ic_adjust_4_press);
                icon5.setImageResource(R.drawable.ic_adjust_5_normal);
                icon6.setImageResource(R.drawable.ic_adjust_6_normal);
                icon7.setImageResource(R.drawable.ic_adjust_7_normal);
                break;
            case 5:
                icon1.setImageResource(R.drawable.ic_adjust_1_normal);
                icon2.setImageResource(R.drawable.ic_adjust_2_normal);
                icon3.setImageResource(R.drawable.ic_adjust_3_normal);
                icon4.setImageResource(R.drawable.ic_adjust_4_normal);
                icon5.setImageResource(R.drawable.ic_adjust_5_press);
                icon6.setImageResource(R.drawable.ic_adjust_6_normal);
                icon7.setImageResource(R.drawable.ic_adjust_7_normal);
                break;
            case 6:
                icon1.setImageResource(R.drawable.ic_adjust_1_normal);
                icon2.setImageResource(R.drawable.ic_adjust_2_normal);
                icon3.setImageResource(R.drawable.ic_adjust_3_normal);
                icon4.setImageResource(R.drawable.ic_adjust_4_normal);
                icon5.setImageResource(R.drawable.ic_adjust_5_normal);
                icon6.setImageResource(R.drawable.ic_adjust_6_press);
                icon7.setImageResource(R.drawable.ic_adjust_7_normal);
                break;
            case 7:
                icon1.setImageResource(R.drawable.ic_adjust_1_normal);
                icon2.setImageResource(R.drawable.ic_adjust_2_normal);
                icon3.setImageResource(R.drawable.ic_adjust_3_normal);
                icon4.setImageResource(R.drawable.ic_adjust_4_normal);
                icon5.setImageResource(R.drawable.ic_adjust_5_normal);
                icon6.setImageResource(R.drawable.ic_adjust_6_normal);
                icon7.setImageResource(R.drawable.ic_adjust_7_press);
                break;
        }
    }

    /**
     * Every caller passes 100 and 0, so in practice only the restored progress changes between
     * tools.
     */
    private void setSeekBarRange(int max, int min, int progress) {
        seekBar.setMax(max);
        seekBar.setMin(min);
        seekBar.setProgress(progress);
    }




    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        // Releases the ad view, which loadAd looked up during onViewCreated, before the fragment's
        // views are torn down.
        adView.destroy();
        super.onDestroyView();
    }

    @Override
    public void onReady() {

    }

    @Override
    public void onStartTrackingTouch(DiscreteSeekBar seekBar) {

    }

    @Override
    public void onProgressChanged(DiscreteSeekBar seekBar, int value, boolean fromUser) {

        Logger.log("onProgressChanged: " + value);

        int progress = value;

        // 0 means no icon has been tapped yet, and the slider then drives brightness, the tool
        // highlighted at start.
        if (selectedTool==0){
            applyBrightness(progress);
        }else{
            switch (selectedTool){

                case 1:
                    applyBrightness(progress);
                    break;
                case 2:
                    applyContrast(progress);
                    break;
                case 3:
                    applySaturation(progress);
                    break;
                case 4:
                    applyExposure(progress);
                    break;
                case 5:
                    // Tool 5 adjusts only the tint of a white balance filter.
                    applyTint(progress);
                    break;
                case 6:
                    applyFade(progress);
                    break;
                case 7:
                    applySharpness(progress);
                    break;

            }
        }
    }


    @Override
    public void onStopTrackingTouch(DiscreteSeekBar seekBar) {

        if (selectedTool==0){
            toolProgress1 = seekBar.getProgress();
        }else{
            switch (selectedTool){

                case 1:
                    toolProgress1 = seekBar.getProgress();
                    break;
                case 2:
                    toolProgress2 = seekBar.getProgress();
                    break;
                case 3:
                    toolProgress3 = seekBar.getProgress();
                    break;
                case 4:
                    toolProgress4 = seekBar.getProgress();
                    break;
                case 5:
                    toolProgress5 = seekBar.getProgress();
                    break;
                case 6:
                    toolProgress6 = seekBar.getProgress();
                    break;
                case 7:
                    toolProgress7 = seekBar.getProgress();
                    break;

            }
        }

    }

    /**
     * Maps the slider value with FilterRanges.toBrightnessRange. It then updates every
     * BrightnessFilter already in the group, or appends a new one if there is none, so repeated
     * moves reuse one filter instead of stacking new ones. The apply methods below all follow this
     * find-or-add pattern for their own filter type.
     */
    private void applyBrightness(int progress) {
        float value = FilterRanges.toBrightnessRange( progress);

        Boolean filterExist = false;
        // Reads through gpuView.getFilter() but adds to filterGroup. These are the same object,
        // because filterGroup is the only filter ever passed to setFilter in this class.
        for(EmptyFilter filter : ((FilterGroup)gpuView.getFilter()).getFilters() )
        {
            if ( filter instanceof BrightnessFilter)
            {
                ((BrightnessFilter)filter).setBrightness(value);
                filterExist = true;
            }
        }

        if (!filterExist) {
            filterGroup.addFilter(new BrightnessFilter(value));
            // The group is set on the view again only when it has gained a member. A plain value
            // change needs just the redraw below.
            gpuView.setFilter(filterGroup);
        }
        // Redraws so the new value shows at once rather than on the next unrelated redraw.
        gpuView.requestRender();
    }

    /**
     * Uses the same find-or-add pattern, keyed on ContrastFilter, with the value from
     * FilterRanges.toContrastRange.
     */
    private void applyContrast(int progress) {
        float value = FilterRanges.toContrastRange( progress);

        Boolean filterExist = false;
        for(EmptyFilter filter : ((FilterGroup)gpuView.getFilter()).getFilters() )
        {
            if ( filter instanceof ContrastFilter)
            {
                ((ContrastFilter)filter).setContrast(value);
                filterExist = true;
            }
        }

        if (!filterExist) {
            filterGroup.addFilter(new ContrastFilter(value));
            gpuView.setFilter(filterGroup);
        }
        gpuView.requestRender();
    }

    /**
     * Uses the same find-or-add pattern, keyed on SaturationFilter, with the value from
     * FilterRanges.toSaturationRange.
     */
    private void applySaturation(int progress) {
        float value = FilterRanges.toSaturationRange( progress);

        Boolean filterExist = false;
        for(EmptyFilter filter : ((FilterGroup)gpuView.getFilter()).getFilters() )
        {
            if ( filter instanceof SaturationFilter)
            {
                ((SaturationFilter)filter).setSaturation(value);
                filterExist = true;
            }
        }

        if (!filterExist) {
            filterGroup.addFilter(new SaturationFilter(value));
            gpuView.setFilter(filterGroup);
        }
        gpuView.requestRender();
    }


    /**
     * Uses the same find-or-add pattern, keyed on ExposureFilter, with the value from
     * FilterRanges.toExposureRange.
     */
    private void applyExposure(int progress) {
        float value = FilterRanges.toExposureRange( progress);

        Boolean filterExist = false;
        for(EmptyFilter filter : ((FilterGroup)gpuView.getFilter()).getFilters() )
        {
            if ( filter instanceof ExposureFilter)
            {
                ((ExposureFilter)filter).setExposure(value);
                filterExist = true;
            }
        }

        if (!filterExist) {
            filterGroup.addFilter(new ExposureFilter(value));
            gpuView.setFilter(filterGroup);
        }
        gpuView.requestRender();
    }

    /**
     * Uses the same find-or-add pattern, keyed on HueFilter, with the value from
     * FilterRanges.toHueRange.
     */
    private void applyHue(int progress){
        float value = FilterRanges.toHueRange( progress);

        Boolean filterExist = false;
        for(EmptyFilter filter : ((FilterGroup)gpuView.getFilter()).getFilters() )
        {
            if ( filter instanceof HueFilter)
            {
                ((HueFilter)filter).setHue(value);
                filterExist = true;
            }
        }

        if (!filterExist) {
            filterGroup.addFilter(new HueFilter(value));
            gpuView.setFilter(filterGroup);
        }
        gpuView.requestRender();
    }

    /**
     * Only the tint of a WhiteBalanceFilter is set here. A newly added filter takes the tint value
     * as its single constructor argument.
     */
    protected void applyTint(int progress) {

        float value = FilterRanges.toTintRange( progress);
        Boolean hasWhiteBalance = false;

        for(EmptyFilter filter : ((FilterGroup)gpuView.getFilter()).getFilters() )
        {
            if ( filter instanceof WhiteBalanceFilter)
            {
                ((WhiteBalanceFilter)filter).setTint(value);
                hasWhiteBalance = true;
            }

        }
        if ( !hasWhiteBalance)
        {
            filterGroup.addFilter(new WhiteBalanceFilter(value));
            gpuView.setFilter(filterGroup);
        }
        gpuView.requestRender();
    }

    /**
     * The value comes from toAlphaRange. A new FadeFilter is built with that value and a fixed
     * second argument of 1.0f, while later moves change only setFade.
     */
    private void applyFade(int progress){

        float value = FilterRanges.toAlphaRange( progress);

        Boolean filterExist = false;
        for(EmptyFilter filter : ((FilterGroup)gpuView.getFilter()).getFilters() )
        {
            if ( filter instanceof FadeFilter)
            {
                ((FadeFilter)filter).setFade(value);
                filterExist = true;
            }
        }

        if (!filterExist) {
            filterGroup.addFilter(new FadeFilter(value,1.0f));
            gpuView.setFilter(filterGroup);
        }
        gpuView.requestRender();
    }

    /**
     * Unlike the other filters, SharpenFilter is built with no arguments and gets its sharpness
     * through a setter before it joins the group.
     */
    protected void applySharpness(int progress) {

        float value = FilterRanges.toSharpnessRange( progress);

        Boolean filterExist = false;
        for(EmptyFilter filter : ((FilterGroup)gpuView.getFilter()).getFilters() )
        {
            if ( filter instanceof SharpenFilter)
            {
                ((SharpenFilter)filter).setSharpness(value);
                filterExist = true;
            }
        }

        if (!filterExist) {
            SharpenFilter sharpenFilter = new SharpenFilter();
            sharpenFilter.setSharpness(value);
            filterGroup.addFilter(sharpenFilter);
            gpuView.setFilter(filterGroup);
        }
        gpuView.requestRender();
    }

    /**
     * Hands the bitmap and filter to FilterRenderer.render and wraps the caller's callback in
     * SaveCallback, which passes the finished bitmap on unchanged.
     */
    private void saveFilteredBitmap(Bitmap source, EmptyFilter filter, BitmapCallback onBitmapAvailable) {
        FilterRenderer.render(source, filter, new SaveCallback(filter, onBitmapAvailable));
    }

    // Passes the rendered bitmap on to the wrapped callback.
    class SaveCallback implements BitmapCallback
        {
            private final EmptyFilter filter;
            private final BitmapCallback callback;

            SaveCallback(EmptyFilter filter, BitmapCallback callback) {
                this.filter = filter;
                this.callback = callback;
            }

            @Override
            public void onBitmapReady(Bitmap bitmap) {
                callback.onBitmapReady(bitmap);
            }
        }

    /**
     * Implemented by the host so it learns that BitmapHolder.resultBitmap holds a newly adjusted
     * image. onAdjusted runs just before the fragment pops itself.
     */
    public interface AdjustListener {
        void onAdjusted();
    }
}
