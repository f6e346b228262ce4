/*
 * Wraps GPUImage's hue filter for the library's groups. setHue changes the wrapped filter's hue
 * later on.
 */
package dallavan.com.lib_filter.filter.gpu.adjust;

import dallavan.com.lib_filter.filter.gpu.base.EmptyFilter;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageHueFilter;

public class HueFilter extends EmptyFilter {

    public HueFilter(float hue) {
        super(new GPUImageHueFilter(hue));
    }

    public void setHue(float hue) {
        ((GPUImageHueFilter) filter).setHue(hue);
    }
}
