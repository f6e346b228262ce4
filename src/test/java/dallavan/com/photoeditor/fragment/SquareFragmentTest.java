/*
 * Tests SquareFragment opened as the editor opens it, on a back stack entry named
 * "SquareFragment", with a 320 x 240 photo of one colour loaded from a file path. Setup installs
 * DeviceMediaStore and runs AsyncTasks inline, so the photo loads before setup ends. Panels open
 * in square_bottombar and are driven through their lists, seek bars and the fragment's callback
 * methods. The square is checked by drawing the SquareView into a 320 x 320 bitmap. Saving renders
 * a 2048 px square, hands it to the callback and the media store, and closes the fragment.
 */
package dallavan.com.photoeditor.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Color;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import dallavan.com.lib_filter.filter.FilterFragment;
import dallavan.com.lib_scrapbook.customview.dialog.ExitDialog;
import dallavan.com.lib_scrapbook.customview.layout.FreeCanvasRulesTest;
import dallavan.com.photoeditor.DeviceMediaStore;
import dallavan.com.photoeditor.activity.FunctionActivity;
import dallavan.com.photoeditor.common.BitmapHolder;
import dallavan.com.photoeditor.custom.view.square.BitmapLoader;
import dallavan.com.photoeditor.custom.view.text.CollageView;
import dallavan.com.photoeditor.custom.view.text.StickerItem;
import dallavan.com.photoeditor.custom.view.text.TextItem;
import dallavan.com.photoeditor.fragment.square.FrameFragment;
import dallavan.com.photoeditor.fragment.sticker.TextStyleFragment;
import dallavan.com.photoeditor.fragment.text.TextSettingsFragment;
import dallavan.com.photoeditor.ui.effect.PopularFragment;
import dallavan.com.photoeditor.ui.effect.SquareBgFragment;
import dallavan.com.photoeditor.ui.effect.SquareBlurFragment;
import dallavan.com.photoeditor.ui.effect.SquareSettingsFragment;
import dallavan.com.photoeditor.util.ImageOptions;
import dallavan.com.photoeditor.util.Constants;

