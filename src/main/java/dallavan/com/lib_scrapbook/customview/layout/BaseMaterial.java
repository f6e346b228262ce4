/*
 * Holds one scrapbook material: where its image comes from (a drawable resource id, an asset path
 * or a held bitmap) plus display state such as opacity, rotation and the hidden, flagged and
 * editable flags. loadBitmap chooses how to load from the source type. The resource and asset
 * routes read through the Context given to setContext, so that call must come first.
 */
package dallavan.com.lib_scrapbook.customview.layout;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;

import dallavan.com.photoeditor.util.BitmapUtils;

public abstract class BaseMaterial {
    private boolean hidden = false;

    public void setHidden(boolean hidden) {
        this.hidden = hidden;
    }

    public Boolean getHidden() {
        return hidden;
    }

    private String folderName;
    private String assetPath;
    private int resId;
    protected Boolean selected = false;
    private SourceType sourceType;
    private boolean flagged = false;
    private String tag;
    private String label;

    public void setLabel(String label) {
        this.label = label;
    }

    public String getLabel() {
        return label;
    }

    private Bitmap fallbackBitmap;
    private int opacity = 0, rotation = 0;
    private boolean animated = false;

    public int getOpacity() {
        return opacity;
    }

    /**
     * Always marks the change as animated, so setRotation(90) stores rotation 90 with isAnimated
     * true, while setRotationAnimated(90, false) stores false.
     */
    public void setRotation(int value) {
        setRotationAnimated(value, true);
    }

    public void setRotationAnimated(int value, boolean animate) {
        rotation = value;
        animated = animate;
    }

    public boolean isAnimated() {
        return animated;
    }

    public int getRotation() {
        return rotation;
    }

    public void setOpacity(int opacity) {
        this.opacity = opacity;
    }

    private boolean editable = false;

    public boolean isEditable() {
        return editable;
    }

    public void setEditable(boolean value) {
        editable = value;
    }

    protected Context context;

    public void setContext(Context context) {
        this.context = context;
    }

    /**
     * Returns null until setContext has been called, and loadBitmap passes this result straight to
     * BitmapUtils for resource and asset sources.
     */
    public Resources getResources() {
        return context != null ? context.getResources() : null;
    }

    public String getFolderName() {
        return folderName;
    }

    public void setFolderName(String folderName) {
        this.folderName = folderName;
    }

    public String getAssetPath() {
        return assetPath;
    }

    public void setAssetPath(String assetPath) {
        this.assetPath = assetPath;
    }

    public int getResId() {
        return resId;
    }

    public void setResId(int resId) {
        this.resId = resId;
    }


    public SourceType getSourceType() {
        return sourceType;
    }

    public void setSourceType(SourceType type) {
        sourceType = type;
    }

    public Boolean getSelected() {
        return selected;
    }

    /**
     * RES passes the null-path check because it loads by resId, not assetPath, so an ASSERT,
     * FILTERED, ONLINE, CACHE or unset material with no asset path yields null. When a path is
     * set, RES and ASSERT decode through getResources and any other type, including null, returns
     * fallbackBitmap.
     */
    public Bitmap loadBitmap() {
        if (assetPath == null && sourceType != SourceType.RES)
            return null;
        else if (sourceType == SourceType.RES) {
            return BitmapUtils.loadResourceBitmap(getResources(), getResId());
        } else if (sourceType == SourceType.ASSERT) {
            return BitmapUtils.loadAsset(getResources(), getAssetPath());
        } else {
            return fallbackBitmap;
        }
    }

    public boolean isFlagged() {
        return flagged;
    }

    public void setFlagged(boolean value) {
        flagged = value;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public enum SourceType {
        RES, ASSERT, FILTERED, ONLINE, CACHE
    }

    /**
     * Returns the same fixed name for every instance, and subclasses may override it.
     */
    public String getTypeName() {
        return "TRes";
    }
}
