/*
 * Subclasses fill items in their constructors. getRes takes indexes from 0 to getCount() - 1.
 */
package dallavan.com.lib_filter.filter.gpu;

import java.util.ArrayList;
import java.util.List;

// A list of filter items.
public abstract class ResManager {
    protected final List<FilterRes> items = new ArrayList<>();

    public int getCount() {
        return items.size();
    }

    public FilterRes getRes(int index) {
        return items.get(index);
    }
}
