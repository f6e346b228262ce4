/*
 * Adds its own icon source fields (assetName, sourceKind, resourceId), which its loaders read in
 * place of the base assetPath, sourceType and resId. isAvailable tells whether an icon can be
 * loaded now, loadIcon reports the bitmap through a callback, and decodeBitmap returns it
 * directly. Downloaded ONLINE icons are found in the app's private files directory by
 * getCachedFilePath.
 */
package dallavan.com.lib_scrapbook.customview.layout;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;

import dallavan.com.photoeditor.util.BitmapUtils;

public class MaterialIcon extends BaseMaterial {

    public String getAssetName() {
        return assetName;
    }

    public void setAssetName(String assetName) {
        this.assetName = assetName;
    }

    public SourceType getSourceKind() {
        return sourceKind;
    }

    public void setSourceKind(SourceType sourceKind) {
        this.sourceKind = sourceKind;
    }

    /**
     * RES, ASSERT, CACHE and an unset kind always count as available, ONLINE only when its cached
     * file exists, and FILTERED never does.
     */
    public boolean isAvailable(Context context) {
        if (sourceKind == SourceType.RES || sourceKind == SourceType.ASSERT || sourceKind == null || sourceKind == SourceType.CACHE)
            return true;
        if (sourceKind == SourceType.ONLINE) {
            if (getCachedFilePath(context) != null) return true;
            else return false;
        }
        return false;
    }

    public void loadIcon(final Context context, final LoadCallback callback) {
        // No return follows, but no branch below matches a null kind, so onFailed is the only
        // callback made.
        if (sourceKind == null) {
            if (callback != null) callback.onFailed();
        }
        if (sourceKind == SourceType.RES) {
            if (callback != null)
                callback.onLoaded(BitmapUtils.loadAsset(getResources(), assetName));
        } else if (sourceKind == SourceType.ASSERT) {
            if (callback != null)
                callback.onLoaded(BitmapUtils.loadAsset(getResources(), assetName));
        } else if (sourceKind == SourceType.ONLINE) {
            // A missing cached file gives a null bitmap, which is reported as onFailed. CACHE and
            // FILTERED kinds reach no branch and never call back.
            Bitmap bitmap = BitmapFactory.decodeFile(getCachedFilePath(context));
            if (callback != null) {
                if (bitmap != null) callback.onLoaded(bitmap);
                else callback.onFailed();
            }
        }
    }

    /**
     * Handles only bundled icons synchronously: ONLINE, CACHE, FILTERED and an unset kind return
     * null.
     */
    public Bitmap decodeBitmap() {
        if (sourceKind == null) {
            return null;
        } else {
            if (sourceKind == SourceType.RES) {
                return BitmapUtils.loadResourceBitmap(getResources(), resourceId);
            } else if (sourceKind == SourceType.ASSERT) {
                return BitmapUtils.loadAsset(getResources(), assetName);
            }
        }
        return null;
    }

    public FillMode getFillMode() {
        return fillMode;
    }

    public void setFillMode(FillMode fillMode) {
        this.fillMode = fillMode;
    }

    public FillMode getCurrentFillMode() {
        return fillMode;
    }

    public interface PathCallback {
        void onPathReady(String path);

        void onFailed();
    }

    public interface LoadCallback {
        void onLoaded(Bitmap bitmap);

        void onFailed();
    }

    protected String assetName;
    protected SourceType sourceKind;
    private int resourceId;
    private FillMode fillMode;

    public enum FillMode {
        TITLE, SCALE;
    }

    public static final String INFO_FILE_NAME = "JSONInfo.txt";
    public static final String MATERIAL_DIR = "material";
    public static final String GROUP_ICONS_DIR = "group_icons";
    public static final String ICON_SUFFIX = "_icon";
    public static final String ICON_DIR = "icon";

    /**
     * For folder name abc the path is <filesDir>/material/abc/abc. The material directory is
     * created as a side effect, even from isAvailable, and the path is returned only when both the
     * folder directory and the file of the same name inside it exist, otherwise null.
     */
    private String getCachedFilePath(Context context) {
        String filesDir = context.getFilesDir().getAbsolutePath();
        File materialDir = new File(filesDir + "/" + MATERIAL_DIR);
        if (!materialDir.exists()) {
            materialDir.mkdir();
        }
        File shopMaterialDir = new File(filesDir + "/" + MATERIAL_DIR + "/" + getFolderName());
        if (shopMaterialDir.exists()) {
            File materialInfo = new File(filesDir + "/" + MATERIAL_DIR + "/" + getFolderName() + "/" + getFolderName());
            if (materialInfo.exists()) {
                return filesDir + "/" + MATERIAL_DIR + "/" + getFolderName() + "/" + getFolderName();
            }
        }
        return null;
    }
}
