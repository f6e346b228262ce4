package dallavan.com.photoeditor.common;

import android.graphics.Bitmap;

// The picture that the editor hands to a tool, and the picture the tool hands back.
public class BitmapHolder {
    /**
     * Static, so every screen shares them for the life of the process; assigning one swaps the
     * reference and copies no pixels.
     */
    public static Bitmap sourceBitmap;
    public static Bitmap resultBitmap;
}
