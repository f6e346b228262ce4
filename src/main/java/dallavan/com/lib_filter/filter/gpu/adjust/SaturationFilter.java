/*
 * Wraps GPUImage's saturation filter so it fits the library's groups. setSaturation changes the
 * wrapped filter after it is built.
 */
package dallavan.com.lib_filter.filter.gpu.adjust;

import dallavan.com.lib_filter.filter.gpu.base.EmptyFilter;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageSaturationFilter;

public class SaturationFilter extends EmptyFilter {

    public SaturationFilter(float saturation) {
        super(new GPUImageSaturationFilter(saturation));
    }

    public void setSaturation(float saturation) {
        ((GPUImageSaturationFilter) filter).setSaturation(saturation);
    }
}
