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
    private BorderResource.ContentType type = BorderResource.ContentType.IMAGE;

    public BorderProvider(Context mContext, BorderResource.ContentType type, int numberBg) {
        this.context = mContext;
        this.type = type;
        loadBorders(numberBg);
    }

    public BorderProvider(Context mContext, int numberBg) {
        this.context = mContext;
        loadBorders(numberBg);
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

    private void loadBorders(int numberBg) {
        if (frames.size() > 0) {
            frames.clear();
        }
        for (int i = 1; i <= numberBg; i++) {
            String path = "border" + String.valueOf(i);
            names = AssetRegistry.assetLists.get("border_" + i);

            frames.add(createBorder(path, names.get(1), names.get(2), names.get(5), names.get(8), names.get(0), names.get(4), names.get(3), names.get(7), names.get(6)));
        }
    }

    private ItemStyle createBorder(String configName, String asserlPath, String centerImg, String bottomImg, String topImg, String backGroundImg, String frameImg, String cornerImg, String sideImg, String edgeImg) {
        Log.d("right", " " + bottomImg);
        ItemStyle material = new ItemStyle();
        material.setContext(context);
        material.setFolderName(configName);
        material.setSourceType(BaseMaterial.SourceType.ASSERT);
        material.setAssetPath(asserlPath);
        material.setLeftImage(centerImg);
        material.setRightImage(bottomImg);
        material.setTopImage(topImg);
        material.setBottomImage(backGroundImg);
        material.setTopLeftImage(frameImg);
        material.setBottomLeftImage(cornerImg);
        material.setTopRightImage(sideImg);
        material.setBottomRightImage(edgeImg);
        material.setImageStyle(ItemStyle.ImageStyle.NINE);

        return material;
    }

    @Override
    public BaseMaterial findItem(String fontPath) {
        return null;
    }

    @Override
    public boolean hasBorder(String url) {
        return false;
    }

    public enum BorderKind {BASIC, FRAME;}
}
