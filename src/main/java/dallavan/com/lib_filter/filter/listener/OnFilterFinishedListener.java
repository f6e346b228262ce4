package dallavan.com.lib_filter.filter.listener;

import android.graphics.Bitmap;

// Gets the filtered bitmap, on the main thread.
public interface OnFilterFinishedListener {
    void onFilterFinished(Bitmap bitmap);
}
