package dallavan.com.lib_scrapbook.util;

import android.graphics.Bitmap;

public class BitmapUtil {

    // The bitmap scaled to the given width, its sides in the same proportion.
    public static Bitmap resizeBitmap(Bitmap bitmap, int width) {
        // The height is computed in float before rounding: a 1000x750 bitmap at width 400 gets
        // height 300.
        int height = Math.round((float) bitmap.getHeight() * width / bitmap.getWidth());
        return Bitmap.createScaledBitmap(bitmap, width, height, true);
    }
}
