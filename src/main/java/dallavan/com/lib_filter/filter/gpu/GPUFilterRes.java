/*
 * Describes one filter item and builds its preview. loadIconAsync sends this item as the only
 * filter to GPUFilterHelper, which turns the FilterType into a GPU filter through GPUFilterUtils
 * and runs it over the icon bitmap.
 */
package dallavan.com.lib_filter.filter.gpu;

import android.content.Context;
import android.graphics.Bitmap;

import dallavan.com.lib_filter.filter.callback.FilterResultCallback;
import dallavan.com.lib_filter.filter.callback.IconLoadCallback;
import dallavan.com.photoeditor.util.BitmapUtils;

// A filter item: its FilterType, and for the overlays the asset picture laid over the photo.
public class GPUFilterRes extends FilterRes {
    private final FilterType filterType;
    private final String overlayPath;

    public GPUFilterRes(Context context, String name, String iconPath, FilterType filterType, String overlayPath) {
        super(context, name, iconPath);
        this.filterType = filterType;
        this.overlayPath = overlayPath;
    }

    public FilterType getFilterType() {
        return filterType;
    }

    public Bitmap getOverlayBitmap() {
        // Reads the asset again on every call, since nothing is kept here. Items without an
        // overlay path give null, and createFilter then receives null as the overlay.
        return overlayPath == null ? null : BitmapUtils.loadAsset(context.getResources(), overlayPath);
    }

    @Override
    public void loadIconAsync(final IconLoadCallback callback) {
        // With null vignette and border the helper builds a group holding this filter alone.
        GPUFilterHelper.applyFilterAsync(context, getIconBitmap(), this, null, null, new FilterResultCallback() {
            @Override
            public void onResult(Bitmap bitmap) {
                callback.onIconLoaded(bitmap);
            }
        });
    }
}
