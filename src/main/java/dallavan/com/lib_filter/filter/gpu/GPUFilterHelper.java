package dallavan.com.lib_filter.filter.gpu;

import android.content.Context;
import android.graphics.Bitmap;

import dallavan.com.lib_filter.filter.callback.BitmapCallback;
import dallavan.com.lib_filter.filter.callback.FilterResultCallback;
import dallavan.com.lib_filter.filter.gpu.base.EmptyFilter;
import dallavan.com.lib_filter.filter.gpu.core.FilterGroup;

import java.util.ArrayList;
import java.util.List;

public class GPUFilterHelper {

    // Applies the filter, then the vignette and the border where given, to the source in the
    // background; the callback gets the result on the main thread.
    public static void applyFilterAsync(Context context, Bitmap src, FilterRes filter, FilterRes vignette,
                                        FilterRes border, final FilterResultCallback callback) {
        List<EmptyFilter> filters = new ArrayList<>();
        // The order is fixed: filter, then vignette, then border, each drawn over the previous
        // result. Null entries are skipped.
        for (FilterRes res : new FilterRes[]{filter, vignette, border}) {
            if (res != null) {
                // Only GPUFilterRes items are accepted; any other FilterRes throws
                // ClassCastException here.
                GPUFilterRes gpuRes = (GPUFilterRes) res;
                filters.add(GPUFilterUtils.createFilter(context, gpuRes.getFilterType(), gpuRes.getOverlayBitmap()));
            }
        }
        FilterRenderer.render(src, new FilterGroup(filters), new BitmapCallback() {
            @Override
            public void onBitmapReady(Bitmap bitmap) {
                callback.onResult(bitmap);
            }
        });
    }
}
