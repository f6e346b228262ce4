/*
 * Saves a picture off the main thread. doInBackground picks the folder, writes the PNG and
 * registers it, then returns its path, or null on failure. onPostExecute runs on the main thread
 * and turns that path into a toast.
 */
package dallavan.com.photoeditor.util.save;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.preference.PreferenceManager;
import android.widget.Toast;

import com.dawn.auroral.effect.R;

import dallavan.com.photoeditor.MainActivity;
import dallavan.com.photoeditor.util.ImageOptions;
import dallavan.com.photoeditor.util.ImageSaver;

import java.io.File;

/**
 * Saves a finished picture: a PNG in the save folder (the one picked in the settings, else
 * MainActivity.imageDirectory), registered in the media store so that My Studio lists it.
 */
public class SaveTask extends AsyncTask<Void, Void, String> {

    private final Context context;
    private final Bitmap bitmap;

    public SaveTask(Context context, Bitmap bitmap) {
        this.context = context;
        this.bitmap = bitmap;
    }

    @Override
    protected String doInBackground(Void... voids) {
        // A folder stored under key_pref_store wins; MainActivity.imageDirectory is used only when
        // that key was never stored.
        String folder = PreferenceManager.getDefaultSharedPreferences(context)
                .getString("key_pref_store", MainActivity.imageDirectory);
        // The file is named lidow_ followed by the current time in milliseconds and .png.
        File file = new File(folder, "lidow_" + System.currentTimeMillis() + ".png");
        if (!ImageSaver.save(bitmap, file.getAbsolutePath())) {
            // A failed write returns before media store registration, so onPostExecute shows the
            // save_failed text.
            return null;
        }
        ImageOptions.insertImageToMediaStore(context.getContentResolver(), context, file.getAbsolutePath());
        return file.getAbsolutePath();
    }

    @Override
    protected void onPostExecute(String path) {
        Toast.makeText(context, path != null ? context.getString(R.string.saved_to, path)
                : context.getString(R.string.save_failed), Toast.LENGTH_SHORT).show();
    }
}
