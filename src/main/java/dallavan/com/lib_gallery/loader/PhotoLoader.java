/*
 * Scans the device's external image store through MediaStore and keeps the results in shared
 * static collections: every kept photo, photos grouped by folder name, the sorted folder names,
 * and the list currently shown. loadPhotos reuses a filled allPhotos and only reports folderNames;
 * otherwise it runs the query on a background thread, fills allPhotos, photosByFolder and
 * folderNames under the class lock, then copies the result into displayedPhotos and calls back on
 * the main thread. clearCache empties all four collections under the same lock, so the next
 * loadPhotos rescans.
 */
package dallavan.com.lib_gallery.loader;

import android.app.Activity;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.provider.MediaStore;

import dallavan.com.lib_gallery.listener.PhotoCallback;
import dallavan.com.lib_gallery.model.PhotoModel;
import dallavan.com.lib_gallery.util.StorageUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PhotoLoader {

    public static final int SPAN_COUNT = 4;
    private static final String TAG = "b";


    public static List<PhotoModel> displayedPhotos;
    public static List<PhotoModel> allPhotos;
    public static Map<String, List<PhotoModel>> photosByFolder;
    public static List<String> folderNames;
    public static String ALL_BUCKET = "ALL";

    public static void loadPhotos(Activity activity, PhotoCallback callback) {
        // When the cache is filled, the callback runs at once on the calling thread and
        // displayedPhotos keeps whatever it held.
        if (PhotoLoader.allPhotos.size() > 0 && !PhotoLoader.allPhotos.isEmpty()) {
            if (callback != null) {
                callback.onFoldersLoaded(folderNames);
            }
        } else {
            // THREAD_POOL_EXECUTOR lets this scan run beside other AsyncTasks instead of waiting
            // on the default serial executor.
            new AsyncTask<Void, Void, List<PhotoModel>>() {
                @Override
                protected List<PhotoModel> doInBackground(Void... voids) {
                    return loadInBackground(voids);
                }

                @Override
                protected void onPostExecute(List<PhotoModel> result) {
                    onLoaded(result);
                }

                protected List<PhotoModel> loadInBackground(Void... voids) {
                    // one scan at a time, each from empty lists, so a second load cannot add onto the first
                    synchronized (PhotoLoader.class) {
                        allPhotos.clear();
                        photosByFolder.clear();
                        folderNames.clear();
                        // Besides returning the flat list, queryImages fills photosByFolder and
                        // folderNames as it reads rows.
                        List<PhotoModel> imageList = queryImages(activity);

                        // sort folder names alphabetically
                        Collections.sort(folderNames, new Comparator<String>() {
                            @Override
                            public int compare(String o1, String o2) {
                                return compareNames(o1, o2);
                            }

                            public int compareNames(String first, String second) {
                                // String.compareTo is case-sensitive, so "Zoo" sorts before
                                // "camera" because uppercase letters have lower char values.
                                return first.compareTo(second);
                            }
                        });
                        // allPhotos is filled inside the lock and after the sort, so a concurrent
                        // clearCache cannot interleave with it.
                        allPhotos.addAll(imageList);
                        return imageList;
                    }
                }

                protected void onLoaded(List<PhotoModel> list) {
                    super.onPostExecute(list);
                    // Clearing and refilling keeps the same list instance, so code holding
                    // displayedPhotos sees the new contents; this runs on the main thread via
                    // onPostExecute.
                    PhotoLoader.displayedPhotos.clear();
                    PhotoLoader.displayedPhotos.addAll(list);

                    if (callback != null) {
                        callback.onFoldersLoaded(folderNames);
                    }
                }
            }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }
    }

    private static ArrayList<PhotoModel> queryImages(Activity activity) {
        ArrayList<PhotoModel> images = new ArrayList<>();
        PhotoModel model = null;
        String absolutePathOfImage = null;

        final Uri allImagesUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;

        String[] projection = {MediaStore.Images.ImageColumns.DATA, MediaStore.Images.ImageColumns.BUCKET_DISPLAY_NAME,
                MediaStore.Images.ImageColumns.DATE_MODIFIED, MediaStore.Images.ImageColumns.ORIENTATION};

        // Rows come newest first by modification time, and since photos are appended in read
        // order, the returned list and every per-folder list keep that order.
        final String orderBy = MediaStore.Images.Media.DATE_MODIFIED + " DESC";

        Cursor cursor = activity.getContentResolver().query(allImagesUri, projection, null,
                null, orderBy);

        // A null cursor yields an empty list, and because the caller cleared the caches first,
        // folderNames is then empty too.
        if(cursor == null){
            return images;
        }

        // Throws IllegalArgumentException if the column is not in the projection.
        int column_index_data = cursor.getColumnIndexOrThrow(MediaStore.Images.ImageColumns.DATA);
        int column_bucket = cursor.getColumnIndexOrThrow(MediaStore.Images.ImageColumns.BUCKET_DISPLAY_NAME);

        while (cursor.moveToNext()) {
            model = new PhotoModel();
            absolutePathOfImage = cursor.getString(column_index_data);

            model.bucketName = cursor.getString(column_bucket);
            model.path = absolutePathOfImage;
            // Orientation is kept as the column's string form.
            model.setOrientation(cursor.getString(cursor.getColumnIndex(MediaStore.Images.ImageColumns.ORIENTATION)));
            // exclude photos whose file does not exist
            File imageFile = new File(absolutePathOfImage);
            // A MediaStore row can still point at a file that is no longer on disk.
            if (!imageFile.exists()) {
                continue;
            }
            // exclude files without an extension and GIFs
            if(imageFile.getName() == null){
                continue;
            }
            // For "IMG_01.JPG" this gives "JPG"; for "photo" it gives null, so the row is skipped.
            String extension = StorageUtils.getFileExtension(imageFile.getName());
            if(extension == null){
                continue;
            }
            if(extension.equalsIgnoreCase("GIF")){
                continue;
            }
            // group photos by folder
            List<PhotoModel> folderPhotos = photosByFolder.get(model.bucketName);

            // Only a folder's first photo adds its name, so folderNames holds each bucket name
            // once, in first-seen order until the sort.
            if (folderPhotos == null) {
                folderPhotos = new ArrayList<>();
                folderPhotos.add(model);

                photosByFolder.put(model.bucketName, folderPhotos);
                folderNames.add(model.bucketName);
            } else {
                folderPhotos.add(model);
            }
            // Only photos that pass every filter reach the returned list and the folder map.
            images.add(model);
        }

        if (cursor != null) {
            cursor.close();
        }

        return images;
    }

    /**
     * Uses the PhotoLoader.class lock that the scan holds, so clearing waits for a running scan's
     * locked section to end.
     */
    public static synchronized void clearCache() {
        if (allPhotos != null) {
            allPhotos.clear();
        }
        if (photosByFolder != null) {
            photosByFolder.clear();
        }
        if (folderNames != null) {
            folderNames.clear();
        }
        if (displayedPhotos != null) {
            displayedPhotos.clear();
        }
    }

    static {
        // Runs once at class load, before loadPhotos or clearCache can touch the collections.
        if (displayedPhotos == null) {
            displayedPhotos = new ArrayList<>();
        }

        if (allPhotos == null) {
            allPhotos = new ArrayList<>();
        }

        if (photosByFolder == null) {
            photosByFolder = new HashMap<>();
        }

        if (folderNames == null) {
            folderNames = new ArrayList<>();
        }
    }
}
