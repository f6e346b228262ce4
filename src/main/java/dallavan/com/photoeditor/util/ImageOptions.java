/*
 * Static helpers that start outside activities and manage the images this app saves. Image sharing
 * builds an intent with createShareImageIntent and hands it to shareWithChooser, which either
 * opens a share chooser or passes it to createSetAsChooser. File-based actions first turn each
 * File into a Uri with getFileUri. insertImageToMediaStore registers a saved PNG with a fixed
 * DESCRIPTION value, and loadImages later queries for that value to rebuild the shared static
 * images list. deleteImageFromMediaStore removes rows by the same file path that the insert stores
 * in DATA.
 */
package dallavan.com.photoeditor.util;

import android.content.ActivityNotFoundException;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.LabeledIntent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;

import dallavan.com.photoeditor.model.EditItem;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.dawn.auroral.effect.R;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class ImageOptions {

    /**
     * Tries the store app's market: link for the running package first. If no activity handles it,
     * the catch opens the same package page over http instead.
     */
    public static void rateApp(Context context) {
        Uri uri = Uri.parse("market://details?id=" + context.getPackageName());
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
        // NO_HISTORY keeps the store page off the back stack, and NEW_DOCUMENT with MULTIPLE_TASK
        // open it in a task separate from this app.
        goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
        try {
            context.startActivity(goToMarket);
        } catch (ActivityNotFoundException e) {
            context.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("http://play.google.com/store/apps/details?id=" + context.getPackageName())));
        }
    }

    /**
     * When pick is true, this shows a chooser titled with share_via; when it is false, it uses the
     * set-as chooser. In both cases the chooser starts at once from the given context.
     */
    public static void shareWithChooser(Context context, Intent shareIntent, boolean pick) {
        final List<LabeledIntent> chooserIntentList = new ArrayList<LabeledIntent>();
        Intent chooserIntent = null;
        if (pick) {
            chooserIntent = Intent.createChooser(shareIntent, context.getString(R.string.share_via));
            // The list is built empty, so EXTRA_INITIAL_INTENTS adds no extra targets and the
            // chooser shows only apps that match shareIntent.
            chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS,
                    chooserIntentList.toArray(new LabeledIntent[chooserIntentList.size()]));
        } else {
            chooserIntent = createSetAsChooser(context, shareIntent);
        }
        chooserIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(chooserIntent);
    }

    /**
     * Returns the chooser without starting it, so callers can add flags first, as shareWithChooser
     * does.
     */
    public static Intent createSetAsChooser(Context context, Intent shareIntent) {
        final List<LabeledIntent> chooserIntentList = new ArrayList<LabeledIntent>();
        Intent chooserIntent = Intent.createChooser(shareIntent, context.getString(R.string.setas));
        chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS,
                chooserIntentList.toArray(new LabeledIntent[chooserIntentList.size()]));
        return chooserIntent;
    }

    public static Intent createShareImageIntent(Uri outUri) {
        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);
        shareIntent.putExtra(Intent.EXTRA_STREAM, outUri);
        shareIntent.setType("image/*");
        // The read grant lets the receiving app open a content Uri, such as one from getFileUri or
        // insertImageToMediaStore.
        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        shareIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        return shareIntent;
    }

    public static void shareText(Context context, String appName) {
        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);
        // The shared text is appName, a colon, and then the store web link for this package.
        shareIntent.putExtra(Intent.EXTRA_TEXT, appName + ": https://play.google.com/store/apps/details?id=" + context.getPackageName());
        shareIntent.setType("text/plain");
        context.startActivity(Intent.createChooser(shareIntent, "Share"));
    }

    public static void sendFeedbackEmail(Context context, String appName, String email) {
        // ACTION_SENDTO with a mailto Uri limits the chooser to mail handlers, with email as the
        // recipient and "<appName>: Feedback" as the subject.
        Intent feedbackmail = new Intent(Intent.ACTION_SENDTO, Uri.fromParts(
                "mailto", email, null));
        feedbackmail.putExtra(Intent.EXTRA_SUBJECT, appName + ": Feedback");
        context.startActivity(Intent.createChooser(feedbackmail, "Feedback"));
    }

    public static void openTwitter(Context context) {
        Intent intent = null;
        try {
            // getPackageInfo throws when the app is not installed, and the catch then switches to
            // the web profile. Either path assigns intent before startActivity.
            context.getPackageManager().getPackageInfo("com.twitter.android", 0);
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse("twitter://user?user_id=100000000000000000"));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        } catch (Exception e) {
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://twitter.com/ExampleStudio"));
        }
        context.startActivity(intent);
    }

    public static void openFacebook(Context context) {
        try {
            // No install check is made here. The catch handles startActivity failing, for example
            // when nothing handles the fb: scheme, and opens the web page instead.
            context.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("fb://page/100000000000000")));
        } catch (Exception e) {
            context.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("http://www.facebook.com/ExampleStudio")));
        }
    }

    /**
     * Writes bmp as a PNG into the cache directory under name, replacing any file with that name.
     * Every error is printed and swallowed, so callers get no failure signal.
     */
    public static void saveBitmapToCache(Context context, Bitmap bmp, String name) {

        File directory = context.getCacheDir();
        File file = new File(directory, name);

        try {
            FileOutputStream out = null;
            try {
                // If the file cannot be opened, the method returns before compress and nothing is
                // written.
                out = new FileOutputStream(file);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
                return;
            }

            try {
                // PNG is lossless, so the quality value of 100 has no effect on the output.
                bmp.compress(Bitmap.CompressFormat.PNG, 100, out);

                out.flush();
            } finally {
                out.close();
            }

        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    /**
     * Adds a row for the existing file at filePath to the external images table. Returns the new
     * row's content Uri, or null if insert throws. Title and size are read from the file on disk.
     */
    public static Uri insertImageToMediaStore(ContentResolver resolver, Context context, String filePath) {
        ContentValues values = new ContentValues(6);
        values.put(MediaStore.Images.Media.TITLE, new File(filePath).getName());
        values.put(MediaStore.Images.ImageColumns.SIZE, new File(filePath).length());
        // DATE_ADDED is stored in seconds, so a time of 1700000000123 ms is stored as 1700000000.
        values.put(MediaStore.Images.ImageColumns.DATE_ADDED, System.currentTimeMillis() / 1000);
        // marks the image as saved by this app, so loadImages can find it again
        values.put(MediaStore.Images.Media.DESCRIPTION, "image_lidow");
        values.put(MediaStore.Images.ImageColumns.MIME_TYPE, "image/png");
        values.put(MediaStore.Images.ImageColumns.DATA, filePath);

        Uri imageUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;

        try {
            imageUri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);

        } catch (Exception e) {
            e.printStackTrace();
            imageUri = null;
        }
        // The scan broadcast is sent after the insert attempt and carries whatever imageUri holds
        // at that point.
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, imageUri));
        return imageUri;
    }

    public static void deleteImageFromMediaStore(ContentResolver resolver, String filePath) {
        // Deletes every row whose DATA value equals filePath exactly. The ? placeholder binds the
        // path as an argument, so quotes in it need no escaping.
        resolver.delete(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                MediaStore.Images.ImageColumns.DATA + "=?",
                new String[]{filePath});
    }

    /**
     * Holds the result of loadImages. Each call replaces it with a new list, and it stays null
     * until the first call.
     */
    public static ArrayList<EditItem> images;

    /**
     * Loads the images saved by this app, newest first, and marks the first
     * image of each day.
     **/
    public static void loadImages(ContentResolver resolver) {
        Logger.log("loadImage");
        List<String> dayLabels = new ArrayList<>();
        // Labels use the device locale and default time zone, so two images fall on the same day
        // when their formatted local dates match.
        SimpleDateFormat sdf = new SimpleDateFormat("EEE, MMM d, yyyy", Locale.getDefault());
        // The list is reassigned before the query, so a null cursor leaves an empty list rather
        // than the previous results.
        images = new ArrayList<EditItem>();
        // Only rows tagged by insertImageToMediaStore are returned. They are sorted newest first,
        // which decides which image of each day is seen first.
        Cursor imagecursor = resolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media.TITLE, MediaStore.Images.Media.DATA,
                        MediaStore.Images.Media.SIZE, MediaStore.Images.Media.DATE_ADDED},
                MediaStore.Images.ImageColumns.DESCRIPTION + " = 'image_lidow' ",
                null, MediaStore.Images.Media.DATE_ADDED + " DESC");

        if (imagecursor == null) {
            Logger.log("loadImage", "222222");
            return;
        } else {
            Logger.log("loadImage", "33333");
            // On an empty cursor, moveToFirst leaves isAfterLast true, so the loop body never
            // runs.
            imagecursor.moveToFirst();
            while (!imagecursor.isAfterLast()) {
                Logger.log("loadImage", "444444");
                String name = imagecursor.getString(imagecursor.getColumnIndex(MediaStore.Images.Media.TITLE));

                String fullPath = imagecursor.getString(imagecursor.getColumnIndex(MediaStore.Images.Media.DATA));
                int size = imagecursor.getInt(imagecursor.getColumnIndex(MediaStore.Images.Media.SIZE));
                long date = imagecursor.getLong(imagecursor.getColumnIndex(MediaStore.Images.Media.DATE_ADDED));

                EditItem image = new EditItem(name, fullPath, size, date);
                // DATE_ADDED is in seconds and Date expects milliseconds, so 1700000000 becomes
                // 1700000000000.
                image.dayLabel = sdf.format(new Date(date * 1000));
                // firstOfDay goes to the first image seen with a given label. Because rows are
                // newest first, of two images at 21:00 and 09:00 on the same day, the 21:00 one is
                // marked.
                if (!dayLabels.contains(image.dayLabel)) {
                    image.firstOfDay = true;
                    dayLabels.add(image.dayLabel);
                }
                images.add(image);
                imagecursor.moveToNext();
            }
            imagecursor.close();
        }
    }

    public static void shareMultipleFiles(List<File> files, Context context) {
        ArrayList<Uri> uris = new ArrayList<>();
        for (File file : files) {
            // Each file is converted with getFileUri, so the same rules for Android version and
            // provider apply here.
            uris.add(getFileUri(file, context));
        }
        Intent intent = new Intent(Intent.ACTION_SEND_MULTIPLE);
        intent.setType("*/*");
        intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);
        context.startActivity(Intent.createChooser(intent, context.getString(R.string.share_via)));
    }

    public static void shareFileAsImage(Context context, File shareFile) {
        Intent intent = new Intent();
        // Opens the file in a viewer as an image. The read grant lets the viewer open the content
        // Uri.
        intent.setAction(Intent.ACTION_VIEW);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.setDataAndType(getFileUri(shareFile, context), "image/*");
        context.startActivity(intent);
    }

    public static Uri getFileUri(File file, Context context) {
        Uri contentUri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            contentUri = FileProvider.getUriForFile(context, "com.app.editor.photoeditor.provider", file);
        } else {
            contentUri = Uri.fromFile(file);
        }
        return contentUri;
    }

    public static DisplayImageOptions createLoaderOptions() {
        // Caching is off in both memory and disk, so each display decodes the image again.
        // considerExifParams rotates each image by its EXIF orientation.
        return new DisplayImageOptions.Builder()
                .cacheOnDisk(false).cacheInMemory(false)
                .considerExifParams(true).build();
    }
}
