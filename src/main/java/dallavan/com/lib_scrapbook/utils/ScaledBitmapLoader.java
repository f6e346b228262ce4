/*
 * Decodes an image file into a bitmap whose longer side matches a requested size, turned upright
 * by its EXIF orientation. loadScaledBitmap runs three steps in a fixed order: read the rotation
 * into a field, compute the target width and height into fields, then decode, which reads both
 * sets of fields. The decode first subsamples by powers of two to save memory, then a Matrix
 * scales exactly to the target and applies the rotation. These fields are overwritten on every
 * load, so overlapping loads on one instance overwrite each other's state.
 */
package dallavan.com.lib_scrapbook.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.widget.Toast;

import java.io.FileInputStream;
import java.io.IOException;

/**
 * Load image from file into scaled bitmap
 */
public class ScaledBitmapLoader {
    /**
     * Holds the subsampled decode of the last load before the scale and rotation are applied.
     */
    private Bitmap bitmap;


    private int targetWidth, targetHeight;


    float rotation;// rotation in degrees taken from the exif orientation
    private Context context;

    public ScaledBitmapLoader(Context context) {
        this.context = context;
    }

    /**
     * 加载bitmap
     */
    public Bitmap loadScaledBitmap(String imagePath, int reqSize) {


        // Must run before decodeSampledBitmap, which reads the rotation field.
        rotation = readExifRotation(imagePath);// read exif rotation

        computeTargetSize(imagePath, reqSize);

        return decodeSampledBitmap(imagePath, targetWidth, targetHeight);


    }

    /**
     * Read exif and calculate image orientation
     *
     * @return orientation in degrees
     */
    private float readExifRotation(String imgPath) {

        int orientation;

        float rotate = 0;

        try {
            ExifInterface imageFileAttributes = new ExifInterface(imgPath);
            orientation = imageFileAttributes.getAttributeInt(ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL);
            // Only the three pure rotations map to degrees; normal, missing, mirrored or
            // transposed orientations, and an unreadable file, all leave 0.
            if (orientation == ExifInterface.ORIENTATION_ROTATE_90)
                rotate = 90;
            else if (orientation == ExifInterface.ORIENTATION_ROTATE_180)
                rotate = 180;
            else if (orientation == ExifInterface.ORIENTATION_ROTATE_270)
                rotate = 270;

        } catch (IOException e) {
            e.printStackTrace();
        }
        return rotate;

    }

    /**
     * calculate image size
     */
    private void computeTargetSize(String imagePath, int targetSize) {

        BitmapFactory.Options imageOptions = new BitmapFactory.Options();
        imageOptions.inJustDecodeBounds = true;

        BitmapFactory.decodeFile(imagePath, imageOptions);

        // Example: 4000x3000 with size 1000 has ratio 1.33, so the landscape branch gives
        // 1000x750; 3000x4000 has ratio 0.75, so 750x1000. A square image takes the else branch
        // and gets size by size.
        float imageRatio = (float) (imageOptions.outWidth) / (float) (imageOptions.outHeight);
        float targetRatio = 1f;

        if (imageRatio > targetRatio) { // landscape
            targetWidth = targetSize;
            targetHeight = (int) (targetWidth / imageRatio);
        }
        else { // portrait or rect
            targetHeight = targetSize;
            targetWidth = (int) (imageRatio * targetHeight);

        }

    }

    /**
     * sample down and decode image
     */
    private Bitmap decodeSampledBitmap(
            String imgPath, int reqWidth, int reqHeight) {
        // Two streams are opened because the bounds pass consumes the first; try-with-resources
        // closes both, also when decoding throws.
        try (FileInputStream boundsStream = new FileInputStream(imgPath);
             FileInputStream imageStream = new FileInputStream(imgPath)) {
            final BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeStream(boundsStream, null, options);

            int height = options.outHeight;
            int width = options.outWidth;


            // Calculate inSampleSize

            int sampleSize = 1;

            // Halves only while the halved width still exceeds the target, so subsampling never
            // takes the width below reqWidth. Example: width 4000, reqWidth 1000 halves once to
            // 2000 (the next half, 1000, is not greater), giving sampleSize 2.
            while ((width / 2) > reqWidth) {

                width /= 2;
                height /= 2;
                sampleSize *= 2;
            }

            // Remaining scale after subsampling, from the estimated halved size: 1000 / 2000 = 0.5
            // in the example, applied by the Matrix below.
            float scaleWidth = ((float) reqWidth) / width;
            float scaleHeight = ((float) reqHeight) / height;
            // Decode bitmap with inSampleSize set
            options.inJustDecodeBounds = false;
            options.inDither = false;
            options.inSampleSize = sampleSize;
            // With density scaling off, only inSampleSize changes the decoded size.
            options.inScaled = false;
            options.inPreferredConfig = Bitmap.Config.ARGB_8888;

            bitmap = BitmapFactory.decodeStream(imageStream, null, options);

            if (bitmap == null)
                return null;
            Matrix matrix = new Matrix();
            // Scale is posted before rotation, so the target width and height apply to the image's
            // stored axes and the rotation then turns the scaled result; filter true smooths the
            // resampling.
            matrix.postScale(scaleWidth, scaleHeight);
            matrix.postRotate(rotation);
            return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);

        } catch (IOException e) {
            // A missing or unopenable file ends here with a short toast and null; a file that
            // opens but does not decode returns null above without a toast.
            Toast.makeText(context,
                    "Image format not supported...please choose other image...", Toast.LENGTH_SHORT).show();
            return null;
        }


    }

}
