package dallavan.com.photoeditor.helper;

import android.content.Context;

import dallavan.com.photoeditor.util.ImageOptions;

import java.io.File;

// Removes a saved picture from the device, and tells the media store about saved ones.
public class FileDeleter {

    // deletes the file and its media store row
    public static void delete(Context context, String path) {
        // The result of delete is not checked. The media store row is removed whether or not the
        // file went.
        new File(path).delete();
        ImageOptions.deleteImageFromMediaStore(context.getContentResolver(), path);
    }

    // registers a newly written picture in the media store, so that My Studio lists it
    public static void refresh(Context context, String path) {
        // This is meant for a file just written to the path.
        ImageOptions.insertImageToMediaStore(context.getContentResolver(), context, path);
    }
}
