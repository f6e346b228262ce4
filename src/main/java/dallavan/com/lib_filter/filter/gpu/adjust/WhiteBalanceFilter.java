package dallavan.com.lib_filter.filter.gpu.adjust;

import dallavan.com.lib_filter.filter.gpu.base.EmptyFilter;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageWhiteBalanceFilter;

// White balance at the neutral 5000 K; the tint (FilterRanges.toTintRange, 0 = unchanged) turns the
// picture magenta above 0 and green below.
public class WhiteBalanceFilter extends EmptyFilter {

    public WhiteBalanceFilter(float tint) {
        // Only the tint can change afterwards; no setter here moves the temperature away from 5000
        // K.
        super(new GPUImageWhiteBalanceFilter(5000f, tint));
    }

    /**
     * The cast holds because the only constructor wraps a GPUImageWhiteBalanceFilter.
     */
    public void setTint(float tint) {
        ((GPUImageWhiteBalanceFilter) filter).setTint(tint);
    }
}
