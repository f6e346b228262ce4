/*
 * Drives the photo editor end to end under Robolectric with native graphics. A home-screen button
 * starts FunctionActivity, a tap on the first gallery row opens EditorFragment on the picked
 * photo, and the tests then open tool screens, save back into the editor, and compare what it
 * shows with BitmapHolder and with the pictures listed through ImageOptions. Each test starts from
 * a blue photo added to the media store in setUp. The helpers share the controller and activity
 * fields, which open and recreate replace, and every UI step idles the main looper so posted work
 * has run before the next check.
 */
package dallavan.com.photoeditor.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ConfigurationInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import com.dawn.auroral.effect.R;
import com.yalantis.ucrop.UCrop;

import dallavan.com.lib_filter.filter.FilterFragment;
import dallavan.com.lib_scrapbook.customview.dialog.ExitDialog;
import dallavan.com.photoeditor.DeviceMediaStore;
import dallavan.com.photoeditor.MainActivity;
import dallavan.com.photoeditor.MainActivityTest;
import dallavan.com.photoeditor.common.BitmapHolder;
import dallavan.com.photoeditor.custom.view.text.CollageView;
import dallavan.com.photoeditor.custom.view.text.StickerItem;
import dallavan.com.photoeditor.custom.view.text.TextItem;
import dallavan.com.photoeditor.fragment.AdjustFragment;
import dallavan.com.photoeditor.fragment.BlurFragment;
import dallavan.com.photoeditor.fragment.EditFragment;
import dallavan.com.photoeditor.fragment.EditorFragment;
import dallavan.com.photoeditor.fragment.FlaresFragment;
import dallavan.com.photoeditor.fragment.MirrorFragment;
import dallavan.com.photoeditor.fragment.OverlayFragment;
import dallavan.com.photoeditor.fragment.SplashFragment;
import dallavan.com.photoeditor.fragment.SquareFragment;
import dallavan.com.photoeditor.fragment.StickerFragment;
import dallavan.com.photoeditor.fragment.sticker.OpacityFragment;
import dallavan.com.photoeditor.fragment.sticker.TextStyleFragment;
import dallavan.com.photoeditor.fragment.text.TextSettingsFragment;
import dallavan.com.photoeditor.util.ImageOptions;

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
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditorTest {
    /**
     * Effect buttons in the order of photo types 1 to 4: type t shows only EFFECT_BUTTONS[t - 1].
     */
    private static final int[] EFFECT_BUTTONS = {R.id.btn_Slash, R.id.btn_Blur, R.id.btn_Mirror, R.id.btn_Square};
    /**
     * Replaced by open and recreate; every helper acts on the activity held here.
     */
    private ActivityController<FunctionActivity> controller;
    private FunctionActivity activity;
    /**
     * File path of the photo added in setUp; the editor is expected to store it under img_path.
     */
    private String photo;

    @Before
    public void setUp() throws Exception {
        // The media store is registered first because the photo is added into it.
        DeviceMediaStore.install();
        // an 8x8 blue picture in the device's media store
        photo = FunctionActivityTest.addPhoto("Camera", "a.png", 1000, true);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    // From the home screen's button, through FunctionActivity's picker (a tap on the photo), into the editor
    private void open(int homeButton) {
        MainActivity home = MainActivityTest.startWithPermissions();
        home.findViewById(homeButton).performClick();
        idle();
        // AsyncTasks now run inline on the calling thread, so the photo has loaded by the time the
        // next idle returns.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // FunctionActivity is built from the intent the home button started, so it receives the
        // same extras.
        controller = Robolectric.buildActivity(FunctionActivity.class, shadowOf(home).getNextStartedActivity()).setup();
        activity = controller.get();
        idle();
        tapRow(R.id.rc_gallery, 0);
    }

    // A tap on the row at position of a list on the screen
    private void tapRow(int listId, int position) {
        RecyclerView list = (RecyclerView) activity.findViewById(listId);
        // Measuring and laying the list out at 480 × 800 binds its rows, so a holder exists for
        // the position.
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        idle();
    }

    private Fragment top(int container) {
        return activity.getSupportFragmentManager().findFragmentById(container);
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    private Bitmap shown() {
        // The bitmap behind img_photo, the editor's preview. The cast fails if the drawable is not
        // a BitmapDrawable.
        return ((BitmapDrawable) ((ImageView) activity.findViewById(R.id.img_photo)).getDrawable()).getBitmap();
    }

    private CollageView collage() {
        return (CollageView) activity.findViewById(R.id.collageview_photo);
    }

    /**
     * Presses the positive button of the latest AlertDialog, such as the reset confirmation.
     */
    private static void confirm() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    // A tap on the canvas at x, y
    private void tap(float x, float y) {
        // Down and up share one timestamp, so the pair arrives as an instant tap.
        long now = SystemClock.uptimeMillis();
        collage().dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        collage().dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
        idle();
    }

    // the system recreates the activity (a turn of the device), with the screens open in it
    private void recreate() {
        // recreate() builds a new activity instance. The field is refreshed so later helpers act
        // on it and not on the destroyed one.
        controller.recreate();
        activity = controller.get();
        idle();
    }

    // btn_sticker, the first category, its first sticker: a sticker in the middle of the canvas
    private void addSticker() {
        click(R.id.btn_sticker);
        tapRow(R.id.sticker_rview, 0);
        tapRow(R.id.sticker_preview_grid, 0);
    }

    @Test
    public void aPickedPhotoOpensAtScreenWidthWithOnlyItsEffectsButton() {
        open(R.id.btn_blur);
        assertTrue(top(R.id.container_main) instanceof EditorFragment);
        // The square photo is scaled up to the display width on both sides and keeps its blue.
        int width = activity.getResources().getDisplayMetrics().widthPixels;
        assertEquals(width, shown().getWidth());
        assertEquals(width, shown().getHeight());
        assertEquals(Color.BLUE, shown().getPixel(5, 5));
        // The editor shows the very bitmap object held in BitmapHolder.sourceBitmap, and the
        // picked path is saved in the default preferences.
        assertSame(shown(), BitmapHolder.sourceBitmap);
        assertEquals(photo, PreferenceManager.getDefaultSharedPreferences(activity).getString("img_path", null));
        // Opened from btn_blur, only btn_Blur among the effect buttons is visible, while
        // btn_Filter stays visible.
        for (int button : EFFECT_BUTTONS) {
            assertEquals(button == R.id.btn_Blur ? View.VISIBLE : View.GONE, activity.findViewById(button).getVisibility());
        }
        assertEquals(View.VISIBLE, activity.findViewById(R.id.btn_Filter).getVisibility());
    }

    @Test
    public void aFileThatIsNoPictureShowsImgerrorAndCloses() throws Exception {
        // Overwriting the photo's file with text makes decoding fail. The editor must then show
        // imgerror and finish.
        File broken = new File(photo);
        try (FileOutputStream out = new FileOutputStream(broken)) {
            out.write("not a picture".getBytes());
        }
        open(R.id.btn_splash);
        assertEquals(activity.getString(R.string.imgerror), ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void eachPhotoTypeLeavesOnlyItsEffectsButtonAndNoTypeShowsThemAll() {
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // Type 0 puts no photo_type into the arguments at all, and every effect button then shows.
        // Types 1 to 4 keep only their own button; for example, type 2 leaves btn_Blur visible and
        // hides the other three.
        for (int type = 0; type <= 4; type++) {
            activity = Robolectric.buildActivity(FunctionActivity.class).setup().get();
            Bundle args = new Bundle();
            args.putString("pick_image", photo);
            if (type > 0) {
                args.putInt("photo_type", type);
            }
            // commitNow attaches the editor at once, so its buttons can be read without idling.
            activity.getSupportFragmentManager().beginTransaction()
                    .add(R.id.container_main, EditorFragment.newInstance(args)).commitNow();
            for (int i = 0; i < EFFECT_BUTTONS.length; i++) {
                boolean shows = type == 0 || type == i + 1;
                assertEquals(shows ? View.VISIBLE : View.GONE, activity.findViewById(EFFECT_BUTTONS[i]).getVisibility());
            }
        }
    }

    @Test
    public void eachHomeEffectSavesIntoTheEditorWhoseSaveListsThePictureInMyStudio() {
        int[] home = {R.id.btn_splash, R.id.btn_blur, R.id.btn_mirror, R.id.btn_square};
        int[] save = {R.id.btn_splash_save, R.id.btn_blur_save, R.id.btn_mirror_save, R.id.btn_square_save};
        Class<?>[] screens = {SplashFragment.class, BlurFragment.class, MirrorFragment.class, SquareFragment.class};
        // home[i], save[i] and screens[i] belong to the same effect as EFFECT_BUTTONS[i].
        for (int i = 0; i < home.length; i++) {
            open(home[i]);
            Bitmap picked = shown();
            click(EFFECT_BUTTONS[i]);
            assertSame(screens[i], top(R.id.container_main).getClass());
            click(save[i]);
            assertTrue(top(R.id.container_main) instanceof EditorFragment);
            // Bitmap does not override equals, so this checks that a different bitmap object is
            // now shown.
            assertNotEquals(picked, shown());
            assertTrue(BitmapHolder.resultBitmap.sameAs(shown()));
            // The count is read just before saving, so exactly one new entry shows that the save
            // added one picture.
            ImageOptions.loadImages(activity.getContentResolver());
            int before = ImageOptions.images.size();
            // a second later, so that the picture gets its own file name
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            click(R.id.btn_library_save);
            ImageOptions.loadImages(activity.getContentResolver());
            assertEquals(before + 1, ImageOptions.images.size());
            // images.get(0) is taken as the newest picture; its decoded width must match the
            // editor's picture.
            assertEquals(shown().getWidth(), BitmapFactory.decodeFile(ImageOptions.images.get(0).getPath()).getWidth());
        }
    }

    @Test
    public void splashBlurFlaresAndSquareStillSaveIntoTheEditorAfterTheSystemRecreatesThem() {
        // The third case reaches Flares from the splash entry.
        int[] home = {R.id.btn_splash, R.id.btn_blur, R.id.btn_splash, R.id.btn_square};
        int[] tools = {R.id.btn_Slash, R.id.btn_Blur, R.id.btn_Flare, R.id.btn_Square};
        int[] saves = {R.id.btn_splash_save, R.id.btn_blur_save, R.id.btn_flares_save, R.id.btn_square_save};
        for (int i = 0; i < tools.length; i++) {
            open(home[i]);
            click(tools[i]);
            // The recreate falls between opening the tool and pressing its save, so the restored
            // tool screen must still deliver its result to the editor.
            recreate();
            click(saves[i]);
            assertTrue(top(R.id.container_main) instanceof EditorFragment);
            assertSame(BitmapHolder.resultBitmap, shown());
        }
    }

    @Test
    public void eachToolOfTheToolbarOpensOverTheEditorWhichShowsWhatItSaves() throws Exception {
        // the GPU previews need OpenGL ES 2; without GL the filtered picture is the source itself
        ConfigurationInfo gl = new ConfigurationInfo();
        // 0x20000 is OpenGL ES 2.0 in the reqGlEsVersion encoding, with the major version in the
        // upper 16 bits.
        gl.reqGlEsVersion = 0x20000;
        shadowOf((ActivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.ACTIVITY_SERVICE))
                .setDeviceConfigurationInfo(gl);
        open(R.id.btn_splash);
        int[] tools = {R.id.btn_Filter, R.id.btn_Adjust, R.id.btn_Edit, R.id.btn_Flare, R.id.overlay_texture, R.id.overlay_noise};
        int[] saves = {R.id.btn_filter_save, R.id.btn_adjust_save, R.id.btn_edit_save, R.id.btn_flares_save,
                R.id.btn_overlay_save, R.id.btn_overlay_save};
        Class<?>[] screens = {FilterFragment.class, AdjustFragment.class, EditFragment.class, FlaresFragment.class,
                OverlayFragment.class, OverlayFragment.class};
        for (int i = 0; i < tools.length; i++) {
            // Cleared on each pass so the identity checks below can only pass with the bitmap this
            // save produced.
            BitmapHolder.resultBitmap = null;
            // The two overlay tools sit in overlay_menu, which btn_Overlay has to open first.
            if (screens[i] == OverlayFragment.class) {
                click(R.id.btn_Overlay);
                assertEquals(View.VISIBLE, activity.findViewById(R.id.overlay_menu).getVisibility());
            }
            click(tools[i]);
            assertSame(screens[i], top(R.id.container_main).getClass());
            click(saves[i]);
            // Adjust and Overlay render on a worker thread
            for (int wait = 0; wait < 500 && !(top(R.id.container_main) instanceof EditorFragment); wait++) {
                Thread.sleep(10);
                idle();
            }
            assertTrue(top(R.id.container_main) instanceof EditorFragment);
            assertSame(BitmapHolder.resultBitmap, shown());
            // The saved result also becomes the new source, so the next tool in the loop starts
            // from it.
            assertSame(shown(), BitmapHolder.sourceBitmap);
        }
    }

    @Test
    public void editsCropComesBackThroughTheActivityIntoTheEditScreen() throws Exception {
        open(R.id.btn_splash);
        click(R.id.btn_Edit);
        click(R.id.btn_crop);
        // The crop goes out as an activity intent. The test writes a 20 × 10 JPEG to the requested
        // output URI itself and hands it back as the result.
        Intent crop = shadowOf(activity).getNextStartedActivity();
        Uri output = crop.getParcelableExtra(UCrop.EXTRA_OUTPUT_URI);
        Bitmap cropped = Bitmap.createBitmap(20, 10, Bitmap.Config.ARGB_8888);
        try (FileOutputStream out = new FileOutputStream(output.getPath())) {
            cropped.compress(Bitmap.CompressFormat.JPEG, 100, out);
        }
        shadowOf(activity).receiveResult(crop, Activity.RESULT_OK, new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, output));
        click(R.id.btn_edit_save);
        // The 20 × 10 crop keeps its 2:1 shape in the editor.
        assertEquals(2 * shown().getHeight(), shown().getWidth());
    }

    @Test
    public void stickersAndTextGoOnThePictureAndSaveAtItsSizeEachStickerWithItsOwnOpacity() throws Exception {
        open(R.id.btn_splash);
        addSticker();
        assertTrue(top(R.id.container_menu_bottom) instanceof StickerFragment);
        assertNull(top(R.id.container_library));
        // The sticker is placed in the middle of the canvas, so a tap at the centre hits it.
        StickerItem first = (StickerItem) collage().getItems().get(0);
        // a tap on the sticker opens its menu; its opacity bar turns it see-through
        float cx = collage().getWidth() / 2f, cy = collage().getHeight() / 2f;
        tap(cx, cy);
        assertTrue(top(R.id.container_menu_bottom) instanceof TextStyleFragment);
        click(R.id.btn_sticker_opacity);
        ((SeekBar) activity.findViewById(R.id.seekbar_opacity)).setProgress(80);
        // Opacity progress 80 must give the first sticker an alpha of 100 out of 255.
        assertEquals(100, first.getAlpha());
        click(R.id.btn_library_exit);
        // a second, opaque sticker, moved to the left of the first
        addSticker();
        StickerItem second = (StickerItem) collage().getItems().get(1);
        // The second sticker is shifted 40 px left so the two probes below, at cx − 50 and cx +
        // 10, can read it and the see-through first sticker at separate points.
        second.getMatrix().postTranslate(-40, 0);
        click(R.id.btn_library_exit);
        click(R.id.btn_text);
        assertTrue(top(R.id.container_menu_bottom) instanceof TextSettingsFragment);
        assertTrue(collage().getItems().get(2) instanceof TextItem);
        click(R.id.btn_library_save);

        ImageOptions.loadImages(activity.getContentResolver());
        Bitmap saved = BitmapFactory.decodeFile(ImageOptions.images.get(0).getPath());
        assertEquals(shown().getWidth(), saved.getWidth());
        assertEquals(shown().getHeight(), saved.getHeight());
        // Canvas coordinates map onto the saved picture by the ratio of saved width to canvas
        // width.
        float scale = saved.getWidth() / (float) collage().getWidth();
        int opaque = saved.getPixel((int) ((cx - 50) * scale), (int) (cy * scale));
        int blended = saved.getPixel((int) ((cx + 10) * scale), (int) (cy * scale));
        assertEquals(Color.rgb(235, 94, 94), opaque);
        assertEquals(Color.BLUE, saved.getPixel(1, 1));
        // 100/255 of the red sticker over the blue picture
        assertEquals(235 * 100 / 255, Color.red(blended), 2);
    }

    @Test
    public void stickerAndTextMenusWaitForTheirItemWhenAPauseDroppedTheSelection() {
        open(R.id.btn_splash);
        addSticker();
        tap(collage().getWidth() / 2f, collage().getHeight() / 2f);
        // The matrix is copied so later changes to the sticker's own matrix cannot alter the
        // reference.
        StickerItem sticker = (StickerItem) collage().getCurrentItem();
        Matrix placed = new Matrix(sticker.getMatrix());
        // Pausing and resuming drops the current selection, as the next assertion requires.
        controller.pause().resume();
        idle();
        assertNull(collage().getCurrentItem());
        ViewGroup menu = (ViewGroup) top(R.id.container_menu_bottom).getView();
        // Every button of the sticker menu, which is still open, is clicked with nothing selected.
        // None of them may move the sticker or change its alpha from 255.
        for (int i = 0; i < menu.getChildCount(); i++) {
            menu.getChildAt(i).performClick();
        }
        idle();
        ((SeekBar) activity.findViewById(R.id.seekbar_opacity)).setProgress(80);
        assertEquals(placed, sticker.getMatrix());
        assertEquals(255, sticker.getAlpha());
        click(R.id.btn_library_exit);

        click(R.id.btn_text);
        TextItem text = (TextItem) collage().getItems().get(1);
        controller.pause().resume();
        idle();
        // The text item is no longer selected after the pause, so picking font 3 and texture 0
        // must leave its paint alone: no shader, and not the serif typeface.
        click(R.id.tab_text_color);
        ((LinearLayout) activity.findViewById(R.id.text_font_list)).getChildAt(3).performClick();
        ((LinearLayout) activity.findViewById(R.id.text_texture_list)).getChildAt(0).performClick();
        assertNull(text.getPaint().getShader());
        assertNotEquals(Typeface.SERIF, text.getPaint().getTypeface());
    }

    @Test
    public void stickerPanelsRecreatedByTheSystemStillPutTheStickerOnThePicture() {
        open(R.id.btn_splash);
        click(R.id.btn_sticker);
        // Recreating between the steps checks that the restored sticker panels still add to the
        // canvas, giving exactly one sticker item.
        recreate();
        tapRow(R.id.sticker_rview, 0);
        recreate();
        tapRow(R.id.sticker_preview_grid, 0);
        assertEquals(1, collage().getItems().size());
        assertTrue(collage().getItems().get(0) instanceof StickerItem);
    }

    @Test
    public void resetAfterItsConfirmGoesBackToThePickedPhoto() {
        open(R.id.btn_mirror);
        click(R.id.btn_Mirror);
        click(R.id.btn_mirror_save);
        Bitmap mirrored = shown();
        click(R.id.btn_library_reset);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        assertSame(mirrored, shown());
        click(R.id.btn_library_reset);
        confirm();
        assertNotEquals(mirrored, shown());
        assertEquals(Color.BLUE, shown().getPixel(5, 5));
        assertSame(shown(), BitmapHolder.sourceBitmap);
    }

    @Test
    public void exitClosesEveryOpenMenuThenAsksBeforeFinishing() {
        open(R.id.btn_splash);
        addSticker();
        tap(collage().getWidth() / 2f, collage().getHeight() / 2f);
        click(R.id.btn_sticker_opacity);
        assertTrue(top(R.id.container_menu_bottom) instanceof OpacityFragment);
        // sticker list, sticker menu and opacity bar: three menus over the editor
        assertEquals(4, activity.getSupportFragmentManager().getBackStackEntryCount());
        // One exit pops all three menus back to the editor's single back-stack entry, without
        // asking.
        click(R.id.btn_library_exit);
        assertEquals(1, activity.getSupportFragmentManager().getBackStackEntryCount());
        assertNull(top(R.id.container_menu_bottom));
        assertFalse(ShadowDialog.getLatestDialog() instanceof ExitDialog);

        // The text menu likewise closes on exit. Only an exit with no menu open shows the
        // ExitDialog, whose dialog_exit button finishes the activity.
        click(R.id.btn_text);
        click(R.id.btn_library_exit);
        assertNull(top(R.id.container_menu_bottom));
        assertFalse(ShadowDialog.getLatestDialog() instanceof ExitDialog);

        click(R.id.btn_library_exit);
        assertFalse(activity.isFinishing());
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_exit).performClick();
        assertTrue(activity.isFinishing());
    }
}