import com.dawn.auroral.effect.R;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SquareFragmentTest {
    /**
     * A colour unlike the white and black backgrounds, so a pixel tells whether the photo covers
     * that point.
     */
    private static final int PHOTO = Color.rgb(200, 30, 40);
    private final Bundle[] saved = new Bundle[1];
    private ActivityController<FunctionActivity> controller;
    private FunctionActivity activity;
    private SquareFragment square;
    private SquareFragment.SquareView squareView;
    private CollageView collage;

    // A 320 x 240 photo on the device, opened in the square as the editor does (with its back stack entry)
    @Before
    public void openFromTheEditor() throws Exception {
        DeviceMediaStore.install();
        // Running each AsyncTask on the calling thread makes loads finish inside the click or
        // commit that starts them.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        controller = Robolectric.buildActivity(FunctionActivity.class).setup();
        activity = controller.get();
        File file = new File(activity.getCacheDir(), "photo.png");
        Bitmap photo = Bitmap.createBitmap(320, 240, Bitmap.Config.ARGB_8888);
        photo.eraseColor(PHOTO);
        try (FileOutputStream out = new FileOutputStream(file)) {
            photo.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Bundle arguments = new Bundle();
        arguments.putString(Constants.PHOTO_PATH, file.getPath());
        square = SquareFragment.newInstance(arguments, data -> saved[0] = data);
        activity.getSupportFragmentManager().beginTransaction().add(R.id.container_main, square)
                .addToBackStack("SquareFragment").commit();
        idle();
        View root = square.getView();
        root.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(470, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 320, 470);
        // The SquareView is the first child of container_square.
        squareView = (SquareFragment.SquareView) ((ViewGroup) find(R.id.container_square)).getChildAt(0);
        collage = (CollageView) find(R.id.collageview_square);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private View find(int id) {
        return activity.findViewById(id);
    }

    private void click(int id) {
        find(id).performClick();
        idle();
    }

    private Fragment bottomBar() {
        return activity.getSupportFragmentManager().findFragmentById(R.id.square_bottombar);
    }

    // taps the row at position of a panel's list
    private void tapRow(int listId, int position) {
        RecyclerView list = (RecyclerView) find(listId);
        // A measure of (0, 0) is unspecified with no size. The 2000 px wide layout lets a
        // horizontal list create holders for the rows the tests tap.
        list.measure(0, 0);
        list.layout(0, 0, 2000, 100);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        idle();
    }

    // the square on the screen at x, y
    private int shownPixel(int x, int y) {
        Bitmap shown = Bitmap.createBitmap(320, 320, Bitmap.Config.ARGB_8888);
        // The square is drawn 320 px on a side, the width it was laid out at.
        squareView.draw(new android.graphics.Canvas(shown));
        return shown.getPixel(x, y);
    }

    // touches on the stickers' layer with one finger at (100, 150) and, from the second event on, another
    // finger 100 px away turned by the given degrees
    private void touch(int action, float... degrees) {
        // The angle is negated because screen y grows downwards, so 90 degrees puts the second
        // finger at (100, 50), above the first. With no degrees only the first finger's two
        // coordinates are sent.
        double angle = Math.toRadians(degrees.length == 0 ? 0 : -degrees[0]);
        float[] xy = {100, 150, 100 + (float) (100 * Math.cos(angle)), 150 + (float) (100 * Math.sin(angle))};
        collage.dispatchTouchEvent(FreeCanvasRulesTest.fingers(action, Arrays.copyOf(xy, degrees.length == 0 ? 2 : 4)));
    }

    private float rotation() {
        float[] values = new float[9];
        squareView.imageMatrix.getValues(values);
        // values[0] and values[1] are MSCALE_X and MSKEW_X, that is s cos θ and -s sin θ, so this
        // gives -θ rounded to whole degrees; callers compare absolute values.
        return Math.round(Math.toDegrees(Math.atan2(values[1], values[0])));
    }

    @Test
    public void photoLoadsOverItsBlurAndADragMovesIt() {
        assertEquals(320, BitmapHolder.sourceBitmap.getWidth());
        assertEquals(1, squareView.mode);
        // In mode 1 the photo is fitted over its blur, and the centre shows the photo.
        assertEquals(PHOTO, shownPixel(160, 160));
        float[] before = new float[9];
        squareView.imageMatrix.getValues(before);
        touch(MotionEvent.ACTION_DOWN);
        // The single finger moves from (100, 150) to (130, 170), so the photo must shift by 30 and
        // 20.
        MotionEvent move = MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 130, 170, 0);
        collage.dispatchTouchEvent(move);
        float[] after = new float[9];
        squareView.imageMatrix.getValues(after);
        assertEquals(before[Matrix.MTRANS_X] + 30, after[Matrix.MTRANS_X], 0.01);
        assertEquals(before[Matrix.MTRANS_Y] + 20, after[Matrix.MTRANS_Y], 0.01);
    }

    @Test
    public void twoFingerTurnSnapsNearZeroAndNinetyDegrees() {
        touch(MotionEvent.ACTION_DOWN);
        // The pointer index 1 is shifted into the action; the second finger lands at (200, 150),
        // flat, 0 degrees.
        touch(MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 0);
        touch(MotionEvent.ACTION_MOVE, 30);
        assertEquals(30, Math.abs(rotation()), 0);
        assertFalse(squareView.snapped);
        // 30 degrees turns freely, 2 degrees snaps to 0, and 88 snaps to 90, with the snapped flag
        // set.
        touch(MotionEvent.ACTION_MOVE, 2);
        assertEquals(0, rotation(), 0);
        assertTrue(squareView.snapped);
        touch(MotionEvent.ACTION_MOVE, 30);
        touch(MotionEvent.ACTION_MOVE, 88);
        assertEquals(90, Math.abs(rotation()), 0);
        assertTrue(squareView.snapped);
    }

    @Test
    public void originalTogglesBetweenFitAndFill() {
        // The first tap fills the square: the 240 px side is scaled to 320, a factor of 1.33. The
        // second tap fits again at factor 1, because the 320 px width already spans the square.
        click(R.id.btn_square_original);
        assertEquals(activity.getString(R.string.insquare), ((TextView) find(R.id.tv_square)).getText());
        float[] values = new float[9];
        squareView.imageMatrix.getValues(values);
        assertEquals(320 / 240f, values[Matrix.MSCALE_X], 0.01);
        click(R.id.btn_square_original);
        assertEquals(activity.getString(R.string.original), ((TextView) find(R.id.tv_square)).getText());
        squareView.imageMatrix.getValues(values);
        assertEquals(1, values[Matrix.MSCALE_X], 0.01);
    }

    @Test
    public void popularPresetsPaintWhiteAndToggleShadowAndFadedEdges() {
        // Opening a panel hides the top bar.
        click(R.id.btn_square_popular);
        assertTrue(bottomBar() instanceof PopularFragment);
        assertEquals(View.GONE, find(R.id.square_topbar).getVisibility());
        tapRow(R.id.recycler_popular, 0);
        assertEquals(0, squareView.mode);
        // Row 0 sets mode 0 with white. The fitted photo covers y 40 to 280, so (10, 10) shows the
        // background.
        assertEquals(Color.WHITE, shownPixel(10, 10));
        // the shadow preset insets the photo by 15 px; a second tap takes it back
        tapRow(R.id.recycler_popular, 2);
        assertNotEquals(PHOTO, shownPixel(5, 45));
        tapRow(R.id.recycler_popular, 2);
        assertEquals(PHOTO, shownPixel(5, 45));
        // faded edges: the photo's rim fades into the white background; a second tap takes it back
        tapRow(R.id.recycler_popular, 4);
        // PHOTO has green 30, so green above 250 at the left rim means the edge has faded to near
        // white.
        assertTrue(Color.green(shownPixel(0, 160)) > 250);
        tapRow(R.id.recycler_popular, 4);
        assertEquals(PHOTO, shownPixel(0, 160));
    }

    @Test
    public void nestedCopiesKeepTheShadowWhenItIsOn() {
        click(R.id.btn_square_popular);
        tapRow(R.id.recycler_popular, 2);
        // Row 3 turns on the nested copies.
        tapRow(R.id.recycler_popular, 3);
        // the copies are drawn over the shadowed photo, so its inset corner stays
        assertNotEquals(PHOTO, shownPixel(5, 45));
        assertEquals(PHOTO, shownPixel(160, 160));
    }

    @Test
    public void blurPanelSetsTheGapAndItsPreviewPicksAnotherSource() throws Exception {
        click(R.id.btn_square_blur);
        SquareBlurFragment panel = (SquareBlurFragment) bottomBar();
        SeekBar seekBar = (SeekBar) find(R.id.square_blur_seekbar);
        seekBar.setProgress(40);
        panel.onStopTrackingTouch(seekBar);
        // blurRadius is static on SquareFragment, so the value stays after this test.
        assertEquals(40, SquareFragment.blurRadius);
        Bitmap blurred = squareView.squareBitmap;

        // With the read permission granted, the preview opens a chooser rather than asking for the
        // permission.
        shadowOf(activity).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE);
        click(R.id.img_square_preview);
        assertEquals("android.intent.action.CHOOSER", shadowOf(activity).getNextStartedActivity().getAction());
        File other = new File(activity.getCacheDir(), "other.png");
        try (FileOutputStream out = new FileOutputStream(other)) {
            Bitmap blue = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
            blue.eraseColor(Color.BLUE);
            blue.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The blue file is put into the media store, and the id of the last row becomes the picked
        // Uri returned with request code 1888.
        ImageOptions.insertImageToMediaStore(activity.getContentResolver(), activity, other.getPath());
        android.database.Cursor rows = activity.getContentResolver().query(
                android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new String[]{"_id"}, null, null, null);
        rows.moveToLast();
        android.net.Uri picked = android.content.ContentUris.withAppendedId(
                android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI, rows.getLong(0));
        rows.close();
        square.onActivityResult(1888, android.app.Activity.RESULT_OK, new android.content.Intent().setData(picked));
        assertNotSame(blurred, squareView.squareBitmap);
        // The blurred backdrop is rebuilt from the picked blue image.
        assertEquals(Color.BLUE, squareView.squareBitmap.getPixel(64, 64));
    }

    @Test
    public void backgroundPanelGivesAColourOrATiledPatternAndBackReturnsToTheCategories() {
        click(R.id.btn_square_bg);
        SquareBgFragment panel = (SquareBgFragment) bottomBar();
        RecyclerView list = (RecyclerView) find(R.id.recycler_square_bg);
        // There are 13 categories. Row 0 and then row 1 choose a plain colour, black, and switch
        // the square to mode 0.
        assertEquals(13, list.getAdapter().getItemCount());
        tapRow(R.id.recycler_square_bg, 0);
        tapRow(R.id.recycler_square_bg, 1);
        assertEquals(0, squareView.mode);
        assertEquals(Color.BLACK, squareView.patternPaint.getColor());
        // Back inside a category returns to the category list and keeps the panel open.
        activity.onBackPressed();
        assertFalse(panel.itemClicked);
        assertEquals(13, ((RecyclerView) find(R.id.recycler_square_bg)).getAdapter().getItemCount());
        tapRow(R.id.recycler_square_bg, 3);
        // Category 3 and then its row 0 set a tiled pattern, a BitmapShader, on the pattern paint.
        tapRow(R.id.recycler_square_bg, 0);
        assertTrue(squareView.patternPaint.getShader() instanceof BitmapShader);
    }

    @Test
    public void cascadeTilesTheBlurAndItsCountSetsTheNestedCopies() {
        click(R.id.btn_square_cascade);
        assertTrue(bottomBar() instanceof SquareSettingsFragment);
        assertEquals(2, squareView.mode);
        ((SeekBar) find(R.id.seekbar_scount)).setProgress(1);
        assertEquals(2, squareView.tileCount);
        ((SeekBar) find(R.id.seekbar_scount)).setProgress(0);
        assertEquals(1, squareView.tileCount);
    }

    @Test
    public void frameIsScaledToThePhotoAndDrawnOverIt() {
        click(R.id.btn_square_frame);
        assertTrue(bottomBar() instanceof FrameFragment);
        tapRow(R.id.recycler_square_frame, 1);
        // frame_2 is 16 px with a 4 px white rim: on the 320 x 240 photo the rim is 80 by 60 px
        assertEquals(Color.WHITE, shownPixel(20, 60));
        assertEquals(PHOTO, shownPixel(160, 160));
        // Closing the frame panel shows the top bar again.
        click(R.id.btn_exit_square_frame);
        assertEquals(View.VISIBLE, find(R.id.square_topbar).getVisibility());
    }

    @Test
    public void filterResultReplacesThePhotoAndLeavesTheSquareOpen() {
        click(R.id.btn_square_filter);
        // The filter opens in content_square, not in the bottom bar.
        Fragment filter = activity.getSupportFragmentManager().findFragmentById(R.id.content_square);
        assertTrue(filter instanceof FilterFragment);
        click(R.id.btn_filter_save);
        assertFalse(filter.isAdded());
        assertTrue(square.isAdded());
        // Saving the filter removes only the filter panel; its result is a new bitmap, and the
        // photo still shows at the centre.
        assertNotSame(BitmapHolder.sourceBitmap, BitmapHolder.resultBitmap);
        assertEquals(PHOTO, shownPixel(160, 160));
    }

    @Test
    public void toolsOpenTheTextureOverlayOnThePhotoAndItsResultComesBack() throws Exception {
        // Reports an OpenGL ES 2 device, as in the editor tool tests, so the overlay tool can
        // open.
        android.content.pm.ConfigurationInfo gles2 = new android.content.pm.ConfigurationInfo();
        gles2.reqGlEsVersion = 0x20000;
        shadowOf((android.app.ActivityManager) activity.getSystemService(android.content.Context.ACTIVITY_SERVICE))
                .setDeviceConfigurationInfo(gles2);
        click(R.id.btn_square_tools);
        click(R.id.btn_tools_texture);
        Fragment tool = activity.getSupportFragmentManager().findFragmentById(R.id.container_main);
        assertTrue(tool instanceof OverlayFragment);
        // The tools panel opens OverlayFragment in container_main, over the square, with the
        // TEXTURE group.
        assertEquals("TEXTURE", tool.getArguments().getString("overlay"));
        // Cleared so the loop below waits for this save's result and not an earlier one.
        BitmapHolder.resultBitmap = null;
        click(R.id.btn_overlay_save);
        for (int i = 0; i < 500 && BitmapHolder.resultBitmap == null; i++) {
            Thread.sleep(10);
            idle();
        }
        idle();
        // no OpenGL ES under Robolectric: the overlay hands back the square's photo itself
        assertTrue(BitmapHolder.resultBitmap == BitmapHolder.sourceBitmap);
        assertFalse(tool.isAdded());
        // Once the overlay closes, the square is again the fragment in container_main, and its
        // photo still shows.
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.container_main) == square);
        assertEquals(PHOTO, shownPixel(160, 160));
    }

    @Test
    public void stickerIsAddedAndItsMenuTurnsAndFadesIt() {
        click(R.id.btn_square_sticker);
        assertTrue(bottomBar() instanceof StickerFragment);
        // The sticker is added from an asset path. Its bitmap centre is mapped through its matrix
        // to find where to tap.
        square.onStickerSelected("sticker1/s1.png");
        StickerItem sticker = (StickerItem) collage.getItems().get(0);
        float[] centre = {sticker.getBitmap().getWidth() / 2f, sticker.getBitmap().getHeight() / 2f};
        sticker.getMatrix().mapPoints(centre);
        collage.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, centre[0], centre[1], 0));
        idle();
        // Tapping the sticker selects it and opens its menu panel.
        assertTrue(bottomBar() instanceof TextStyleFragment);
        square.onRotateRight();
        float[] values = new float[9];
        sticker.getMatrix().getValues(values);
        // Here atan2(MSKEW_Y, MSCALE_X) gives the turn itself, and one right turn is 2 degrees.
        assertEquals(2, Math.toDegrees(Math.atan2(values[Matrix.MSKEW_Y], values[Matrix.MSCALE_X])), 0.01);
        // An alpha change of 100 is applied to the sticker as 120.
        square.onAlphaChanged(100);
        assertEquals(120, sticker.getAlpha());
        square.onShadowUp();
        sticker.getMatrix().getValues(values);
        float y = values[Matrix.MTRANS_Y];
        square.onShadowDown();
        sticker.getMatrix().getValues(values);
        // Down after up leaves the sticker 5 px lower than after up alone.
        assertEquals(y + 5, values[Matrix.MTRANS_Y], 0.01);
    }

    @Test
    public void textButtonAddsATextAndOpensItsPanel() {
        click(R.id.btn_square_text);
        assertTrue(bottomBar() instanceof TextSettingsFragment);
        // The text button adds a text item and makes it the current item, so the colour callback
        // changes that text.
        assertTrue(collage.getCurrentItem() instanceof TextItem);
        square.onColorSelected(Color.GREEN);
        assertEquals(Color.GREEN, ((TextItem) collage.getCurrentItem()).getPaint().getColor());
    }

    @Test
    public void fontAndTextureWaitForATextWhenAPauseDroppedTheSelection() {
        click(R.id.btn_square_text);
        TextItem text = (TextItem) collage.getCurrentItem();
        // Pausing and resuming drops the selection, so the font and texture taps that follow have
        // no text to apply to.
        controller.pause().resume();
        idle();
        click(R.id.tab_text_color);
        ((LinearLayout) find(R.id.text_font_list)).getChildAt(3).performClick();
        ((LinearLayout) find(R.id.text_texture_list)).getChildAt(0).performClick();
        // With no text selected, the texture did not reach the earlier text's paint.
        assertEquals(null, text.getPaint().getShader());
    }

    @Test
    public void saveRendersBackgroundPhotoFrameAndStickersInOrderAndHandsItToTheEditorAndTheGallery() {
        click(R.id.btn_square_frame);
        tapRow(R.id.recycler_square_frame, 1);
        click(R.id.btn_exit_square_frame);
        square.onStickerSelected("sticker1/s1.png");
        int stickerPixel = collage.getItems().get(0).getBitmap().getPixel(0, 0);
        float[] values = new float[9];
        collage.getItems().get(0).getMatrix().getValues(values);
        // One pixel in from the sticker's top-left corner lies inside the sticker.
        int x = (int) values[Matrix.MTRANS_X] + 1;
        int y = (int) values[Matrix.MTRANS_Y] + 1;
        click(R.id.btn_square_save);
        // The output is 2048 px wide, so screen points scale by 2048 / 320 = 6.4. The frame rim
        // point (20, 60) becomes (128, 384).
        int pixel = BitmapHolder.resultBitmap.getPixel(x * 2048 / 320, y * 2048 / 320);
        assertEquals("SQUARE", saved[0].getString("fun_fragment"));
        assertEquals(2048, BitmapHolder.resultBitmap.getWidth());
        // The sticker is drawn over the background, photo and frame.
        assertEquals(stickerPixel, pixel);
        assertEquals(Color.WHITE, BitmapHolder.resultBitmap.getPixel(20 * 2048 / 320, 60 * 2048 / 320));
        // The fragment is removed only when the looper runs, so the test idles before checking.
        idle();
        assertFalse(square.isAdded());
        android.database.Cursor rows = activity.getContentResolver().query(
                android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null, null, null, null);
        // Saving also adds exactly one image to the media store.
        assertEquals(1, rows.getCount());
        rows.close();
    }

    @Test
    public void aCroppedLoadOfA3To2PhotoIsAsLargeAsAsked() throws Exception {
        File file = new File(activity.getCacheDir(), "wide.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // A 300 x 200 image loaded with size 160 comes back as a 160 x 160 square.
        Bitmap cropped = BitmapLoader.loadCroppedBitmap(activity, Uri.fromFile(file), 160);
        assertEquals(160, cropped.getWidth());
        assertEquals(160, cropped.getHeight());
    }

    @Test
    public void backClosesTheOpenPanelAndExitAsksBeforeClosing() {
        click(R.id.btn_square_popular);
        // Back with a panel open closes the panel and shows the top bar, not the square.
        activity.onBackPressed();
        idle();
        assertEquals(null, bottomBar());
        assertEquals(View.VISIBLE, find(R.id.square_topbar).getVisibility());
        // exit first closes the sticker panels above the square, and only them
        click(R.id.btn_square_sticker);
        square.onStickerSelected("sticker1/s1.png");
        square.onOpacityClick();
        idle();
        // The first exit only closes the sticker panels, and the square stays.
        click(R.id.btn_square_exit);
        assertEquals(null, bottomBar());
        assertTrue(square.isAdded());
        click(R.id.btn_square_exit);
        // The second exit shows ExitDialog; confirming it finishes the activity.
        ExitDialog dialog = (ExitDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.dialog_exit).performClick();
        assertTrue(activity.isFinishing());
    }
}
