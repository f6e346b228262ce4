package dallavan.com.lib_filter.filter.gpu;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import dallavan.com.lib_filter.filter.callback.BitmapCallback;
import dallavan.com.lib_filter.filter.gpu.base.EmptyFilter;

import jp.co.cyberagent.android.gpuimage.GPUImage;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;

import java.util.Collections;

public class FilterRenderer {

    // Draws the bitmap through the filter off screen, on a worker thread, and hands the result to the
    // callback on the main thread. Where the device can't draw it, the callback gets the bitmap itself.
    public static void render(final Bitmap bitmap, final EmptyFilter filter, final BitmapCallback callback) {
        // The handler is bound to the main looper, so render may be called from any thread.
        final Handler handler = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Starts as the source, so the callback still gets a bitmap if rendering throws.
                final Bitmap[] result = {bitmap};
                try {
                    // Runs on this worker thread and fills result through the listener before the
                    // post below.
                    GPUImage.getBitmapForMultipleFilters(bitmap, Collections.<GPUImageFilter>singletonList(filter),
                            new GPUImage.ResponseListener<Bitmap>() {
                                @Override
                                public void response(Bitmap filtered) {
                                    result[0] = filtered;
                                }
                            });
                } catch (Throwable e) {
                    e.printStackTrace();
                }
                // Posted only once rendering has ended, so the callback runs once, on the main
                // thread.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onBitmapReady(result[0]);
                    }
                });
            }
        }).start();
    }
}
