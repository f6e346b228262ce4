/*
 * Opens each editing tool fragment in FunctionActivity under Robolectric, drives its buttons,
 * lists and seek bars, and checks what reaches BitmapHolder.resultBitmap and the tool's callback.
 * open builds a fresh activity for every call, sets the static BitmapHolder fields, commits the
 * tool onto the back stack, idles the main looper and lays the view out at 320 x 470. Tools that
 * render on the GPU answer later, so their tests poll with waitUntil before asserting. Every
 * callback appends a label to the shared calls list, and tests check it as a string or check that
 * it stayed empty.
 */
package dallavan.com.photoeditor.fragment;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ConfigurationInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import dallavan.com.lib_filter.filter.gpu.GPUImageView;
import dallavan.com.lib_filter.filter.gpu.adjust.ContrastFilter;
import dallavan.com.lib_filter.filter.gpu.core.FilterGroup;
import dallavan.com.photoeditor.activity.FunctionActivity;
import dallavan.com.photoeditor.common.BitmapHolder;

import com.dawn.auroral.effect.R;
import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.UCropActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

// The editor's tools as the editor opens them: in FunctionActivity's container_main, on the picture
// in BitmapHolder.sourceBitmap.
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditorToolsTest {
    /**
     * Each callback adds its own label, so the list's string form shows both order and count, for
     * example "[adjusted]" after one adjust save.
     */
    private final List<String> calls = new ArrayList<>();
    /**
     * Replaced on every open call, so in looping tests these always refer to the latest tool and
     * its activity.
     */
    private FunctionActivity activity;
    private Fragment fragment;

    // 3 x 2 pixels, each its own colour: a b c / d e f
    private static final int[] PIXELS = {Color.RED, Color.GREEN, Color.BLUE, Color.YELLOW, Color.CYAN, Color.MAGENTA};

    /**
     * The steps run in order: activity, GL ES configuration, picture, commit, idle, then layout.
     * getView is only non-null after the idle has run the queued transaction.
     */
    private View open(Fragment tool, Bitmap picture) {
        activity = Robolectric.buildActivity(FunctionActivity.class).setup().get();
        ConfigurationInfo gles2 = new ConfigurationInfo();
        // ConfigurationInfo keeps the GL ES major version in the upper 16 bits, so this reports an
        // OpenGL ES 2 device.
        gles2.reqGlEsVersion = 0x20000;
        shadowOf((ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE)).setDeviceConfigurationInfo(gles2);
        BitmapHolder.sourceBitmap = picture;
        // Cleared so a test can tell that a save wrote a result, and so the exit tests can check
        // that it stays null.
        BitmapHolder.resultBitmap = null;
        fragment = tool;
        activity.getSupportFragmentManager().beginTransaction().add(R.id.container_main, tool)
                .addToBackStack(null).commit();
        shadowOf(getMainLooper()).idle();
        View view = tool.getView();
        // Exact measure and layout give the RecyclerViews a size, which they need before
        // findViewHolderForAdapterPosition returns a holder.
        view.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(470, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 320, 470);
        return view;
    }

    private static Bitmap small() {
        // Builds a 3 x 2 picture from PIXELS in row order, so entry i lands at (i % 3, i / 3);
        // YELLOW, at index 3, sits at (0, 1).
        return Bitmap.createBitmap(PIXELS, 3, 2, Bitmap.Config.ARGB_8888);
    }

    private static Bitmap grey() {
        Bitmap bitmap = Bitmap.createBitmap(80, 60, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.DKGRAY);
        return bitmap;
    }

    /**
     * The height is derived as pixels.length / width, and entry i is compared with the pixel at (i
     * % width, i / width). With width 2 and six colours, entry 3 is checked at (1, 1) of a 2 x 3
     * bitmap.
     */
    private static void assertPixels(Bitmap bitmap, int width, int... pixels) {
        assertEquals(width, bitmap.getWidth());
        assertEquals(pixels.length / width, bitmap.getHeight());
        for (int i = 0; i < pixels.length; i++) {
            assertEquals("pixel " + i, pixels[i], bitmap.getPixel(i % width, i / width));
        }
    }

    private void click(View view, int id) {
        view.findViewById(id).performClick();
        shadowOf(getMainLooper()).idle();
    }

    /**
     * The row needs a holder, so this only works on a list that open has already laid out; the
     * idle lets the click's effects run.
     */
    private static void tapItem(View view, int listId, int position) {
        RecyclerView list = (RecyclerView) view.findViewById(listId);
        ((View) list.findViewHolderForAdapterPosition(position).itemView).performClick();
        shadowOf(getMainLooper()).idle();
    }

    // The GPU render runs on a worker thread and answers on the main thread.
    private static void waitUntil(BooleanSupplier done) throws InterruptedException {
        // Tries at most 500 times with a 10 ms sleep, about five seconds. The final assert fails
        // the test rather than letting it continue with no result.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    /**
     * Casts the ImageView's drawable to BitmapDrawable, so it fails if the tool shows anything
     * else.
     */
    private static Bitmap shown(View view, int id) {
        return ((BitmapDrawable) ((ImageView) view.findViewById(id)).getDrawable()).getBitmap();
    }

    @Test
    public void adjustPreviewsThePictureAndSaveHandsTheRenderOn() throws Exception {
        Bitmap picture = grey();
        View view = open(AdjustFragment.newInstance(() -> calls.add("adjusted")), picture);
        // The bar starts in the middle, at 50, and the tool strip holds seven tool views.
        assertEquals(50, ((DiscreteSeekBar) view.findViewById(R.id.adjust_seekbar)).getProgress());
        assertEquals(7, ((android.view.ViewGroup) view.findViewById(R.id.adjust_tools)).getChildCount());
        click(view, R.id.btn_adjust_save);
        waitUntil(() -> !calls.isEmpty());
        // no OpenGL ES under Robolectric: the render hands back the picture itself
        assertSame(picture, BitmapHolder.resultBitmap);
        assertEquals("[adjusted]", calls.toString());
        // Saving also removes the tool from the activity.
        assertFalse(fragment.isAdded());
    }

    @Test
    public void adjustKeepsEachToolsValueApart() {
        View view = open(AdjustFragment.newInstance(() -> calls.add("adjusted")), grey());
        DiscreteSeekBar seekBar = (DiscreteSeekBar) view.findViewById(R.id.adjust_seekbar);
        AdjustFragment adjust = (AdjustFragment) fragment;

        // setProgress alone does not call the seek bar listener's stop-tracking method, so the
        // test calls onStopTrackingTouch itself to apply the value.
        click(view, R.id.img_adjust_2);
        seekBar.setProgress(80);
        adjust.onStopTrackingTouch(seekBar);
        FilterGroup group = (FilterGroup) ((GPUImageView) view.findViewById(R.id.img_adjust_gpu)).getFilter();
        assertTrue(group.getFilters().stream().anyMatch(f -> f instanceof ContrastFilter));

        // Switching to another tool shows that tool's own value, still the starting 50 out of 100.
        // Switching back later brings back 80 and 40, which proves the values are stored per tool.
        click(view, R.id.img_adjust_5);
        assertEquals(100, seekBar.getMax());
        assertEquals(50, seekBar.getProgress());
        seekBar.setProgress(40);
        adjust.onStopTrackingTouch(seekBar);

        click(view, R.id.img_adjust_1);
        assertEquals(100, seekBar.getMax());
        assertEquals(50, seekBar.getProgress());
        click(view, R.id.img_adjust_2);
        assertEquals(80, seekBar.getProgress());
        click(view, R.id.img_adjust_5);
        assertEquals(40, seekBar.getProgress());
    }

    @Test
    public void editRotatesAndFlipsThePixelsAndSavesTheResult() {
        Bundle[] saved = new Bundle[1];
        View view = open(EditFragment.newInstance(null, data -> saved[0] = data), small());
        // Turning clockwise makes the 3 x 2 grid 2 x 3: the old bottom row d e f becomes the left
        // column and a b c becomes the right, giving rows d a / e b / f c.
        click(view, R.id.btn_rotate_right);
        assertPixels(shown(view, R.id.img_edit), 2, Color.YELLOW, Color.RED, Color.CYAN, Color.GREEN, Color.MAGENTA, Color.BLUE);
        click(view, R.id.btn_rotate_left);
        assertPixels(shown(view, R.id.img_edit), 3, PIXELS);
        // Turning counter-clockwise from the original gives rows c f / b e / a d.
        click(view, R.id.btn_rotate_left);
        assertPixels(shown(view, R.id.img_edit), 2, Color.BLUE, Color.MAGENTA, Color.GREEN, Color.CYAN, Color.RED, Color.YELLOW);
        click(view, R.id.btn_rotate_right);
        // The right turn undoes the left turn, so the flip works on the original grid: each row is
        // reversed to c b a / f e d. The flip that follows swaps the rows to f e d / c b a.
        click(view, R.id.btn_flip_left);
        assertPixels(shown(view, R.id.img_edit), 3, Color.BLUE, Color.GREEN, Color.RED, Color.MAGENTA, Color.CYAN, Color.YELLOW);
        click(view, R.id.btn_flip_top);
        assertPixels(shown(view, R.id.img_edit), 3, Color.MAGENTA, Color.CYAN, Color.YELLOW, Color.BLUE, Color.GREEN, Color.RED);

        click(view, R.id.btn_edit_save);
        // the saved picture keeps its own size, not the size it is shown at
        assertPixels(BitmapHolder.resultBitmap, 3, Color.MAGENTA, Color.CYAN, Color.YELLOW, Color.BLUE, Color.GREEN, Color.RED);
        // The save callback gets a bundle whose "fun_fragment" names the tool.
        assertEquals("EDIT", saved[0].getString("fun_fragment"));
        assertFalse(fragment.isAdded());
    }

    @Test
    public void editCropsThroughUCropAndShowsTheCroppedFile() throws Exception {
        Bundle[] saved = new Bundle[1];
        View view = open(EditFragment.newInstance(null, data -> saved[0] = data), small());
        // Crop starts UCropActivity for a result with free-style cropping on.
        click(view, R.id.btn_crop);
        Intent crop = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(UCropActivity.class.getName(), crop.getComponent().getClassName());
        assertTrue(crop.getBooleanExtra(UCrop.Options.EXTRA_FREE_STYLE_CROP, false));
        // the picture as it stands goes to uCrop as a file
        File input = new File(((android.net.Uri) crop.getParcelableExtra(UCrop.EXTRA_INPUT_URI)).getPath());
        assertEquals(3, android.graphics.BitmapFactory.decodeFile(input.getPath()).getWidth());

        // uCrop's answer comes back through the activity to showImage
        File cropped = new File(activity.getCacheDir(), "SampleCropImage.jpg");
        // Stands in for uCrop's output: an 80 x 60 dark grey PNG written to the cache, which
        // showImage then loads by path.
        FileOutputStream out = new FileOutputStream(cropped);
        grey().compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        ((EditFragment) fragment).showImage(cropped.getPath());
        Bitmap shown = shown(view, R.id.img_edit);
        assertEquals(Color.DKGRAY, shown.getPixel(0, 0));
        click(view, R.id.btn_edit_save);
        // The saved result matches the width of the cropped picture as shown, not the width of the
        // 3 x 2 input.
        assertEquals(shown.getWidth(), BitmapHolder.resultBitmap.getWidth());
        assertEquals(Color.DKGRAY, BitmapHolder.resultBitmap.getPixel(0, 0));
    }

    @Test
    public void overlayListsItsGroupAndSaveHandsTheBlendOn() throws Exception {
        Bitmap picture = grey();
        Bundle args = new Bundle();
        // The "overlay" argument picks the group of overlays to list; NOISE gives two entries.
        args.putString("overlay", "NOISE");
        View view = open(OverlayFragment.newInstance(args, () -> calls.add("overlay")), picture);
        RecyclerView list = (RecyclerView) view.findViewById(R.id.overlay_recycler);
        assertEquals(2, list.getAdapter().getItemCount());
        GPUImageView preview = (GPUImageView) view.findViewById(R.id.img_overlay_gpu);
        Object first = preview.getFilter();
        tapItem(view, R.id.overlay_recycler, 1);
        // Tapping another entry gives the preview a new filter object.
        assertNotSame(first, preview.getFilter());
        ((DiscreteSeekBar) view.findViewById(R.id.overlay_seekbar)).setProgress(70);

        click(view, R.id.btn_overlay_save);
        waitUntil(() -> !calls.isEmpty());
        // As in the adjust test, the render returns the source picture itself.
        assertSame(picture, BitmapHolder.resultBitmap);
        assertFalse(fragment.isAdded());
    }

    @Test
    public void flaresListsSixStylesAndSaveDrawsTheFlareOverThePicture() {
        Bundle[] saved = new Bundle[1];
        Bitmap picture = grey();
        View view = open(FlaresFragment.newInstance(data -> saved[0] = data), picture);
        // Rows 1 and 4 are tapped in turn before saving with the strength at full, 100.
        assertEquals(6, ((RecyclerView) view.findViewById(R.id.flares_rview)).getAdapter().getItemCount());
        tapItem(view, R.id.flares_rview, 1);
        tapItem(view, R.id.flares_rview, 4);
        ((DiscreteSeekBar) view.findViewById(R.id.flares_seekbar)).setProgress(100);

        click(view, R.id.btn_flares_save);
        Bitmap result = BitmapHolder.resultBitmap;
        // The flare is drawn onto a new 80 x 60 bitmap. One pixel that differs from the grey is
        // enough to pass, and the source's centre pixel stays grey, so the source was not drawn
        // on.
        assertNotSame(picture, result);
        assertEquals(80, result.getWidth());
        assertEquals(60, result.getHeight());
        boolean lit = false;
        for (int y = 0; y < 60; y++) {
            for (int x = 0; x < 80; x++) {
                lit |= result.getPixel(x, y) != Color.DKGRAY;
            }
        }
        assertTrue("the flare shows on the picture", lit);
        assertEquals(Color.DKGRAY, picture.getPixel(40, 30));
        assertEquals("FLARE", saved[0].getString("fun_fragment"));
        assertFalse(fragment.isAdded());
    }

    @Test
    public void aRenderThatEndsAfterItsToolWasLeftIsDropped() throws Exception {
        Bundle args = new Bundle();
        args.putString("overlay", "NOISE");
        Fragment[] tools = {AdjustFragment.newInstance(() -> calls.add("adjusted")),
                OverlayFragment.newInstance(args, () -> calls.add("overlay"))};
        int[] saves = {R.id.btn_adjust_save, R.id.btn_overlay_save};
        for (int i = 0; i < tools.length; i++) {
            View view = open(tools[i], grey());
            // No idle after the click, so the pop happens before any queued result is handled.
            view.findViewById(saves[i]).performClick();
            activity.getSupportFragmentManager().popBackStackImmediate();
            // The render still fills resultBitmap, so waiting for it shows the work has finished
            // before checking that no callback ran.
            waitUntil(() -> BitmapHolder.resultBitmap != null);
        }
        assertTrue(calls.isEmpty());
    }

    @Test
    public void exitClosesEachToolWithoutAResult() {
        // Each pair is an index into screens and that tool's exit button.
        int[][] tools = {{0, R.id.btn_adjust_exit}, {1, R.id.btn_edit_exit}, {2, R.id.btn_overlay_exit}, {3, R.id.btn_flares_exit}};
        for (int[] tool : tools) {
            Bundle args = new Bundle();
            args.putString("overlay", "TEXTURE");
            // New fragment instances are built each round, so each open gets one that has never
            // been added.
            Fragment[] screens = {AdjustFragment.newInstance(() -> calls.add("adjusted")),
                    EditFragment.newInstance(null, data -> calls.add("edit")),
                    OverlayFragment.newInstance(args, () -> calls.add("overlay")),
                    FlaresFragment.newInstance(data -> calls.add("flare"))};
            View view = open(screens[tool[0]], grey());
            click(view, tool[1]);
            assertFalse(fragment.isAdded());
            // Exiting leaves resultBitmap at the null that open set.
            assertEquals(null, BitmapHolder.resultBitmap);
        }
        assertTrue(calls.isEmpty());
    }
}
