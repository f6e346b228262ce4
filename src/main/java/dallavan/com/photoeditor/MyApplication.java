/*
 * Sets up process-wide state before any activity runs: a static self reference for code without a
 * Context, the Universal Image Loader singleton, and AssetRegistry's file lists built by scanning
 * the APK assets. The static helpers then read preferences or build display options through that
 * same instance and loader, so they need onCreate to have run first.
 */
package dallavan.com.photoeditor;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Build;
import android.preference.PreferenceManager;
import android.support.v7.app.AppCompatDelegate;

import dallavan.com.photoeditor.util.Logger;

import dallavan.com.lib_scrapbook.AssetRegistry;

import com.dawn.auroral.effect.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyApplication extends Application {

    public static final boolean DEBUG = false;

    private static MyApplication instance;

    @Override
    public void onCreate() {
        super.onCreate();
        // Set first so getContext and getUriTree work during the steps below and afterwards.
        instance = this;

        initImageLoader();

        loadAssetLists();

        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT) {
            AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        }


    }

    private void initImageLoader() {
        // Default options: a 200 ms fade-in with both caches on; options returned by the helpers
        // below apply instead wherever callers pass them.
        DisplayImageOptions options = new DisplayImageOptions.Builder().displayer(new FadeInBitmapDisplayer(200)).cacheOnDisk(true).cacheInMemory(true).build();
        ImageLoaderConfiguration.Builder builder = new ImageLoaderConfiguration.Builder(this);
        builder.threadPriority(ImageLoaderConfiguration.Builder.DEFAULT_THREAD_PRIORITY);


        // Keeps only one decoded size per image URI in memory; LIFO below loads the most recently
        // requested images first.
        builder.denyCacheImageMultipleSizesInMemory();

        builder.tasksProcessingOrder(QueueProcessingType.LIFO);
        builder.defaultDisplayImageOptions(options);
        ImageLoader.getInstance().init(builder.build());
    }

    // Fills AssetRegistry's lists: each asset folder named by a registry key (layout_N, bg_N, border_N,
    // stickerN, patternN, square_frame) lists its files in name order.
    private void loadAssetLists() {
        String[] prefixes = {AssetRegistry.layoutPrefix, AssetRegistry.bgPrefix, AssetRegistry.borderPrefix,
                AssetRegistry.stickerKey, AssetRegistry.patternKey, AssetRegistry.squareFrameKey};
        Map<String, List<String>> items = new HashMap<>();
        try {
            // Example: a folder bg_3 holding b.png and a.png is stored under key bg_3 as
            // [bg_3/a.png, bg_3/b.png]. When entries repeat a folder, or a folder matches more
            // than one prefix, the same key is put again with the same list.
            for (String entry : getAssets().list("")) {
                // a device lists the top folders; Robolectric lists every file as "folder/file"
                String folder = entry.split("/")[0];
                for (String prefix : prefixes) {
                    if (folder.startsWith(prefix)) {
                        String[] files = getAssets().list(folder);
                        Arrays.sort(files);
                        List<String> paths = new ArrayList<>();
                        for (String file : files) {
                            paths.add(folder + "/" + file);
                        }
                        items.put(folder, paths);
                    }
                }
            }
        } catch (IOException e) {
            // Folders gathered before a listing failure are still registered below.
            e.printStackTrace();
        }
        AssetRegistry.registerAll(items);
    }

    public static Context getContext() {
        return instance;
    }

    public static String getUriTree() {
        Logger.log("getUriTree " + instance);
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(instance);
        // Null when nothing was stored under this key.
        return sharedPreferences.getString("com.dallavan.keys.URI", null);
    }

    public static DisplayImageOptions getDisplayImageOptions() {
        // Each call empties the shared loader's memory and disk caches, then returns options that
        // cache nothing, honor EXIF orientation, and show ic_no_image while loading, for empty
        // URIs and on failure.
        ImageLoader.getInstance().clearMemoryCache();
        ImageLoader.getInstance().clearDiskCache();
        return new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.ic_no_image).showImageForEmptyUri(R.drawable.ic_no_image).showImageOnFail(R.drawable.ic_no_image).cacheInMemory(false)
                .cacheOnDisk(false).considerExifParams(true).build();
    }

    public static DisplayImageOptions getRoundImageOptions() {
        ImageLoader.getInstance().clearMemoryCache();
        ImageLoader.getInstance().clearDiskCache();
        // Same cache clearing, placeholders and EXIF handling, but the images are cached and
        // decoded as RGB_565, two bytes per pixel with no alpha channel.
        return new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.ic_no_image).showImageForEmptyUri(R.drawable.ic_no_image).showImageOnFail(R.drawable.ic_no_image)
                .cacheInMemory(true).cacheOnDisk(true).considerExifParams(true).bitmapConfig(Bitmap.Config.RGB_565).build();
    }
}
