package dallavan.com.lib_filter.filter.callback;

import android.graphics.Bitmap;

// Gets a filter's preview icon (null where it has none), on the main thread.
public interface IconLoadCallback {
    /**
     * When the filter cannot be drawn, this is the plain icon picture.
     */
    void onIconLoaded(Bitmap icon);
}
