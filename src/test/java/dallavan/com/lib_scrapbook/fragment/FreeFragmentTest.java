package dallavan.com.lib_scrapbook.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Point;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.dawn.auroral.effect.R;

import dallavan.com.lib_filter.filter.FilterFragment;
import dallavan.com.lib_scrapbook.customview.dialog.ExitDialog;
import dallavan.com.lib_scrapbook.customview.layout.FreeFrameLayoutInfo;
import dallavan.com.lib_scrapbook.customview.layout.FreeView;
import dallavan.com.photoeditor.DeviceMediaStore;
import dallavan.com.photoeditor.MainActivity;
import dallavan.com.photoeditor.MainActivityTest;
import dallavan.com.photoeditor.activity.FunctionActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

// home -> free -> three photos picked -> the free collage, as the app opens it
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FreeFragmentTest {
    /**
     * One solid colour per photo, so a render can be searched by exact pixel colour. Index i
     * belongs to photo p<i>.
     */
    private static final int[] PHOTO_COLORS = {Color.RED, Color.GREEN, Color.BLUE};
    private final File saveFolder = new File(Environment.getExternalStorageDirectory(), "Pictures/Saved");
    private ActivityController<FunctionActivity> controller;
    private FunctionActivity activity;
    private FreeFragment free;
    private FreeView freeView;

    @Before
    public void openFromHomeWithThreePhotos() throws Exception {
        DeviceMediaStore.install();
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("key_pref_store", saveFolder.getAbsolutePath()).commit();
        // Times run 3000, 2999, 2998 s, so p0 is newest. The picker then lists red, green, blue at
        // positions 0, 1, 2.
        for (int i = 0; i < 3; i++) addPhoto("p" + i + ".png", PHOTO_COLORS[i], 3000 - i);
        MainActivity home = MainActivityTest.startWithPermissions();
        home.findViewById(R.id.btn_free).performClick();
        idle();
        // Paused AsyncTasks now run inline on the caller, so FunctionActivity's loading work
        // finishes inside setup() and the idle() calls.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // The home button only starts an intent. The test builds FunctionActivity from that intent
        // itself.
        Intent intent = shadowOf(home).getNextStartedActivity();
        controller = Robolectric.buildActivity(FunctionActivity.class, intent).setup();
        activity = controller.get();
        idle();
        RecyclerView grid = (RecyclerView) activity.findViewById(R.id.rc_gallery);
        // Without a measure and layout pass the list binds no holders, and
        // findViewHolderForAdapterPosition returns null.
        grid.measure(0, 0);
        grid.layout(0, 0, 480, 800);
        // Picked in order red, green, blue, so slot 2 of every layout holds the blue photo.
        for (int i = 0; i < 3; i++) grid.findViewHolderForAdapterPosition(i).itemView.performClick();
        activity.findViewById(R.id.btn_gallery_done).performClick();
        idle();
        free = (FreeFragment) activity.getSupportFragmentManager().findFragmentById(R.id.container_main);
        freeView = (FreeView) activity.findViewById(R.id.free_view);
    }

    // a photo of one colour, newest first in the picker
    private static void addPhoto(String name, int color, long modified) throws Exception {
        File file = new File(Environment.getExternalStorageDirectory(), "Pictures/Camera/" + name);
        file.getParentFile().mkdirs();
        Bitmap photo = Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888);
        photo.eraseColor(color);
        try (FileOutputStream out = new FileOutputStream(file)) {
            photo.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // setLastModified takes milliseconds, so 3000 s becomes 3,000,000 ms.
        file.setLastModified(modified * 1000);
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.ImageColumns.DATA, file.getAbsolutePath());
        // Only the DATA column is given. Inserting the row is what makes the picker list the file.
        RuntimeEnvironment.getApplication().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    // taps a button of the screen and lets its 100 ms press picture (and a layout's 400 ms) pass
    private void click(int id) {
        activity.findViewById(id).performClick();
        // 500 ms covers the 100 ms press and the 400 ms layout change. Less than 400 leaves a
        // relayout pending when the assertions run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    private Fragment panel() {
        return free.getChildFragmentManager().findFragmentById(R.id.bottombar_free);
    }

    private View row(int recyclerId, int position) {
        RecyclerView list = (RecyclerView) activity.findViewById(recyclerId);
        list.measure(0, 0);
        // A 2000 px wide strip binds rows up to the positions tapped here (at most 4). A narrow
        // one may return null.
        list.layout(0, 0, 2000, 100);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private void tapRow(int recyclerId, int position) {
        row(recyclerId, position).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    private int width() {
        // The canvas size is read from the layout params the fragment sets, not from a measured
        // size.
        return freeView.getLayoutParams().width;
    }

    private int height() {
        return freeView.getLayoutParams().height;
    }

    private Bitmap render() {
        // The longest side is used, so a 4:5 canvas exports at its height.
        return freeView.exportBitmap(Math.max(width(), height()));
    }

    // where the layout puts the centre of the third (topmost) photo
    private Point topPhotoCentre(int layout) {
        Point slot = new FreeFrameLayoutInfo().getLayoutsByPhotoNumber(FreeFrameLayoutInfo.ComposeType.COMPOSE_11, 3)
                .get(layout).slots.get(2).position;
        // Slot positions are in a 306-unit square. For example, x 153 on a 612 px wide canvas maps
        // to 306.
        return new Point(Math.round(slot.x * width() / 306f), Math.round(slot.y * height() / 306f));
    }

    /**
     * Only exact ARGB matches count, so blended edge pixels don't, hence thresholds like > 100.
     */
    private static int count(Bitmap bitmap, int color) {
        int n = 0;
        for (int x = 0; x < bitmap.getWidth(); x++)
            for (int y = 0; y < bitmap.getHeight(); y++)
                if (bitmap.getPixel(x, y) == color) n++;
        return n;
    }

    private static int assetColor(String path) throws Exception {
        try (InputStream in = RuntimeEnvironment.getApplication().getAssets().open(path)) {
            // The asset's top-left pixel stands for its colour, so assets checked this way must be
            // one colour there.
            return BitmapFactory.decodeStream(in).getPixel(0, 0);
        }
    }

    // a pixel of the canvas that no photo covers, well inside the background
    private Point backgroundPoint(Bitmap bitmap) {
        int background = bitmap.getPixel(0, 0);
        // The loop keeps 8 px from every edge so the x±8 and y±8 reads stay inside the bitmap.
        for (int y = 8; y < bitmap.getHeight() - 8; y++)
            for (int x = 8; x < bitmap.getWidth() - 8; x++)
                if (bitmap.getPixel(x, y) == Color.WHITE && bitmap.getPixel(x - 8, y) == Color.WHITE && bitmap.getPixel(x + 8, y) == Color.WHITE
                        && bitmap.getPixel(x, y - 8) == Color.WHITE && bitmap.getPixel(x, y + 8) == Color.WHITE && background == Color.WHITE)
                    return new Point(x, y);
        // This is also reached whenever the top-left pixel is not white, since every match
        // requires it.
        throw new AssertionError("no background to be seen");
    }

    private void touch(int action, Point p) {
        // Down time 0 and meta state 0. A down and an up at the same point make a tap.
        freeView.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, p.x, p.y, 0));
    }

    @Test
    public void opensTheThreePhotosInTheFirstLayoutOnASquareCanvas() {
        // One sticker per picked photo.
        assertEquals(3, freeView.getStickerFreeCount());
        assertEquals(0, freeView.getComposeIndex());
        assertEquals(width(), height());
        Bitmap collage = render();
        Point top = topPhotoCentre(0);
        assertEquals(Color.BLUE, collage.getPixel(top.x, top.y));
        // Red and green are checked only by amount, since where they land depends on the layout.
        assertTrue(count(collage, Color.RED) > 100);
        assertTrue(count(collage, Color.GREEN) > 100);
    }

    @Test
    public void layoutPanelListsTheSixLayoutsForThreePhotosAndAPickOrARandomOneMovesThem() {
        click(R.id.free_btn_layout);
        assertTrue(panel() instanceof LayoutFragment);
        assertEquals(View.GONE, activity.findViewById(R.id.topbar).getVisibility());
        // Three photos give six layouts, indices 0 to 5.
        assertEquals(6, ((RecyclerView) activity.findViewById(R.id.recycler_layout)).getAdapter().getItemCount());
        tapRow(R.id.recycler_layout, 3);
        assertEquals(3, freeView.getComposeIndex());
        Point top = topPhotoCentre(3);
        assertEquals(Color.BLUE, render().getPixel(top.x, top.y));
        // Throws if no dialog was ever shown. One shown during the relayout must be closed by now.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        activity.findViewById(R.id.btn_exit_layout).performClick();
        idle();
        assertNull(panel());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.topbar).getVisibility());
        // A random pick never repeats the current layout and stays within 0 to 5.
        for (int i = 0; i < 5; i++) {
            int before = freeView.getComposeIndex();
            click(R.id.img_random);
            assertNotEquals(before, freeView.getComposeIndex());
            assertTrue(freeView.getComposeIndex() <= 5);
        }
    }

    @Test
    public void backgroundPanelSetsTheCanvasBackground() throws Exception {
        // Taken before any panel opens, while the canvas background is still white.
        Point p = backgroundPoint(render());
        click(R.id.free_btn_bg);
        assertTrue(panel() instanceof BgFragment);
        assertEquals(9, ((RecyclerView) activity.findViewById(R.id.recycler_bg)).getAdapter().getItemCount());
        // Opening the panel already applies the first background.
        assertEquals(assetColor("bg_1/bg.png"), render().getPixel(p.x, p.y));
        tapRow(R.id.recycler_bg, 4);
        // Rows count from 0 and asset folders from 1, so row 4 is bg_5.
        assertEquals(assetColor("bg_5/bg.png"), render().getPixel(p.x, p.y));
    }

    @Test
    public void framePanelDrawsTheNinePartFrameAroundEachPhoto() throws Exception {
        int frameColor = assetColor("border_3/left_top.png");
        // The frame colour must be absent before a frame is chosen, or the later count proves
        // nothing.
        assertEquals(0, count(render(), frameColor));
        click(R.id.btn_frame);
        assertTrue(panel() instanceof FrameFragment);
        assertEquals(9, ((RecyclerView) activity.findViewById(R.id.recycler_frame)).getAdapter().getItemCount());
        tapRow(R.id.recycler_frame, 2);
        assertTrue(count(render(), frameColor) > 100);
    }

    @Test
    public void blurPanelBlursTheFirstPhotoAsTheBackgroundAtTheSeekBarsStrength() {
        Point p = backgroundPoint(render());
        click(R.id.btn_blur);
        BlurFragment blur = (BlurFragment) panel();
        Bitmap weak = render();
        // The blurred first photo (red) now fills the background.
        assertEquals(Color.RED, weak.getPixel(p.x, p.y));
        SeekBar seekBar = (SeekBar) activity.findViewById(R.id.free_blur_seekbar);
        assertEquals(30, seekBar.getProgress());
        seekBar.setProgress(80);
        // setProgress does not call onStopTrackingTouch, so the listener is called directly.
        blur.onStopTrackingTouch(seekBar);
        assertEquals(80, FreeFragment.opacity);
        // Blurring a one-colour photo keeps its colour, so only the colour, not the strength, is
        // seen in pixels.
        assertEquals(Color.RED, render().getPixel(p.x, p.y));

        activity.findViewById(R.id.btn_exit_blur).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertNull(panel());
    }

    @Test
    public void stickerPanelOpensAGroupsGridAndAPickAddsTheStickerInTheMiddle() throws Exception {
        click(R.id.btn_sticker);
        assertTrue(panel() instanceof StickerFragment);
        // Twelve sticker groups. Row 0 opens that group's grid in content_main_free.
        assertEquals(12, ((RecyclerView) activity.findViewById(R.id.recycler_sticker)).getAdapter().getItemCount());
        tapRow(R.id.recycler_sticker, 0);
        Fragment grid = free.getChildFragmentManager().findFragmentById(R.id.content_main_free);
        assertTrue(grid instanceof ImageFragment);
        GridView stickers = (GridView) activity.findViewById(R.id.grid_image);
        assertEquals(2, stickers.getCount());
        // The GridView is not laid out, so the item view comes straight from the adapter.
        stickers.getAdapter().getView(0, null, stickers).findViewById(R.id.img_icon).performClick();
        idle();
        // Picking a sticker closes the grid.
        assertNull(free.getChildFragmentManager().findFragmentById(R.id.content_main_free));
        assertEquals(assetColor("sticker1/s1.png"), render().getPixel(width() / 2, height() / 2));
    }

    @Test
    public void ratioTogglesTheCanvasBetweenSquareAndFourByFiveAndTheExportFollows() {
        int side = width();
        click(R.id.btn_scale);
        assertEquals(side, height());
        // For example, a 612 px side gives a width of round(612 / 1.25) = 490.
        assertEquals(Math.round(side / 1.25f), width());
        Bitmap tall = freeView.exportBitmap(960);
        assertEquals(960, tall.getHeight());
        // The longest side is 960, so the width is 960 / 1.25 = 768.
        assertEquals(768, tall.getWidth());
        click(R.id.btn_scale);
        assertEquals(side, width());
        assertEquals(960, freeView.exportBitmap(960).getWidth());
    }

    @Test
    public void filterAsksForAPhotoThenFiltersTheTappedPhotoInPlace() {
        click(R.id.btn_free_filter);
        // With no photo selected, the filter button only shows this toast.
        assertEquals(activity.getString(R.string.done_select), ShadowToast.getTextOfLatestToast());

        Point top = topPhotoCentre(0);
        touch(MotionEvent.ACTION_DOWN, top);
        touch(MotionEvent.ACTION_UP, top);
        // The tap on the blue photo makes it the filter target.
        Bitmap photo = freeView.getBitmapFilter();
        assertNotNull(photo);
        click(R.id.btn_free_filter);
        // The filter screen sits in the activity's own fragment manager, not FreeFragment's child
        // manager.
        Fragment filter = activity.getSupportFragmentManager().findFragmentById(R.id.content_main_free);
        assertTrue(filter instanceof FilterFragment);
        activity.findViewById(R.id.btn_filter_save).performClick();
        idle();
        // Saving swaps in a new bitmap of the same width.
        assertNotSame(photo, freeView.getBitmapFilter());
        assertEquals(photo.getWidth(), freeView.getBitmapFilter().getWidth());
    }

    @Test
    public void saveWritesTheCollageThatMyStudioLists() {
        click(R.id.free_save);
        File[] saved = saveFolder.listFiles();
        // The store preference points at saveFolder, so the save lands there.
        assertEquals(1, saved.length);
        Bitmap collage = BitmapFactory.decodeFile(saved[0].getAbsolutePath());
        assertEquals(960, collage.getWidth());
        assertEquals(960, collage.getHeight());
        // The "0x00" extra carries the mode that opens the studio list.
        Intent studio = new Intent(RuntimeEnvironment.getApplication(), FunctionActivity.class).putExtra("0x00", FunctionActivity.MODE_STUDIO);
        FunctionActivity studioActivity = Robolectric.buildActivity(FunctionActivity.class, studio).setup().get();
        idle();
        RecyclerView list = (RecyclerView) studioActivity.findViewById(R.id.rc_studio);
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        // The only saved file is row 0.
        TextView name = (TextView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_name);
        assertEquals(saved[0].getName(), name.getText().toString());
    }

    @Test
    public void backClosesTheOpenPanelThenAsksBeforeLeaving() {
        click(R.id.free_btn_bg);
        // The first back closes the open panel and shows the top bar again.
        activity.onBackPressed();
        idle();
        assertNull(panel());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.topbar).getVisibility());

        activity.onBackPressed();
        // The second back shows ExitDialog. The activity only finishes once exit is tapped.
        ExitDialog dialog = (ExitDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertFalse(activity.isFinishing());
        dialog.findViewById(R.id.dialog_exit).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aRecreatedScreenStillHoldsThePhotosAndSavesIntoMyStudio() {
        controller.recreate();
        idle();
        // The old activity and view belong to the destroyed instance. click() uses these fields,
        // so they must be fetched again.
        activity = controller.get();
        freeView = (FreeView) activity.findViewById(R.id.free_view);
        assertEquals(3, freeView.getStickerFreeCount());
        click(R.id.free_save);
        assertEquals(1, saveFolder.listFiles().length);
    }

    @Test
    public void aPhotoThatCannotBeReadLeavesTheOthersToDrawTakeAFrameAndBlur() throws Exception {
        File broken = new File(Environment.getExternalStorageDirectory(), "Pictures/Camera/broken.png");
        try (FileOutputStream out = new FileOutputStream(broken)) {
            // Three bytes are not a PNG, so this photo cannot be decoded.
            out.write(new byte[]{1, 2, 3});
        }
        File red = new File(Environment.getExternalStorageDirectory(), "Pictures/Camera/p0.png");
        // Replaces the collage with two photos, the unreadable one first.
        activity.openTool(new ArrayList<>(Arrays.asList(broken.getAbsolutePath(), red.getAbsolutePath())), FunctionActivity.MODE_FREE);
        idle();
        // openTool puts in a new fragment and view, so both are fetched again.
        free = (FreeFragment) activity.getSupportFragmentManager().findFragmentById(R.id.container_main);
        freeView = (FreeView) activity.findViewById(R.id.free_view);
        assertTrue(count(render(), Color.RED) > 100);
        click(R.id.btn_frame);
        tapRow(R.id.recycler_frame, 2);
        assertTrue(count(render(), Color.RED) > 100);
        // Back closes the frame panel before the blur button is used.
        activity.onBackPressed();
        idle();
        click(R.id.btn_blur);
        assertTrue(panel() instanceof BlurFragment);
    }
}
