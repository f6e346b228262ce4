package dallavan.com.photoeditor.util;

import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

// Writes a picture as a PNG file; the caller registers it with the media store.
public class ImageSaver {

    public static boolean save(Bitmap bitmap, String path) {
        File file = new File(path);
        // The mkdirs result is ignored, since an existing folder also returns false; a folder that
        // could not be made fails when the stream opens.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality of 100 is ignored; the result is compress's own
            // success flag.
            return bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            Logger.log("ImageSaver", e.toString());
            return false;
        }
    }
}
