/*
 * Tests the photo picker screen against a media store filled with real PNG files, using a
 * Recording subclass that captures what the picker hands on instead of passing it further. Each
 * test adds photos with chosen modification times, opens the activity with a mode number, lays out
 * the grid so its rows exist, and taps rows or the Done button. The results are then read from
 * Recording's fields and from PhotoLoader's static lists. Because scans run as AsyncTasks, setUp
 * makes them run at once, and one test queues them by hand instead, to check that two overlapping
 * scans do not list a photo twice.
 */
package dallavan.com.photoeditor.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.widget.Spinner;
import android.widget.TextView;

import com.dawn.auroral.effect.R;

import dallavan.com.lib_gallery.loader.PhotoLoader;
import dallavan.com.photoeditor.DeviceMediaStore;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FunctionActivityTest {

    /** Records what the picker hands on. */
    public static class Recording extends FunctionActivity {
        /**
         * Stays null until openTool runs, so a test can tell that nothing has been handed on yet.
         */
        ArrayList<String> paths;
        int mode;

        /**
         * Replaces the activity's hand-off with a record of the list and the mode, so a tap ends
         * in two fields the test can read.
         */
        @Override
        public void openTool(ArrayList<String> paths, int mode) {
            this.paths = paths;
            this.mode = mode;
        }
    }

    @Before
    public void setUp() {
        DeviceMediaStore.install();
        // Runs each AsyncTask body on the calling thread straight away, so a scan started by open
        // has finished before the main looper is idled.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    // writes a real picture into Pictures/<folder> and registers it in the media store
    static String addPhoto(String folder, String name, long modified, boolean register) throws Exception {
        File file = new File(Environment.getExternalStorageDirectory(), "Pictures/" + folder + "/" + name);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap photo = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
            photo.eraseColor(Color.BLUE);
            photo.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // modified is in seconds and File wants milliseconds, so 1000 becomes 1,000,000 ms.
        file.setLastModified(modified * 1000);
        // With register false the file is removed but its row is still inserted below, which
        // leaves a store entry whose file is gone.
        if (!register) file.delete();
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.ImageColumns.DATA, file.getAbsolutePath());
        RuntimeEnvironment.getApplication().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        return file.getAbsolutePath();
    }

    static Recording open(int mode) {
        // The mode goes in under this key, and each test checks that the same number reaches
        // openTool.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FunctionActivity.class).putExtra("0x00", mode);
        Recording activity = Robolectric.buildActivity(Recording.class, intent).setup().get();
        // setup() takes the activity through its start-up lifecycle, and idling the main looper
        // then delivers anything posted during it, such as a finished scan.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    static RecyclerView grid(Recording activity) {
        RecyclerView grid = (RecyclerView) activity.findViewById(R.id.rc_gallery);
        // Without a measure and layout the RecyclerView binds no rows, and
        // findViewHolderForAdapterPosition would return null for the positions the tests tap.
        grid.measure(0, 0);
        grid.layout(0, 0, 480, 800);
        return grid;
    }

    static void tap(Recording activity, int position) {
        grid(activity).findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    @Test
    public void pickerShowsTheStorePhotosNewestFirstAndATapHandsThePathOn() throws Exception {
        String older = addPhoto("Camera", "a.png", 1000, true);
        String newer = addPhoto("Camera", "b.png", 2000, true);
        Recording activity = open(1);
        assertEquals(2, grid(activity).getAdapter().getItemCount());
        // b.png has the later time (2000 against 1000), so it comes first and a.png sits at
        // position 1, which is the one tapped.
        assertEquals(newer, PhotoLoader.displayedPhotos.get(0).path);
        tap(activity, 1);
        assertEquals(Arrays.asList(older), activity.paths);
        assertEquals(1, activity.mode);
    }

    @Test
    public void freeCollageGathersPhotosUntilDone() throws Exception {
        addPhoto("Camera", "a.png", 1000, true);
        addPhoto("Camera", "b.png", 2000, true);
        Recording activity = open(5);
        tap(activity, 1);
        tap(activity, 0);
        TextView done = (TextView) activity.findViewById(R.id.btn_gallery_done);
        // In mode 5 taps are gathered rather than handed on, so nothing reaches openTool before
        // Done is pressed.
        assertEquals(null, activity.paths);
        assertEquals("Done (2)", done.getText().toString());
        done.performClick();
        // The list follows tap order, position 1 and then position 0, and not the order of the
        // grid.
        assertEquals(Arrays.asList(PhotoLoader.allPhotos.get(1).path, PhotoLoader.allPhotos.get(0).path), activity.paths);
        assertEquals(5, activity.mode);
    }

    @Test
    public void pickerGroupsPhotosByFolderAndSkipsGifsAndMissingFiles() throws Exception {
        String zoo = addPhoto("Zoo", "z.jpg", 3000, true);
        String beach = addPhoto("Beach", "b.png", 2000, true);
        // None of these three may appear: a GIF, a name with no extension, and gone.png, whose row
        // points at a deleted file. That leaves only z.jpg and b.png.
        addPhoto("Beach", "anim.gif", 1000, true);
        addPhoto("Beach", "noext", 1000, true);
        addPhoto("Beach", "gone.png", 1000, false);
        Recording activity = open(2);
        // The folder names come out alphabetical, Beach before Zoo, even though Zoo holds the
        // newest photo.
        assertEquals(Arrays.asList("Beach", "Zoo"), PhotoLoader.folderNames);
        assertEquals(2, grid(activity).getAdapter().getItemCount());
        Spinner folders = (Spinner) activity.findViewById(R.id.sp_folder);
        // The spinner lists ALL_BUCKET first and then each folder, so position 1 is Beach and
        // position 2 is Zoo.
        assertEquals(3, folders.getCount());
        assertEquals(PhotoLoader.ALL_BUCKET, folders.getItemAtPosition(0));
        folders.getOnItemSelectedListener().onItemSelected(folders, null, 2, 2);
        assertEquals(1, grid(activity).getAdapter().getItemCount());
        assertEquals(zoo, PhotoLoader.displayedPhotos.get(0).path);
        folders.getOnItemSelectedListener().onItemSelected(folders, null, 1, 1);
        assertEquals(beach, PhotoLoader.displayedPhotos.get(0).path);
        folders.getOnItemSelectedListener().onItemSelected(folders, null, 0, 0);
        assertEquals(2, PhotoLoader.displayedPhotos.size());
    }

    @Test
    public void aSecondScanStartedBeforeTheFirstEndsListsEachPhotoOnce() throws Exception {
        addPhoto("Camera", "a.png", 1000, true);
        addPhoto("Camera", "b.png", 2000, true);
        List<Runnable> scans = new ArrayList<>();
        // Queues scans instead of running them, replacing the direct executor from setUp, so both
        // opens start a scan before either one finishes.
        ShadowPausedAsyncTask.overrideExecutor(scans::add);
        open(2);
        Recording activity = open(2);
        // This runs both queued scans against the shared static PhotoLoader lists. The counts
        // below must show Camera once and each photo once, not twice.
        for (Runnable scan : scans) scan.run();
        shadowOf(Looper.getMainLooper()).idle();
        Spinner folders = (Spinner) activity.findViewById(R.id.sp_folder);
        assertEquals(2, folders.getCount());
        folders.getOnItemSelectedListener().onItemSelected(folders, null, 0, 0);
        assertEquals(2, grid(activity).getAdapter().getItemCount());
        folders.getOnItemSelectedListener().onItemSelected(folders, null, 1, 1);
        assertEquals(2, grid(activity).getAdapter().getItemCount());
    }
}
