/*
 * Checks how flare groups are read from asset folders and how the loaded layers then behave.
 * FlareLoader turns a folder path into a line group (RotatingFlareLayer) or a DiscreteFlareGroup,
 * and gives null for flares/none/. The tests then drive the layers through opacity scaling, sizing
 * and placement, and touch events. They read the fields elements, matrix and multiTouch directly.
 * Every test loads a fresh group, so no layer state carries from one to the next.
 */
package dallavan.com.photoeditor.custom.view.flares;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertFalse;

import android.content.Context;
import android.graphics.Matrix;
import android.view.MotionEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FlareEngineTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void theLoaderReadsEachGroupKindFromItsFlareinfo() {
        // a "line" group: its head flare is the core that follows the finger, the shape flares its elements
        RotatingFlareLayer line = (RotatingFlareLayer) new FlareLoader().loadFlareGroup(context, "flares/flares_1/");
        assertNotNull(line.getCoreFlare().getBitmap());
        assertEquals(1, line.elements.size());
        ShapeFlare shape = line.elements.get(0);
        assertEquals(45f, shape.getRotation(), 0f);
        assertEquals(200, shape.getMaxAlpha());
        // line groups load their pictures at half size
        assertEquals(32, shape.getBitmap().getWidth());

        DiscreteFlareGroup discrete = (DiscreteFlareGroup) new FlareLoader().loadFlareGroup(context, "flares/flares_4/");
        assertEquals(2, discrete.elements.size());
        assertEquals(255, discrete.elements.get(0).getMaxAlpha());
        assertEquals(160, discrete.elements.get(1).getMaxAlpha());
        assertEquals(30f, discrete.elements.get(1).getRotation(), 0f);
        // The discrete group's bitmap is 64 px wide, against the 32 px of the line group's shape
        // flare.
        assertEquals(64, discrete.elements.get(1).getBitmap().getWidth());

        assertNull(new FlareLoader().loadFlareGroup(context, "flares/none/"));

        // a line group without a head flare is released when the view switches group
        RotatingFlareLayer headless = new RotatingFlareLayer();
        headless.addElement(shape);
        headless.recycle();
    }

    @Test
    public void opacityScalesEachFlareFromItsOwnAlpha() {
        RotatingFlareLayer line = (RotatingFlareLayer) new FlareLoader().loadFlareGroup(context, "flares/flares_2/");
        // The alpha comes from each flare's maximum, not its current value: 200 * 50 / 100 = 100
        // for the element.
        line.scaleAlpha(50);
        assertEquals(100, line.elements.get(0).getAlpha());
        assertEquals(127, line.getCoreFlare().getAlpha());
        // Going back to 100 restores 200. If scaling started from the current alpha, the element
        // would have stayed at 100.
        line.scaleAlpha(100);
        assertEquals(200, line.elements.get(0).getAlpha());

        FlareLayer discrete = new FlareLoader().loadFlareGroup(context, "flares/flares_5/");
        // 0 clears each of the two elements.
        discrete.scaleAlpha(0);
        assertEquals(0, discrete.elements.get(0).getAlpha());
        assertEquals(0, discrete.elements.get(1).getAlpha());
    }

    @Test
    public void oneFingerTurnsAndScalesTheFlareAndTwoMoveIt() {
        // on a view of any width, a first move as far from the centre as the corner keeps the flare's size
        FlareLayer small = new FlareLoader().loadFlareGroup(context, "flares/flares_6/");
        small.setSize(400, 400);
        small.moveTo(0, 400);
        // A mapRadius of 1 for a length of 1 means the matrix still has scale 1.
        assertEquals(1f, small.matrix.mapRadius(1f), 0.001f);

        FlareLayer layer = new FlareLoader().loadFlareGroup(context, "flares/flares_6/");
        layer.setSize(800, 800);
        // With the flare at (600, 400) on an 800 px view, a one-finger move at (400, 100) turns
        // and scales the matrix but leaves the offset at 0.
        layer.moveTo(600, 400);
        Matrix before = new Matrix(layer.matrix);
        layer.handleTouch(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 400, 100, 0));
        assertNotEquals(before, layer.matrix);
        assertEquals(0f, layer.getOffset().x, 0f);

        Matrix turned = new Matrix(layer.matrix);
        // ACTION_POINTER_DOWN puts the layer in two-finger mode. The first move records the start
        // point, and the move to (430, 120) shifts the offset by (30, 20) while the matrix stays
        // unchanged.
        layer.handleTouch(MotionEvent.obtain(0, 0, MotionEvent.ACTION_POINTER_DOWN, 400, 100, 0));
        layer.handleTouch(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 400, 100, 0));
        layer.handleTouch(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 430, 120, 0));
        assertEquals(30f, layer.getOffset().x, 0f);
        assertEquals(20f, layer.getOffset().y, 0f);
        assertEquals(turned, layer.matrix);
        layer.handleTouch(MotionEvent.obtain(0, 0, MotionEvent.ACTION_POINTER_UP, 430, 120, 0));
        // Lifting the second finger ends two-finger mode.
        assertFalse(layer.multiTouch);
        // a second two-finger drag, started elsewhere, moves it by its own distance only
        layer.handleTouch(MotionEvent.obtain(0, 0, MotionEvent.ACTION_POINTER_DOWN, 100, 100, 0));
        layer.handleTouch(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 100, 100, 0));
        layer.handleTouch(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 110, 110, 0));
        // The new drag counts from its own first move at (100, 100), so only (10, 10) is added: 30
        // + 10 = 40 and 20 + 10 = 30.
        assertEquals(40f, layer.getOffset().x, 0f);
        assertEquals(30f, layer.getOffset().y, 0f);
    }
}
