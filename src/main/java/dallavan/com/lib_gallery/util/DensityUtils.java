package dallavan.com.lib_gallery.util;

import android.content.Context;
import android.util.DisplayMetrics;

public class DensityUtils {

    /**
     * Converts the given value to pixels using the screen's horizontal dpi.
     */
    public static int dpToPx(Context context, int dp) {
        // DENSITY_DEFAULT is 160, so with xdpi 320, 10 dp gives round(10 * 2.0) = 20 px.
        return Math.round(dp * getDensity(context));
    }

    private static float getDensity(Context context) {
        return context.getResources().getDisplayMetrics().xdpi / DisplayMetrics.DENSITY_DEFAULT;
    }
}
