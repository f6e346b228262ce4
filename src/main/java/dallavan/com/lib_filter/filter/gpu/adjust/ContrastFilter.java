/*
 * Wraps GPUImage's contrast filter for the library's groups. setContrast updates the wrapped
 * filter, which the constructor creates.
 */
package dallavan.com.lib_filter.filter.gpu.adjust;

import dallavan.com.lib_filter.filter.gpu.base.EmptyFilter;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageContrastFilter;

public class ContrastFilter extends EmptyFilter {

    public ContrastFilter(float contrast) {
        super(new GPUImageContrastFilter(contrast));
    }

    public void setContrast(float contrast) {
        ((GPUImageContrastFilter) filter).setContrast(contrast);
    }
}
