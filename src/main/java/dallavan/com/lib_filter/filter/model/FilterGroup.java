package dallavan.com.lib_filter.filter.model;

import dallavan.com.lib_filter.filter.expandable.model.ParentItem;

import java.util.ArrayList;
import java.util.List;

// A group of the Filter screen's list: its icon and its filters, folded at first.
public class FilterGroup implements ParentItem<FilterItem> {
    private List<FilterItem> items = new ArrayList<>();
    private String iconPath;

    /**
     * The list is stored as given, not copied, so the caller's later changes show in the group.
     */
    public void setItems(List<FilterItem> items) {
        this.items = items;
    }

    public void setIconPath(String iconPath) {
        this.iconPath = iconPath;
    }

    public String getIconPath() {
        return iconPath;
    }

    @Override
    public List<FilterItem> getChildList() {
        return items;
    }

    @Override
    public boolean isInitiallyExpanded() {
        return false;
    }
}
