package dallavan.com.lib_filter.filter.model;

import dallavan.com.lib_filter.filter.gpu.FilterRes;

// One filter of a group in the Filter screen's list.
public class FilterItem {
    /**
     * Null until setFilterRes is called.
     */
    private FilterRes filterRes;

    public void setFilterRes(FilterRes filterRes) {
        this.filterRes = filterRes;
    }

    public FilterRes getFilterRes() {
        return filterRes;
    }
}
