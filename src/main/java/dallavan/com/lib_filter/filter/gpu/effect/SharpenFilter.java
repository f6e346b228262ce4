/*
 * Wraps GPUImage's sharpen filter for the library's groups. setSharpness updates the wrapped
 * filter.
 */
package dallavan.com.lib_filter.filter.gpu.effect;

import dallavan.com.lib_filter.filter.gpu.base.EmptyFilter;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageSharpenFilter;

public class SharpenFilter extends EmptyFilter {

    public SharpenFilter() {
        super(new GPUImageSharpenFilter());
    }

    public void setSharpness(float sharpness) {
        ((GPUImageSharpenFilter) filter).setSharpness(sharpness);
    }
}
