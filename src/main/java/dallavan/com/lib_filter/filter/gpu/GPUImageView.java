/*
 * Narrows the return type of GPUImage's view's getFilter to EmptyFilter.
 */
package dallavan.com.lib_filter.filter.gpu;

import android.content.Context;
import android.util.AttributeSet;

import dallavan.com.lib_filter.filter.gpu.base.EmptyFilter;

// GPUImage's view, showing its picture through one of this library's filters.
public class GPUImageView extends jp.co.cyberagent.android.gpuimage.GPUImageView {

    public GPUImageView(Context context) {
        super(context);
    }

    public GPUImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public EmptyFilter getFilter() {
        // Any filter set on the view must be an EmptyFilter, or this cast throws
        // ClassCastException.
        return (EmptyFilter) super.getFilter();
    }
}
