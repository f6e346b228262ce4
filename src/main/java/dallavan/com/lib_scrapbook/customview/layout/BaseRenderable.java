package dallavan.com.lib_scrapbook.customview.layout;

// Something drawn on the layer: its own size, and whether touches find it.
public class BaseRenderable {
    public float width;
    public float height;
    /**
     * True by default; false makes touches pass the item by.
     */
    public boolean enabled = true;
}
