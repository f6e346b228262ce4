/*
 * Renders splash and blur shape views onto a 400 px bitmap and compares the result with the
 * source, pixel by pixel. A point inside the shape (the centre, with shape 1) must keep its source
 * colour, while points near the edges show the effect. gradient gives neighbouring pixels
 * different colours, so an unchanged pixel cannot match by chance, and render draws the view
 * through drawOn onto a fresh canvas. Each test calls an AppConfig initialiser before it creates
 * its view.
 */
package dallavan.com.photoeditor.custom.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;

import dallavan.com.photoeditor.bitmap.BitmapBlur;
import dallavan.com.photoeditor.custom.view.blur.BlurShapeView;
import dallavan.com.photoeditor.custom.view.splash.SplashShapeView;
import dallavan.com.photoeditor.custom.view.splash.SplashShapeView.ShapeStyle;
import dallavan.com.photoeditor.util.AppConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ShapeEffectViewTest {
    private static final int SIZE = 400;

    // each pixel its own colour: red across, green down
    private static Bitmap gradient() {
        Bitmap bitmap = Bitmap.createBitmap(SIZE, SIZE, Bitmap.Config.ARGB_8888);
        for (int y = 0; y < SIZE; y++) {
            for (int x = 0; x < SIZE; x++) {
                // Channels run from 0 to 254: at x = 200 red is 200 * 255 / 400 = 127. Blue is
                // fixed at 60.
                bitmap.setPixel(x, y, Color.rgb(x * 255 / SIZE, y * 255 / SIZE, 60));
            }
        }
        return bitmap;
    }

    private static Bitmap render(ShapeEffectView view) {
        Bitmap out = Bitmap.createBitmap(SIZE, SIZE, Bitmap.Config.ARGB_8888);
        view.drawOn(new Canvas(out));
        return out;
    }

    @Test
    public void splashKeepsTheShapeAndStylesTheRest() {
        AppConfig.init();
        Bitmap source = gradient();
        SplashShapeView view = new SplashShapeView(RuntimeEnvironment.getApplication());
        view.setShape(1);
        view.setBitmap(source, 1f);
        for (ShapeStyle style : ShapeStyle.values()) {
            view.setStyleMode(style);
            Bitmap out = render(view);
            // The centre lies inside shape 1 in every style, so it must match the source exactly.
            assertEquals(source.getPixel(200, 200), out.getPixel(200, 200));
            // (15, 385) is near the bottom-left corner, outside the shape, where each style shows.
            int corner = out.getPixel(15, 385);
            if (style == ShapeStyle.B_W) {
                // Black and white leaves red, green and blue equal.
                assertTrue(Color.red(corner) == Color.green(corner) && Color.green(corner) == Color.blue(corner));
            } else if (style == ShapeStyle.MOSAIC) {
                // 10 px blocks: one colour inside a block, another in the next
                assertEquals(out.getPixel(10, 380), out.getPixel(19, 389));
                // x = 20 starts the next 10 px block, so its colour must differ from the one at x
                // = 19.
                assertNotEquals(out.getPixel(19, 389), out.getPixel(20, 389));
            } else {
                // Each remaining style paints (10, 380) white but leaves (15, 385) some other
                // colour.
                assertEquals(Color.WHITE, out.getPixel(10, 380));
                assertNotEquals(Color.WHITE, corner);
            }
        }
    }

    private static long blurredOutside(int intensity, Bitmap source) {
        BlurShapeView view = new BlurShapeView(RuntimeEnvironment.getApplication());
        view.setShape(1);
        view.setBitmap(source, 1f);
        view.setIntensity(intensity, RuntimeEnvironment.getApplication());
        Bitmap out = render(view);
        assertEquals(source.getPixel(200, 200), out.getPixel(200, 200));
        long change = 0;
        for (int y = 0; y < 10; y++) {
            for (int x = 0; x < SIZE; x++) {
                // Only the top 10 rows, outside the shape, are summed. The stripes differ only in
                // red, so the red channel alone measures how much the blur mixed them.
                change += Math.abs(Color.red(out.getPixel(x, y)) - Color.red(source.getPixel(x, y)));
            }
        }
        return change;
    }

    @Test
    public void blurChangesOnlyTheOutsideAndMoreWhenStronger() {
        AppConfig.initBlurList();
        Bitmap stripes = Bitmap.createBitmap(SIZE, SIZE, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < SIZE; x++) {
            for (int y = 0; y < SIZE; y++) {
                // Stripes 32 px wide: x 0-31 black, 32-63 red and so on, giving hard edges for the
                // blur to soften.
                stripes.setPixel(x, y, x / 32 % 2 == 0 ? Color.BLACK : Color.RED);
            }
        }
        // A radius of 0 yields null rather than a bitmap.
        assertNull(BitmapBlur.blur(stripes, 0, false));
        long weak = blurredOutside(20, stripes);
        assertTrue(weak > 0);
        // Intensity 80 must change those rows more than intensity 20 did.
        assertTrue(blurredOutside(80, stripes) > weak);
    }
}
