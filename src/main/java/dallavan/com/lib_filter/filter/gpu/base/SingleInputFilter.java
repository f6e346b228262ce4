package dallavan.com.lib_filter.filter.gpu.base;

import android.graphics.Bitmap;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageAlphaBlendFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageTwoInputFilter;

// A filter with a second picture. By itself it lays that picture over the photo by its alpha, as
// strongly as the intensity (mix) says.
public class SingleInputFilter extends EmptyFilter {

    public SingleInputFilter() {
        // GPUImageAlphaBlendFilter is a mix blend, so setIntensity works on this default.
        this(new GPUImageAlphaBlendFilter());
    }

    public SingleInputFilter(GPUImageTwoInputFilter filter) {
        super(filter);
    }

    /**
     * Both constructors wrap a GPUImageTwoInputFilter, so the cast holds.
     */
    public void setBitmap(Bitmap bitmap) {
        ((GPUImageTwoInputFilter) filter).setBitmap(bitmap);
    }

    /**
     * This works only if the wrapped filter is a GPUImageMixBlendFilter. The RadialMapFilter used
     * by VignetteFilter and RadialBlurFilter is not one, so for them the call does nothing.
     */
    public void setIntensity(float intensity) {
        setMix(intensity);
    }
}
