/*
 * Decodes an image from a file or content Uri, or from a raw resource, into a bitmap whose longer
 * side is bounded by maxSide, with its EXIF rotation applied. Each loader reads the orientation,
 * decodes only the bounds into Options, and decodes a sampled bitmap from a fresh stream through
 * BitmapUtils. It then hands that bitmap to rotateAndScale, which rotates, downscales and recycles
 * intermediates. Errors are printed and come back as a null bitmap.
 */
package dallavan.com.photoeditor.custom.view.square;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.media.ExifInterface;
import android.net.Uri;
import android.util.Log;

import java.io.InputStream;

import dallavan.com.photoeditor.util.BitmapUtils;

public class BitmapLoader {
    public static Bitmap loadBitmap(Context context, Uri uri, int maxSide) {
        String scheme = uri.getScheme();
        // Orientation stays -1 when the scheme is missing or unsupported or every lookup fails,
        // and rotateAndScale treats -1 like 0. For a content Uri, the provider lookup is tried
        // first, and the EXIF tag is read from the resolved path only if that lookup throws.
        int orientation = -1;
        Bitmap bitmap = null;
        if (scheme != null) {
            if (scheme.equalsIgnoreCase("file")) {
                try {
                    orientation = (int) BitmapUtils.exifOrientationToDegrees(new ExifInterface(uri.getPath()).getAttributeInt(ExifInterface.TAG_ORIENTATION, 1));
                } catch (Exception e) {
                }
            } else if (scheme.equalsIgnoreCase("content")) {
                try {
                    orientation = BitmapUtils.getOrientation(context, uri);
                } catch (Exception e2) {
                    try {
                        orientation = (int) BitmapUtils.exifOrientationToDegrees(new ExifInterface(BitmapUtils.getRealPath(context, uri)).getAttributeInt(ExifInterface.TAG_ORIENTATION, 1));
                    } catch (Exception e3) {
                    }
                }
            }
        }
        try {
            InputStream imageStream = context.getContentResolver().openInputStream(uri);
            // Bounds and pixels are read from separate streams, since decoding the bounds reads
            // through its stream. opts carries the measured size into the sampled decode.
            BitmapFactory.Options opts = BitmapUtils.decodeBounds(context.getContentResolver().openInputStream(uri));
            imageStream.close();
            InputStream imageStream2 = context.getContentResolver().openInputStream(uri);
            Bitmap originalBitmap = BitmapUtils.decodeSampledBitmap(imageStream2, opts, maxSide, maxSide);
            imageStream2.close();
            bitmap = rotateAndScale(originalBitmap, orientation, maxSide);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    /**
     * Returns a centered square with an edge of about maxSide, or null when decoding fails.
     */
    public static Bitmap loadCroppedBitmap(Context context, Uri selectedImage, int maxSide) {
        Bitmap croppedSrc = null;
        String scheme = selectedImage.getScheme();
        int orientation = -1;
        if ("file".equalsIgnoreCase(scheme)) {
            try {
                orientation = (int) BitmapUtils.exifOrientationToDegrees(new ExifInterface(selectedImage.getPath()).getAttributeInt(ExifInterface.TAG_ORIENTATION, 1));
            } catch (Exception e) {
            }
        } else if ("content".equalsIgnoreCase(scheme)) {
            orientation = BitmapUtils.getOrientation(context, selectedImage);
        }
        try {
            InputStream imageStream = context.getContentResolver().openInputStream(selectedImage);
            BitmapFactory.Options opts = BitmapUtils.decodeBounds(context.getContentResolver().openInputStream(selectedImage));
            imageStream.close();
            int h = opts.outHeight;
            int w = opts.outWidth;
            // The long side is sized to maxSide times the aspect ratio so that the short side,
            // which becomes the square's edge, comes out near maxSide. For example, 3000x2000 with
            // maxSide 1000 gives ratio 1.5 and newlySize 1500, so the bitmap is scaled to
            // 1500x1000.
            float ratio = h > w ? (float) h / w : (float) w / h;
            int newlySize = (int) (maxSide * ratio);
            InputStream imageStream2 = context.getContentResolver().openInputStream(selectedImage);
            Bitmap loadedBitmap = BitmapUtils.decodeSampledBitmap(imageStream2, opts, newlySize, newlySize);
            imageStream2.close();
            Bitmap rotatedBitmap = rotateAndScale(loadedBitmap, orientation, newlySize);
            int w2 = rotatedBitmap.getWidth();
            int h2 = rotatedBitmap.getHeight();
            // The square takes the shorter side and is centered along the longer one: for
            // 1500x1000, x2 is 250 and y2 is 0.
            int size = w2 > h2 ? h2 : w2;
            int x2 = w2 > h2 ? (w2 - h2) / 2 : 0;
            int y2 = w2 > h2 ? 0 : (h2 - w2) / 2;
            croppedSrc = Bitmap.createBitmap(rotatedBitmap, x2, y2, size, size, null, false);
            // createBitmap can return the same object when the region is the whole bitmap, so the
            // source is recycled only when a new bitmap was made.
            if (rotatedBitmap != croppedSrc) {
                rotatedBitmap.recycle();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return croppedSrc;
    }

    /**
     * Resources get no orientation lookup here, so 0 is passed and rotateAndScale only scales.
     */
    public static Bitmap loadResourceBitmap(Context context, int resource, int maxSide) {
        Bitmap bitmap = null;
        BitmapFactory.Options opts = BitmapUtils.decodeResourceBounds(context.getResources(), resource);
        try {
            InputStream imageStream = context.getResources().openRawResource(resource);
            Bitmap originalBitmap = BitmapUtils.decodeSampledBitmap(imageStream, opts, maxSide, maxSide);
            imageStream.close();
            bitmap = rotateAndScale(originalBitmap, 0, maxSide);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    /**
     * Scales so the longer side equals maxSide with the aspect ratio kept, and leaves smaller
     * bitmaps at their size. For example, 4000x3000 with maxSide 1000 gives coff 1.333 and
     * 1000x750, and a square source takes the height branch. originalBitmap is recycled whenever a
     * different bitmap is produced, so callers may use only the returned one.
     */
    protected static Bitmap rotateAndScale(Bitmap originalBitmap, int orientation, int maxSide) throws Exception {
        int newWidth;
        int newHeight;
        Bitmap rotatedBitmap = (orientation == 0 || orientation == -1) ? originalBitmap : rotateBitmap(originalBitmap, orientation);
        int width = rotatedBitmap.getWidth();
        int height = rotatedBitmap.getHeight();
        if (rotatedBitmap != null && Math.max(rotatedBitmap.getWidth(), rotatedBitmap.getHeight()) >= maxSide) {
            float coff = (float) rotatedBitmap.getWidth() / rotatedBitmap.getHeight();
            if (coff > 1.0f) {
                newWidth = Math.min(width, maxSide);
                newHeight = (int) (newWidth / coff);
            } else {
                newHeight = Math.min(height, maxSide);
                newWidth = (int) (newHeight * coff);
            }
        } else {
            newWidth = width;
            newHeight = height;
        }
        Bitmap scaledBitmap = null;
        try {
            scaledBitmap = Bitmap.createScaledBitmap(rotatedBitmap, newWidth, newHeight, true);
        } catch (OutOfMemoryError e) {
            // retry at smaller sizes
            try {
                // After an OutOfMemoryError the scale is retried at 90%, then 80%, then 60% of the
                // target size.
                scaledBitmap = Bitmap.createScaledBitmap(rotatedBitmap, (int) (newWidth * 0.9f), (int) (newHeight * 0.9f), true);
            } catch (OutOfMemoryError e2) {
                try {
                    scaledBitmap = Bitmap.createScaledBitmap(rotatedBitmap, (int) (newWidth * 0.8f), (int) (newHeight * 0.8f), true);
                } catch (OutOfMemoryError e3) {
                    scaledBitmap = Bitmap.createScaledBitmap(rotatedBitmap, (int) (newWidth * 0.6f), (int) (newHeight * 0.6f), true);
                }
            }
        }
        Log.v("t", String.valueOf(scaledBitmap.getWidth()) + String.valueOf(scaledBitmap.getHeight()));
        if (rotatedBitmap != scaledBitmap) {
            rotatedBitmap.recycle();
        }
        return scaledBitmap;
    }

    /**
     * Draws src through a rotation matrix into a new bitmap and recycles src when a different
     * bitmap came back.
     */
    private static Bitmap rotateBitmap(Bitmap src, float degree) {
        Matrix matrix = new Matrix();
        matrix.setRotate(degree, src.getWidth(), src.getHeight());
        Bitmap rotated = Bitmap.createBitmap(src, 0, 0, src.getWidth(), src.getHeight(), matrix, true);
        if (rotated != src && !src.isRecycled()) {
            src.recycle();
            return rotated;
        }
        return rotated;
    }

    /**
     * Fills a new width x height ARGB_8888 bitmap with the largest centered region of src that has
     * the target aspect ratio, stretched to fit, and leaves src intact. A null or recycled src, or
     * a non-positive size, returns src itself.
     */
    public static Bitmap cropToAspect(Bitmap src, int width, int height) {
        if (src == null || src.isRecycled() || width <= 0 || height <= 0) {
            return src;
        }
        int bmpwidth = src.getWidth();
        int bmpheight = src.getHeight();
        float resultRatio = (float) width / height;
        float orgRatio = (float) bmpwidth / bmpheight;
        Rect srcRect = new Rect(0, 0, bmpwidth, bmpheight);
        if (resultRatio > orgRatio) {
            int scaledHeight = (int) (bmpwidth * (1.0f / resultRatio));
            srcRect.top = (bmpheight - scaledHeight) / 2;
            srcRect.bottom = srcRect.top + scaledHeight;
        } else if (resultRatio < orgRatio) {
            int scaledWidth = (int) (bmpheight * resultRatio);
            srcRect.left = (bmpwidth - scaledWidth) / 2;
            srcRect.right = srcRect.left + scaledWidth;
        }
        Bitmap dest = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(dest);
        canvas.drawBitmap(src, srcRect, new Rect(0, 0, width, height), new Paint());
        return dest;
    }
}
