/*
 * Builds a list of nine-piece border styles from asset name lists and serves them by position
 * through the BorderSource interface. Each constructor calls loadBorders, which reads one registry
 * entry per border number and passes its names to createBorder; getCount, getItem and getBorderAt
 * then read that same list. Name lookups are not supported: findItem always returns null and
 * hasBorder always returns false.
 */
package dallavan.com.lib_scrapbook.customview.border;

import android.content.Context;
import android.util.Log;

import dallavan.com.lib_scrapbook.AssetRegistry;
import dallavan.com.lib_scrapbook.customview.layout.BaseMaterial;
import dallavan.com.lib_scrapbook.customview.layout.ItemStyle;

import java.util.ArrayList;
import java.util.List;

public class BorderProvider implements BorderSource {
    private Context context;
    private List<ItemStyle> frames = new ArrayList<>();
    private List<String> names = new ArrayList<>();
    /**
     * Defaults to IMAGE. The two-argument constructor overwrites it with NINE after loading, and
     * the three-argument one sets it to its argument.
     */
    private BorderResource.ContentType type = BorderResource.ContentType.IMAGE;

    public BorderProvider(Context context, BorderResource.ContentType type, int borderCount) {
        this.context = context;
        this.type = type;
        loadBorders(borderCount);
    }

    public BorderProvider(Context context, int borderCount) {
        this.context = context;
        loadBorders(borderCount);
        type = BorderResource.ContentType.NINE;
    }

    @Override
    public int getCount() {
        return frames.size();
    }

    @Override
    public BaseMaterial getItem(int position) {
        return frames.get(position);
    }

    public BaseMaterial getBorderAt(int position) {
        return frames.get(position);
    }

    /**
     * Numbering starts at 1, so borderCount 2 yields folders border1 and border2 from registry
     * keys borderPrefix+1 and borderPrefix+2. A count of zero or less leaves the list empty.
     */
    private void loadBorders(int borderCount) {
        if (frames.size() > 0) {
            frames.clear();
        }
        for (int i = 1; i <= borderCount; i++) {
            String path = "border" + String.valueOf(i);
            names = AssetRegistry.assetLists.get(AssetRegistry.borderPrefix + i);

            // Each registry list must hold at least nine names. Index 1 is the asset path, then 2
            // is left, 5 right, 8 top, 0 bottom, 4 top-left, 3 bottom-left, 7 top-right and 6
            // bottom-right.
            frames.add(createBorder(path, names.get(1), names.get(2), names.get(5), names.get(8), names.get(0), names.get(4), names.get(3), names.get(7), names.get(6)));
        }
    }

    private ItemStyle createBorder(String configName, String assetPath, String leftImg, String rightImg, String topImg, String bottomImg, String topLeftImg, String bottomLeftImg, String topRightImg, String bottomRightImg) {
        Log.d("right", " " + rightImg);
        ItemStyle material = new ItemStyle();
        material.setContext(context);
        material.setFolderName(configName);
        material.setSourceType(BaseMaterial.SourceType.ASSERT);
        material.setAssetPath(assetPath);
        material.setLeftImage(leftImg);
        material.setRightImage(rightImg);
        material.setTopImage(topImg);
        material.setBottomImage(bottomImg);
        material.setTopLeftImage(topLeftImg);
        material.setBottomLeftImage(bottomLeftImg);
        material.setTopRightImage(topRightImg);
        material.setBottomRightImage(bottomRightImg);
        material.setImageStyle(ItemStyle.ImageStyle.NINE);

        return material;
    }

    @Override
    public BaseMaterial findItem(String name) {
        return null;
    }

    @Override
    public boolean hasBorder(String url) {
        return false;
    }

    public enum BorderKind {BASIC, FRAME;}
}
