/*
 * Wraps GPUImage's exposure filter for the library's groups. setExposure updates the wrapped
 * filter, which the constructor creates.
 */
package dallavan.com.lib_filter.filter.gpu.adjust;

import dallavan.com.lib_filter.filter.gpu.base.EmptyFilter;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageExposureFilter;

public class ExposureFilter extends EmptyFilter {

    public ExposureFilter(float exposure) {
        super(new GPUImageExposureFilter(exposure));
    }

    public void setExposure(float exposure) {
        ((GPUImageExposureFilter) filter).setExposure(exposure);
    }
}
