/*
 * Wraps GPUImage's brightness filter so it fits the library's groups. setBrightness changes the
 * wrapped filter after it is built.
 */
package dallavan.com.lib_filter.filter.gpu.adjust;

import dallavan.com.lib_filter.filter.gpu.base.EmptyFilter;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageBrightnessFilter;

public class BrightnessFilter extends EmptyFilter {

    public BrightnessFilter(float brightness) {
        super(new GPUImageBrightnessFilter(brightness));
    }

    public void setBrightness(float brightness) {
        ((GPUImageBrightnessFilter) filter).setBrightness(brightness);
    }
}
