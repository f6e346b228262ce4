/*
 * Builds every background once, in the constructor, from AssetRegistry's numbered folder lists;
 * getItems returns that list itself.
 */
package dallavan.com.lib_scrapbook.customview.layout;

import android.content.Context;

import dallavan.com.lib_scrapbook.AssetRegistry;

import java.util.ArrayList;
import java.util.List;

// The backgrounds "bg_1".."bg_N": each folder lists bg, bg_45, frame, frame_45 and the thumbnail icon.
public class BackgroundProvider {
    private final List<BackgroundItem> items = new ArrayList<>();

    public BackgroundProvider(Context context, int count) {
        for (int i = 1; i <= count; i++) {
            List<String> files = AssetRegistry.assetLists.get(AssetRegistry.bgPrefix + i);
            // Entries are read by position; a missing folder or one listing fewer than four files
            // throws here.
            items.add(new BackgroundItem(files.get(0), files.get(1), files.get(2), files.get(3)));
        }
    }

    public List<BackgroundItem> getItems() {
        return items;
    }
}
