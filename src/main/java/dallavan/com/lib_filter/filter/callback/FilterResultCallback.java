package dallavan.com.lib_filter.filter.callback;

import android.graphics.Bitmap;

// Gets the filtered bitmap, on the main thread.
public interface FilterResultCallback {
    /**
     * When the device cannot draw the filter, this is the source bitmap unchanged.
     */
    void onResult(Bitmap bitmap);
}
