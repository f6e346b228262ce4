/*
 * Produces a blurred, downscaled copy of a source bitmap and holds on to the 40% scaled copy and
 * the last blurred result, so later calls can reuse them. blur rebuilds the scaled copy when the
 * source object changes, resets the result to unblurred pixels and passes it to BitmapBlur.
 * release recycles both held bitmaps. The two static helpers scale or crop by drawing onto a new
 * ARGB_8888 canvas.
 */
package dallavan.com.photoeditor.custom.view.square;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.os.Build;

import dallavan.com.photoeditor.bitmap.BitmapBlur;

public class BlurCache {
    public static final int MAX_RADIUS = 25;
    public static final int MIN_RADIUS = 14;
    public static final int NO_BLUR = 0;
    public static final int NO_LEVEL = -1;
    public static final float DOWNSCALE_RATIO = 0.4f;
    private static final String TAG = "b";
    int lastLevel = NO_LEVEL;
    Bitmap scaledSource;
    Bitmap blurredResult;
    Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
    Matrix matrix = new Matrix();

    public BlurCache() {
    }

    /**
     * level is clamped to at least 2 and only decides cache hits, while radius alone drives the
     * blur. Returns null when no scaled copy exists, as when the first call gets a recycled
     * source.
     */
    public Bitmap blur(Bitmap source, int level, int radius) {
        boolean sourceChanged = this.scaledSource != source;
        if (level <= 2) {
            level = 2;
        }
        if (this.lastLevel == level && this.blurredResult != null && this.scaledSource == source) {
            return this.blurredResult;
        }
        if (this.scaledSource == null || this.scaledSource != source) {
            if (this.scaledSource != null) {
                this.scaledSource.recycle();
            }
            // Sizes are rounded up to even and kept at least 2: a 1003-pixel side gives
            // round(401.2) = 401, then 402.
            int targetWidth = Math.round(source.getWidth() * DOWNSCALE_RATIO);
            int targetHeight = Math.round(source.getHeight() * DOWNSCALE_RATIO);
            if (targetWidth % 2 == 1) {
                targetWidth++;
            }
            if (targetHeight % 2 == 1) {
                targetHeight++;
            }
            if (targetWidth <= 0) {
                targetWidth = 2;
            }
            if (targetHeight <= 0) {
                targetHeight = 2;
            }
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB_MR1) {
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inDither = true;
                options.inScaled = false;
                options.inPreferredConfig = Bitmap.Config.ARGB_8888;
                options.inPurgeable = true;
                if (source != null && !source.isRecycled()) {
                    this.scaledSource = scaleBitmap(source, targetWidth, targetHeight, false);
                }
            } else if (source != null && !source.isRecycled()) {
                this.scaledSource = Bitmap.createScaledBitmap(source, targetWidth, targetHeight, false);
            }
        }
        if (this.scaledSource == null) {
            return null;
        }
        // A new source gets a fresh mutable copy. Otherwise the scaled pixels are drawn over the
        // old result, so each call blurs the unblurred image rather than blurring it again.
        if (this.blurredResult == null || this.blurredResult.isRecycled() || sourceChanged) {
            this.blurredResult = this.scaledSource.copy(Bitmap.Config.ARGB_8888, true);
        } else {
            new Canvas(this.blurredResult).drawBitmap(this.scaledSource, 0.0f, 0.0f, this.paint);
        }
        this.blurredResult = BitmapBlur.blur(this.blurredResult, radius, true);
        this.lastLevel = level;
        return this.blurredResult;
    }

    public void release() {
        if (this.blurredResult != null) {
            this.blurredResult.recycle();
        }
        this.blurredResult = null;
        if (this.scaledSource != null) {
            this.scaledSource.recycle();
        }
        this.scaledSource = null;
    }

    public int getLevel() {
        return this.lastLevel;
    }

    /**
     * Scales by drawing through a matrix onto a new bitmap, and canvasFilter switches bitmap
     * filtering on or off.
     */
    public static Bitmap scaleBitmap(Bitmap srcBmp, int dstWidth, int dstHeight, boolean canvasFilter) {
        Matrix matrix = new Matrix();
        matrix.setScale((float) dstWidth / srcBmp.getWidth(), (float) dstHeight / srcBmp.getHeight());
        Bitmap dst = Bitmap.createBitmap(dstWidth, dstHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(dst);
        Paint paint = new Paint();
        paint.setFilterBitmap(canvasFilter);
        canvas.drawBitmap(srcBmp, matrix, paint);
        return dst;
    }

    /**
     * Shifts src by -x,-y so that the region starting at (x,y) lands at the origin, and areas
     * outside src stay transparent.
     */
    public static Bitmap cropBitmap(Bitmap srcBmp, int x, int y, int width, int height, boolean canvasFilter) {
        Bitmap dst = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(dst);
        Paint paint = new Paint();
        paint.setFilterBitmap(canvasFilter);
        canvas.drawBitmap(srcBmp, -x, -y, paint);
        return dst;
    }
}
