package dallavan.com.lib_filter.filter.callback;

import android.graphics.Bitmap;

// Gets the rendered bitmap, on the main thread.
public interface BitmapCallback {
    /**
     * When rendering fails this is the source bitmap, unchanged.
     */
    void onBitmapReady(Bitmap bitmap);
}
