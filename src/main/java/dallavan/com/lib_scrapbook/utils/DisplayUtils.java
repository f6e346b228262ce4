/*
 * Static helpers that convert between px, dp and sp from the context's DisplayMetrics, report
 * screen size in px or dp, and rescale a view's margins and fixed size in place. Each conversion
 * adds 0.5 before the int cast, so positive results round half up rather than truncate.
 */
package dallavan.com.lib_scrapbook.utils;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

public class DisplayUtils {

    /**
     *  dp convert to px
     */
    public static int dpToPx(Context context, float dpValue) {
        context.getResources();
        final float scale = context.getResources().getDisplayMetrics().density;
        // With density 2.0, 10dp gives 20.0 + 0.5 = 20.5, cast to 20; with density 2.625 it gives
        // 26.25 + 0.5 = 26.75, cast to 26.
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * px convert to dp
     */
    public static int pxToDp(Context context, float pxValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (pxValue / scale + 0.5f);
    }

    /**
     * px convert to sp
     */
    public static int pxToSp(Context context, float pxValue) {
        // scaledDensity is density times the user's font scale, so sp results follow the system
        // text size setting while dp results do not.
        final float scale = context.getResources().getDisplayMetrics().scaledDensity;
        return (int) (pxValue / scale + 0.5f);
    }

    /**
     * sp convert to px
     */
    public static int spToPx(Context context, float spValue) {
        final float scale = context.getResources().getDisplayMetrics().scaledDensity;
        return (int) (spValue * scale + 0.5f);
    }

    /**
     * get dp (screen width)
     */
    public static int getScreenWidthDp(Context context) {
        // Width in px divided by density, then rounded: 1080px at density 2.625 is 411.43, plus
        // 0.5, cast to 411dp.
        return pxToDp(context, context.getResources().getDisplayMetrics().widthPixels);
    }

    /**
     * get dp (screen height)
     */
    public static int getScreenHeightDp(Context context) {
        return pxToDp(context, context.getResources().getDisplayMetrics().heightPixels);
    }

    public static float getDensity(Context context) {
        return context.getResources().getDisplayMetrics().density;
    }

    /**
     * get px (screen width)
     */
    public static int getScreenWidthPx(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * get px (screen height)
     */
    public static int getScreenHeightPx(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * Multiplies the four margins and any fixed width or height by the matching axis factor,
     * rounding half up, on the view's existing params object. Only FrameLayout and RelativeLayout
     * params are handled; null or any other params type leaves the view unchanged. Calling it
     * twice scales twice.
     */
    public static void scaleViewLayout(View view, float scaleX, float scaleY) {
        ViewGroup.LayoutParams params = view.getLayoutParams();

        if (params instanceof FrameLayout.LayoutParams) {
            FrameLayout.LayoutParams frameParams = (FrameLayout.LayoutParams) params;
            frameParams.setMargins((int) (frameParams.leftMargin * scaleX + 0.5), (int) (frameParams.topMargin * scaleY + 0.5),
                    (int) (frameParams.rightMargin * scaleX + 0.5), (int) (frameParams.bottomMargin * scaleY + 0.5));
            // Negative sizes are MATCH_PARENT (-1) and WRAP_CONTENT (-2); skipping them keeps
            // those flags intact. Example: width 100 with scaleX 1.5 gives 150.5, cast to 150.
            if (frameParams.width >= 0) {
                frameParams.width = (int) (frameParams.width * scaleX + 0.5);
            }
            if (frameParams.height >= 0) {
                frameParams.height = (int) (frameParams.height * scaleY + 0.5);
            }
        }

        // A separate check rather than else; the two params classes do not extend each other, so
        // at most one branch runs.
        if (params instanceof RelativeLayout.LayoutParams) {
            RelativeLayout.LayoutParams relativeParams = (RelativeLayout.LayoutParams) params;
            relativeParams.setMargins((int) (relativeParams.leftMargin * scaleX + 0.5), (int) (relativeParams.topMargin * scaleY + 0.5),
                    (int) (relativeParams.rightMargin * scaleX + 0.5), (int) (relativeParams.bottomMargin * scaleY + 0.5));
            if (relativeParams.width >= 0) {
                relativeParams.width = (int) (relativeParams.width * scaleX + 0.5);
            }
            if (relativeParams.height >= 0) {
                relativeParams.height = (int) (relativeParams.height * scaleY + 0.5);
            }
        }
    }
}
