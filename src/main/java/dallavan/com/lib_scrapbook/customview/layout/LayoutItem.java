package dallavan.com.lib_scrapbook.customview.layout;

import java.util.ArrayList;
import java.util.List;

// One free layout: where each photo goes, in FreeFrameLayoutInfo's 306-unit square.
public class LayoutItem {
    /**
     * Slots keep the order in which addSlot() added them.
     */
    public List<PhotoSlot> slots = new ArrayList<>();
    private String name;

    public void setName(String name) {
        this.name = name;
    }

    public void addSlot(PhotoSlot slot) {
        slots.add(slot);
    }
}
