/*
 * exercises saving and the My Studio screen of FunctionActivity against Robolectric's media store
 * and file system. setUp installs DeviceMediaStore, runs AsyncTask work inline and points the save
 * preference at a folder under external storage, so save() leaves a real PNG there and a row in
 * the media store. Tests either save through SaveTask or insert rows directly with addRow, then
 * call openStudio(), which builds a new activity whose list comes from ImageOptions.images, and
 * drive its rows, the preview pager and the confirm dialogs. row() must lay the list out before a
 * row can be looked up.
 */
package dallavan.com.photoeditor.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.dawn.auroral.effect.R;

import dallavan.com.photoeditor.DeviceMediaStore;
import dallavan.com.photoeditor.activity.FunctionActivity;
import dallavan.com.photoeditor.util.ImageOptions;
import dallavan.com.photoeditor.util.save.SaveTask;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Arrays;
import java.util.GregorianCalendar;
import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StudioFragmentTest {

    private File folder;

    @Before
    public void setUp() {
        DeviceMediaStore.install();
        // makes execute() run the task's work on the calling thread, so after the next idle the
        // file exists and the result toast has shown
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        folder = new File(Environment.getExternalStorageDirectory(), "Pictures/Saved");
        // commit rather than apply, so the folder is stored before any save reads it
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("key_pref_store", folder.getAbsolutePath()).commit();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    // saves a picture a second after the previous one (the clock is Robolectric's), so each has its own name
    private static void save() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // an 8 by 8 bitmap, which the first test decodes back to check the width
        new SaveTask(RuntimeEnvironment.getApplication(), Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888)).execute();
        // runs the task's result step on the main looper, which shows the toast
        idle();
    }

    // a row as the app writes it, taken at the given local time
    private static void addRow(String path, int day, int hour) {
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.ImageColumns.DATA, path);
        values.put(MediaStore.Images.Media.TITLE, new File(path).getName());
        values.put(MediaStore.Images.Media.DESCRIPTION, "image_lidow");
        // months count from zero in GregorianCalendar, so 4 is May, and the time is read in the
        // default time zone; DATE_ADDED is in seconds, hence the division by 1000
        values.put(MediaStore.Images.ImageColumns.DATE_ADDED, new GregorianCalendar(2024, 4, day, hour, 0).getTimeInMillis() / 1000);
        RuntimeEnvironment.getApplication().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
    }

    private static Fragment shown(FunctionActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.container_main);
    }

    private static String title(FunctionActivity activity) {
        return ((TextView) activity.findViewById(R.id.tv_studio)).getText().toString();
    }

    private static FunctionActivity openStudio() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FunctionActivity.class).putExtra("0x00", 6);
        // setup() takes the activity through its start-up callbacks, and the idle lets the studio
        // screen finish loading before the caller looks at it
        FunctionActivity activity = Robolectric.buildActivity(FunctionActivity.class, intent).setup().get();
        idle();
        return activity;
    }

    private static View row(FunctionActivity activity, int position) {
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.rc_studio);
        // without this measure and layout the list has created no view holders and
        // findViewHolderForAdapterPosition returns null; 480 by 800 leaves room for the rows the
        // tests use
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static int rows(String path) {
        // counts media-store rows whose DATA column equals path, so zero after a delete means the
        // row went too
        Cursor cursor = RuntimeEnvironment.getApplication().getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                null, MediaStore.Images.ImageColumns.DATA + "=?", new String[]{path}, null);
        int count = cursor.getCount();
        cursor.close();
        return count;
    }

    /**
     * presses the positive button of the newest dialog, then idles so the action it starts has run
     */
    private static void confirm() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    @Test
    public void saveTaskWritesAPngThatMyStudioLists() throws Exception {
        // with no pictures saved the create-new button shows, and after one save a new studio
        // hides it
        assertEquals(View.VISIBLE, openStudio().findViewById(R.id.btn_create_new).getVisibility());
        save();
        File[] saved = folder.listFiles();
        assertEquals(1, saved.length);
        assertTrue(saved[0].getName().endsWith(".png"));
        // reads the file back and decodes it to prove it is a readable image of the saved width
        byte[] png = Files.readAllBytes(saved[0].toPath());
        assertEquals(8, BitmapFactory.decodeByteArray(png, 0, png.length).getWidth());
        // the toast names the full path of the saved file
        assertEquals("Saved to " + saved[0].getAbsolutePath(), ShadowToast.getTextOfLatestToast());
        FunctionActivity studio = openStudio();
        assertEquals(View.GONE, studio.findViewById(R.id.btn_create_new).getVisibility());
        assertEquals(saved[0].getName(), ((TextView) row(studio, 0).findViewById(R.id.tv_name)).getText().toString());
    }

    @Test
    public void deleteFromPreviewAndFromStudioRemovesFileAndRow() {
        save();
        save();
        FunctionActivity activity = openStudio();
        // the list is newest first, so index 0 is the second save and index 1 the first
        File first = new File(ImageOptions.images.get(0).getPath()), second = new File(ImageOptions.images.get(1).getPath());
        row(activity, 0).findViewById(R.id.btn_item_studio).performClick();
        idle();
        assertTrue(shown(activity) instanceof PreviewFragment);
        activity.findViewById(R.id.btn_preview_delete).performClick();
        // deleting from the preview removes file and row, leaves the other picture, and returns to
        // the studio with one image listed
        confirm();
        assertFalse(first.exists());
        assertEquals(0, rows(first.getPath()));
        assertTrue(second.exists());
        assertTrue(shown(activity) instanceof StudioFragment);
        assertEquals(1, ImageOptions.images.size());

        // the row as the screen laid it out (row() lays the list out again)
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.rc_studio);
        list.getChildAt(0).findViewById(R.id.btn_item_studio).performLongClick();
        activity.findViewById(R.id.btn_studio_delete).performClick();
        confirm();
        assertFalse(second.exists());
        assertEquals(0, rows(second.getPath()));
        // with the last picture gone the list is empty and the create-new button returns
        assertEquals(View.VISIBLE, activity.findViewById(R.id.btn_create_new).getVisibility());
        assertEquals(0, list.getChildCount());
        // Back leaves My Studio, not back into the preview of the deleted picture
        activity.onBackPressed();
        idle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void shareAndGalleryBuildIntentsWithTheFileUri() {
        save();
        save();
        FunctionActivity activity = openStudio();
        String name = ImageOptions.images.get(1).getTitle();
        // the older picture's name, reached through the provider authority and the saved folder's
        // path
        Uri uri = Uri.parse("content://com.app.editor.photoeditor.provider/external/Pictures/Saved/" + name);
        row(activity, 0).findViewById(R.id.btn_item_studio).performClick();
        idle();
        ((ViewPager) activity.findViewById(R.id.view_pager)).setCurrentItem(1);
        // the preview opened on picture 0, and moving the pager to page 1 makes share and gallery
        // act on images.get(1)
        activity.findViewById(R.id.btn_preview_share).performClick();
        // the share button starts a chooser whose EXTRA_INTENT holds the ACTION_SEND intent
        // carrying the file's content URI
        Intent share = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals(uri, share.getParcelableExtra(Intent.EXTRA_STREAM));
        activity.findViewById(R.id.btn_preview_gallery).performClick();
        // the gallery button starts ACTION_VIEW directly, with the same URI as its data
        Intent view = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(uri, view.getData());

        activity.findViewById(R.id.btn_preview_exit).performClick();
        idle();
        // with nothing selected, flipping row 1 selects the older picture alone, so the multiple
        // share carries one URI
        row(activity, 1).findViewById(R.id.btn_flip).performClick();
        activity.findViewById(R.id.btn_studio_share).performClick();
        Intent multiple = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND_MULTIPLE, multiple.getAction());
        assertEquals(new ArrayList<>(Arrays.asList(uri)), multiple.getParcelableArrayListExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void newestFirstWithAHeaderOnTheFirstImageOfEachDay() {
        // rows on May 9 at 20:00, May 10 at 08:00 and May 10 at 12:00
        addRow("/sdcard/a.png", 9, 20);
        addRow("/sdcard/b.png", 10, 8);
        addRow("/sdcard/c.png", 10, 12);
        // a row with only a path, unlike the app's own rows, stays out of the list: three images,
        // not four
        ContentValues other = new ContentValues();
        other.put(MediaStore.Images.ImageColumns.DATA, "/sdcard/camera.png");
        RuntimeEnvironment.getApplication().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, other);
        FunctionActivity activity = openStudio();
        assertEquals(3, ImageOptions.images.size());
        // newest first gives c, b, a; c and b share May 10, so only c heads that day, and a heads
        // May 9
        int[] headers = {View.VISIBLE, View.GONE, View.VISIBLE};
        String[] names = {"c.png", "b.png", "a.png"};
        for (int i = 0; i < 3; i++) {
            assertEquals(names[i], ImageOptions.images.get(i).getTitle());
            assertEquals(headers[i], row(activity, i).findViewById(R.id.header_tv).getVisibility());
        }
        // dayLabel of the newest image holds the May 10 header text, and row 2's header shows the
        // May 9 label
        assertEquals("Fri, May 10, 2024", ImageOptions.images.get(0).dayLabel);
        assertEquals("Thu, May 9, 2024", ((TextView) row(activity, 2).findViewById(R.id.header_tv)).getText().toString());
    }

    @Test
    public void selectionByLongPressFlipAndSelectAll() {
        addRow("/sdcard/a.png", 9, 20);
        addRow("/sdcard/b.png", 10, 8);
        FunctionActivity activity = openStudio();
        View share = activity.findViewById(R.id.btn_studio_share);
        // a long press selects row 0 and starts selection: the title counts the selected rows and
        // the share button appears
        row(activity, 0).findViewById(R.id.btn_item_studio).performLongClick();
        assertEquals("1 items", title(activity));
        assertEquals(View.VISIBLE, share.getVisibility());
        row(activity, 1).findViewById(R.id.btn_flip).performClick();
        assertEquals("2 items", title(activity));
        // a second long press and a second flip clear both rows, which ends selection and restores
        // the title
        row(activity, 0).findViewById(R.id.btn_item_studio).performLongClick();
        row(activity, 1).findViewById(R.id.btn_flip).performClick();
        assertEquals("My Studio", title(activity));
        assertEquals(View.GONE, share.getVisibility());
        assertFalse(ImageOptions.images.get(0).isChecked() || ImageOptions.images.get(1).isChecked());

        // select all toggles: the first press checks every picture, the second clears them all
        activity.findViewById(R.id.btn_studio_select_all).performClick();
        assertEquals("2 items", title(activity));
        assertTrue(ImageOptions.images.get(0).isChecked() && ImageOptions.images.get(1).isChecked());
        activity.findViewById(R.id.btn_studio_select_all).performClick();
        assertEquals("My Studio", title(activity));
        assertFalse(ImageOptions.images.get(0).isChecked() || ImageOptions.images.get(1).isChecked());

        // the click that follows a long press is not a tap: only the next one opens Preview
        row(activity, 0).findViewById(R.id.btn_item_studio).performLongClick();
        row(activity, 0).findViewById(R.id.btn_item_studio).performClick();
        idle();
        assertTrue(shown(activity) instanceof StudioFragment);
        row(activity, 0).findViewById(R.id.btn_item_studio).performClick();
        idle();
        assertTrue(shown(activity) instanceof PreviewFragment);
    }
}
