/*
 * Opens the effect screens (splash, blur, mirror) in FunctionActivity with the picture given two
 * ways: as BitmapHolder.sourceBitmap and as a PNG whose path is stored under the "img_path"
 * preference. Each screen test taps one list row and saves, then checks the callback bundle's name
 * and that the result keeps the 320 x 240 size. A separate test checks the mirror geometry pixel
 * by pixel, mapping each output pixel back through the matrix of the region part that covers it.
 */
package dallavan.com.photoeditor.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import dallavan.com.photoeditor.activity.FunctionActivity;
import dallavan.com.photoeditor.common.BitmapHolder;
import dallavan.com.photoeditor.custom.view.mirror.MirrorRegion;

import com.dawn.auroral.effect.R;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EffectScreensTest {
    /**
     * A single slot that the save callbacks write, read by assertSaved.
     */
    private final Bundle[] saved = new Bundle[1];

    private static Bitmap picture() {
        Bitmap bitmap = Bitmap.createBitmap(320, 240, Bitmap.Config.ARGB_8888);
        for (int y = 0; y < 240; y++) {
            for (int x = 0; x < 320; x++) {
                // Red rises with x from 0 to 254, green equals y, and blue is fixed at 90, so
                // almost every pixel differs and a shifted copy would show.
                bitmap.setPixel(x, y, Color.rgb(x * 255 / 320, y, 90));
            }
        }
        return bitmap;
    }

    // FunctionActivity with the picture picked (pref "img_path") and given to the tool, showing fragment
    private View open(Fragment fragment) throws Exception {
        FunctionActivity activity = Robolectric.buildActivity(FunctionActivity.class).setup().get();
        File file = new File(activity.getCacheDir(), "picked.png");
        FileOutputStream out = new FileOutputStream(file);
        BitmapHolder.sourceBitmap = picture();
        BitmapHolder.sourceBitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        PreferenceManager.getDefaultSharedPreferences(activity).edit().putString("img_path", file.getPath()).commit();
        // commitNow runs the transaction at once, so the view exists with no looper idle.
        activity.getSupportFragmentManager().beginTransaction().add(R.id.container_main, fragment).commitNow();
        View view = fragment.getView();
        view.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(470, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 320, 470);
        return view;
    }

    /**
     * Clicks a child view inside the row rather than the row itself, because these rows carry
     * their own buttons.
     */
    private static void click(View view, int listId, int position, int childId) {
        RecyclerView list = (RecyclerView) view.findViewById(listId);
        list.findViewHolderForAdapterPosition(position).itemView.findViewById(childId).performClick();
    }

    /**
     * The result's 320 x 240 size equals the picture's, so saving keeps the full picture size.
     */
    private void assertSaved(View view, int saveId, String name) {
        view.findViewById(saveId).performClick();
        assertEquals(name, saved[0].getString("fun_fragment"));
        assertEquals(320, BitmapHolder.resultBitmap.getWidth());
        assertEquals(240, BitmapHolder.resultBitmap.getHeight());
    }

    @Test
    public void splashShowsThePictureAndSavesIt() throws Exception {
        SplashFragment splash = SplashFragment.newInstance(data -> saved[0] = data);
        View view = open(splash);
        ViewGroup container = (ViewGroup) view.findViewById(R.id.splash_container);
        // The container holds a single child view that draws the picture.
        assertEquals(1, container.getChildCount());
        assertEquals(3, ((RecyclerView) view.findViewById(R.id.splash_rview)).getAdapter().getItemCount());
        click(view, R.id.splash_rview, 1, R.id.img_splash);
        click(view, R.id.splash_rview, 1, R.id.img_stype);
        assertSaved(view, R.id.btn_splash_save, "SPLASH");
        // the screen sliding away still draws its view
        View shape = container.getChildAt(0);
        // The view is detached with commitNow and then drawn. The test passes as long as draw
        // returns without throwing.
        splash.getFragmentManager().beginTransaction().remove(splash).commitNow();
        shape.draw(new Canvas(Bitmap.createBitmap(320, 240, Bitmap.Config.ARGB_8888)));
    }

    @Test
    public void blurShowsThePictureAndSavesIt() throws Exception {
        View view = open(BlurFragment.newInstance(data -> saved[0] = data));
        assertEquals(1, ((ViewGroup) view.findViewById(R.id.blur_container)).getChildCount());
        // The blur strength starts at 70.
        assertEquals(70, ((org.adw.library.widgets.discreteseekbar.DiscreteSeekBar) view.findViewById(R.id.blur_intencity)).getProgress());
        click(view, R.id.blur_recycler, 1, R.id.img_blur);
        assertSaved(view, R.id.btn_blur_save, "BLUR");
    }

    @Test
    public void mirrorShowsThePictureAndSavesIt() throws Exception {
        View view = open(MirrorFragment.newInstance(data -> saved[0] = data));
        // Ten mirror modes are listed.
        assertEquals(10, ((RecyclerView) view.findViewById(R.id.mirror_recycler)).getAdapter().getItemCount());
        click(view, R.id.mirror_recycler, 2, R.id.btn_mirror);
        assertSaved(view, R.id.btn_mirror_save, "MIRROR");
        // Saving also writes a non-empty "img_mirror" file in the cache.
        assertTrue(new File(view.getContext().getCacheDir(), "img_mirror").length() > 0);
    }

    @Test
    public void eachMirrorModeCopiesTheSourcePartWhereItsRegionSays() {
        Bitmap source = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        for (int y = 0; y < 30; y++) {
            for (int x = 0; x < 40; x++) {
                source.setPixel(x, y, Color.rgb(x, y, 0));
            }
        }
        // Modes 0 to 9 all run on a 40 x 30 source whose pixel at (x, y) is rgb(x, y, 0).
        for (int mode = 0; mode < 10; mode++) {
            MirrorRegion region = MirrorFragment.createRegion(mode, 40, 30);
            Bitmap out = MirrorFragment.mirror(source, region);
            RectF[] parts = {region.leftBounds, region.rightBounds, region.topBounds, region.bottomBounds};
            Matrix[] matrices = {new Matrix(), region.matrix, region.matrixA, region.matrixB};
            for (int y = 0; y < 30; y++) {
                for (int x = 0; x < 40; x++) {
                    int part = 0;
                    // region.mode is used as the number of parts, and the first part that holds
                    // the pixel centre wins. Pixel (10, 5) is tested at (10.5, 5.5).
                    while (part < region.mode && !parts[part].contains(x + 0.5f, y + 0.5f)) {
                        part++;
                    }
                    assertTrue(part < region.mode);
                    Matrix inverse = new Matrix();
                    // Part 0 is drawn as it is, with the identity matrix. The other parts are
                    // mirrored copies, so inverting their matrix maps an output point back to the
                    // source point it came from.
                    matrices[part].invert(inverse);
                    float[] p = {x + 0.5f, y + 0.5f};
                    inverse.mapPoints(p);
                    assertTrue(region.rect.contains(p[0], p[1]));
                    // Casting to int drops the fraction, which picks the source pixel that holds
                    // the mapped point.
                    assertEquals(source.getPixel((int) p[0], (int) p[1]), out.getPixel(x, y));
                }
            }
        }
    }
}
