/*
 * Chains filters through GPUImage's filter group while keeping the library's own list. The
 * caller's list is kept, not copied, so it must be modifiable.
 */
package dallavan.com.lib_filter.filter.gpu.core;

import dallavan.com.lib_filter.filter.gpu.base.EmptyFilter;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilterGroup;

import java.util.ArrayList;
import java.util.List;

// Filters drawn one after another, each over the result of the one before.
public class FilterGroup extends EmptyFilter {
    private final List<EmptyFilter> filters;

    public FilterGroup(List<EmptyFilter> filters) {
        // GPUImage's group gets its own copy of the list.
        super(new GPUImageFilterGroup(new ArrayList<GPUImageFilter>(filters)));
        this.filters = filters;
    }

    public List<EmptyFilter> getFilters() {
        return filters;
    }

    public void addFilter(EmptyFilter added) {
        // Adds to both lists so they stay in step.
        filters.add(added);
        ((GPUImageFilterGroup) filter).addFilter(added);
    }
}
