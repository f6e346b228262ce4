package dallavan.com.lib_scrapbook.customview.border;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import dallavan.com.lib_scrapbook.customview.layout.FrameStyle;

public class BorderRenderer {

    // A width x height frame: the style's picture stretched over it (empty when it has none).
    public static Bitmap render(Context context, int width, int height, FrameStyle style, Paint paint) {
        // A new bitmap every call. It is transparent where the style has no picture.
        Bitmap frame = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Bitmap picture = style.decodeBitmap();
        if (picture != null) {
            // The null source rectangle takes the whole picture, stretched to width x height
            // without keeping its aspect.
            new Canvas(frame).drawBitmap(picture, null, new Rect(0, 0, width, height), paint);
        }
        return frame;
    }
}
