/*
 * Keeps one process-wide map from string keys to lists of asset paths, filled through registerAll;
 * the prefix and key constants hold the names used with it.
 */
package dallavan.com.lib_scrapbook;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AssetRegistry {
    public static final String layoutPrefix = "layout_";
    public static final String bgPrefix = "bg_";
    public static final String borderPrefix = "border_";
    public static final String stickerKey = "sticker";
    public static final String patternKey = "pattern";
    public static final String squareFrameKey = "square_frame";

    public static Map<String, List<String>> assetLists = new HashMap<>();

    public static void registerAll(Map<String, List<String>> items) {
        // putAll replaces any list already stored under the same key rather than merging the two
        // lists.
        assetLists.putAll(items);
    }
}
