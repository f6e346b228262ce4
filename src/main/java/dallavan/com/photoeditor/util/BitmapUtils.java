package dallavan.com.photoeditor.util;

import android.content.Context;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ExifInterface;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.IOException;
import java.io.InputStream;

public class BitmapUtils {

    // A bitmap from the assets folder, or null where it can't be read.
    public static Bitmap loadAsset(Resources resources, String path) {
        // Passing null options decodes the image at full size.
        return loadBitmapWithOptions(resources, path, null);
    }

    public static Bitmap loadBitmapWithOptions(Resources resources, String path, BitmapFactory.Options options) {
        try {
            InputStream in = resources.getAssets().open(path);
            try {
                // decodeStream also returns null when the data is not an image it can decode.
                return BitmapFactory.decodeStream(in, null, options);
            } finally {
                // The stream is closed even when decoding throws.
                in.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    public static Bitmap loadResourceBitmap(Resources resources, int resId) {
        return BitmapFactory.decodeResource(resources, resId);
    }

    public static void recycle(Bitmap bitmap) {
        // The guard makes a null bitmap or a second recycle do nothing.
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
        }
    }

    /**
     * Any other EXIF value, the flipped ones included, counts as no rotation.
     */
    public static float exifOrientationToDegrees(int exifOrientation) {
        switch (exifOrientation) {
            case ExifInterface.ORIENTATION_ROTATE_90:
                return 90;
            case ExifInterface.ORIENTATION_ROTATE_180:
                return 180;
            case ExifInterface.ORIENTATION_ROTATE_270:
                return 270;
            default:
                return 0;
        }
    }

    // The rotation in degrees that the media store records for a content:// image.
    public static int getOrientation(Context context, Uri uri) {
        Cursor cursor = context.getContentResolver().query(uri,
                new String[]{MediaStore.Images.ImageColumns.ORIENTATION}, null, null, null);
        try {
            // This returns -1 when the query finds no row.
            return cursor.moveToFirst() ? cursor.getInt(0) : -1;
        } finally {
            cursor.close();
        }
    }

    // The file path that the media store records for a content:// image.
    public static String getRealPath(Context context, Uri uri) {
        Cursor cursor = context.getContentResolver().query(uri,
                new String[]{MediaStore.Images.ImageColumns.DATA}, null, null, null);
        try {
            // This returns null when the query finds no row.
            return cursor.moveToFirst() ? cursor.getString(0) : null;
        } finally {
            cursor.close();
        }
    }

    // Reads only the size of the image in the stream, and closes it.
    public static BitmapFactory.Options decodeBounds(InputStream in) throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // In bounds mode no pixels are allocated and decodeStream returns null. Only outWidth and
        // outHeight are filled in.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeStream(in, null, options);
        // The stream is closed here, so decodeSampledBitmap needs a newly opened stream for the
        // same image.
        in.close();
        return options;
    }

    public static BitmapFactory.Options decodeResourceBounds(Resources resources, int resId) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeResource(resources, resId, options);
        return options;
    }

    // Decodes the stream subsampled by the largest power of two that keeps it at least reqWidth x reqHeight;
    // bounds holds its size (decodeBounds).
    public static Bitmap decodeSampledBitmap(InputStream in, BitmapFactory.Options bounds, int reqWidth, int reqHeight) {
        int sampleSize = 1;
        // reqWidth and reqHeight must be above 0. For 4000x3000 at 1000x700, the sample size goes
        // 2 (2000x1500), then 4 (1000x750), and stops before 8, since 500 is under 1000.
        while (bounds.outWidth / (sampleSize * 2) >= reqWidth && bounds.outHeight / (sampleSize * 2) >= reqHeight) {
            sampleSize *= 2;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = sampleSize;
        return BitmapFactory.decodeStream(in, null, options);
    }
}
