/*
 * Lets a frame picker read its frames: a count with positional access, a lookup by name and a
 * check by url.
 */
package dallavan.com.lib_scrapbook.customview.border;

import dallavan.com.lib_scrapbook.customview.layout.BaseMaterial;

// A list of frame materials.
public interface BorderSource {
    int getCount();

    BaseMaterial getItem(int position);

    BaseMaterial findItem(String name);

    boolean hasBorder(String url);
}
