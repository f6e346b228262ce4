package dallavan.com.lib_filter.filter.gpu;

import android.content.Context;
import android.graphics.Bitmap;

import dallavan.com.lib_filter.filter.callback.IconLoadCallback;
import dallavan.com.photoeditor.util.BitmapUtils;

// An item of a filter list: its name and the asset picture that stands for it.
public abstract class FilterRes {
    /**
     * Used by subclasses to reach assets; holds the caller's Context for the item's lifetime.
     */
    protected final Context context;
    private final String name;
    private final String iconPath;

    public FilterRes(Context context, String name, String iconPath) {
        this.context = context;
        this.name = name;
        this.iconPath = iconPath;
    }

    public String getName() {
        return name;
    }

    /**
     * Decodes the asset again on every call; nothing is cached.
     */
    public Bitmap getIconBitmap() {
        return BitmapUtils.loadAsset(context.getResources(), iconPath);
    }

    // The icon as this item changes it, handed to the callback on the main thread.
    public abstract void loadIconAsync(IconLoadCallback callback);
}
