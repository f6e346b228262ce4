package dallavan.com.lib_scrapbook.utils;

import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;

public class ImageUtils {

    // Shows a picture of the assets folder in the view, through the image loader.
    public static void load(String assetPath, ImageView imageView) {
        ImageLoader.getInstance().displayImage("assets://" + assetPath, imageView);
    }
}
