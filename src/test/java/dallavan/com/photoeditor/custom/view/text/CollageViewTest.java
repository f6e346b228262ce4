/*
 * Drives a 400 px CollageView with touch events and direct item calls. It then checks which item
 * is selected, where the item matrices put chosen points, and what the listener heard. Every item
 * gets the same proxy listener, which turns each call into a string: the method name, the item's
 * index in the view and any second argument. That lets a whole run of callbacks be compared as one
 * list. New items start centred on the view, so a 40 px sticker spans 180-220 on both axes. The
 * last test also draws the view and counts pixels to show that moved items appear in the output.
 */
package dallavan.com.photoeditor.custom.view.text;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Shader;
import android.view.MotionEvent;

import dallavan.com.lib_scrapbook.customview.layout.FreeCanvasRulesTest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CollageViewTest {
    private final List<String> calls = new ArrayList<>();
    private CollageView view;
    private OverlayItem.ItemListener listener;

    @Before
    public void setUp() {
        view = new CollageView(RuntimeEnvironment.getApplication());
        // Layout fixes the view at 400x400, and every coordinate in the tests assumes that size.
        view.layout(0, 0, 400, 400);
        // records "method index-of-the-item [flag]"
        listener = (OverlayItem.ItemListener) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class[]{OverlayItem.ItemListener.class}, (proxy, method, args) -> {
                    // indexOf gives -1 once an item has left the view's list, as the delete test
                    // shows with onItemDismissed.
                    calls.add(method.getName() + " " + view.getItems().indexOf(args[0])
                            + (args.length > 1 ? " " + args[1] : ""));
                    return null;
                });
    }

    private StickerItem sticker(int width, int height, int color) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        StickerItem item = new StickerItem(view);
        item.setListener(listener);
        item.setBitmap(bitmap);
        view.addItem(item);
        return item;
    }

    // xy: x, y of each finger; pointer: the finger going down or up
    private void touch(int action, float... xy) {
        // The event built from the action and coordinates goes straight to onTouchEvent, without
        // any dispatch.
        view.onTouchEvent(FreeCanvasRulesTest.fingers(action, xy));
    }

    private void tap(float x, float y) {
        touch(MotionEvent.ACTION_DOWN, x, y);
        touch(MotionEvent.ACTION_UP, x, y);
    }

    private static float[] map(OverlayItem item, float... points) {
        // mapPoints writes over the array, so the returned array holds screen points, not the
        // item-local ones passed in.
        item.getMatrix().mapPoints(points);
        return points;
    }

    @Test
    public void tapHitsTheItemAsTurnedAndScaled() {
        StickerItem item = sticker(100, 20, Color.RED);   // x 150-250, y 190-210
        item.rotate(90);
        item.scale(2);                                     // now x 180-220, y 100-300
        tap(200, 120);
        assertSame(item, view.getCurrentItem());
        tap(240, 200);
        // x = 240 is past the turned item's right edge at 220, so the tap lands on empty canvas
        // and ends the selection. The listener hears this as onItemDismissedAlt.
        assertNull(view.getCurrentItem());
        assertEquals(Arrays.asList("onItemChanged 0 false", "onItemDismissedAlt 0"), calls);
    }

    @Test
    public void selectionMovesBetweenItemsAndTellsTheListener() {
        StickerItem first = sticker(40, 40, Color.RED);
        StickerItem second = sticker(40, 40, Color.BLUE);
        // Shifts the second sticker 100 px right, to centre (300, 200), so the two stickers do not
        // overlap.
        second.move(4, 100, 0);
        tap(200, 200);
        tap(200, 200);
        tap(300, 200);
        tap(50, 50);
        // The first tap selects item 0 (flag false), and a second tap on the same item reports
        // true. The tap at (300, 200) deselects 0 before selecting 1, and the tap at (50, 50) hits
        // nothing.
        assertEquals(Arrays.asList("onItemChanged 0 false", "onItemChanged 0 true", "onItemDeselected 0",
                "onItemChanged 1 false", "onItemDismissedAlt 1"), calls);
        // activate makes the second item current again, and reset clears it.
        view.activate();
        assertSame(second, view.getCurrentItem());
        view.reset();
        assertNull(view.getCurrentItem());
        view.activate();
        view.deselectAll();
        assertNull(view.getCurrentItem());
        assertEquals(2, view.getItems().size());
        assertSame(first, view.getItems().get(0));
        // reset, activate and deselectAll add no listener calls, and deselectAll keeps both items
        // in their order.
        assertEquals(5, calls.size());
    }

    @Test
    public void fingersMoveScaleAndTurnTheSelectedItem() {
        StickerItem item = sticker(40, 40, Color.RED);
        touch(MotionEvent.ACTION_DOWN, 200, 200);
        touch(MotionEvent.ACTION_MOVE, 230, 220);
        // Local (20, 20) is the sticker's centre, so a drag of (30, 20) moves it from (200, 200)
        // to (230, 220).
        assertTrue(Arrays.equals(new float[]{230, 220}, map(item, 20, 20)));
        assertEquals("onItemMoved 0", calls.get(1));
        // second finger 30 px right of the first, then 60 px below it: twice as big, a quarter turn
        touch(MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 230, 220, 260, 220);
        // The vector between the fingers goes from (30, 0) to (0, 60). Its length doubling from 30
        // to 60 doubles the scale, and its direction going from 0° to 90° gives a quarter turn.
        // The centre stays at (230, 220).
        touch(MotionEvent.ACTION_MOVE, 230, 220, 230, 280);
        touch(MotionEvent.ACTION_UP, 230, 220);
        // Corner (0, 0) is (-20, -20) from the centre. Doubled it is (-40, -40), and a quarter
        // turn clockwise on screen makes it (40, -40), hence (270, 180).
        float[] centreAndCorner = map(item, 20, 20, 0, 0);
        assertEquals(230, centreAndCorner[0], 0.01);
        assertEquals(220, centreAndCorner[1], 0.01);
        assertEquals(270, centreAndCorner[2], 0.01);   // the top-left corner, turned to the top-right
        assertEquals(180, centreAndCorner[3], 0.01);
    }

    @Test
    public void menuStepsRotateMoveAndZoomAroundTheCentre() {
        StickerItem item = sticker(40, 40, Color.RED);
        // Moves the sticker 5 px up, to centre (200, 195). The rotation and scaling after it turn
        // about that centre, which stays put, as points[0] and points[1] show.
        item.move(1, 0, -5);
        item.rotate(2);
        item.scale(1.05f);
        float[] points = map(item, 20, 20, 40, 20);
        assertEquals(200, points[0], 0.01);
        assertEquals(195, points[1], 0.01);
        // Local (40, 20) sits 20 px right of the centre, so after 2° and x1.05 it lies 20 * 1.05 =
        // 21 px out along the 2° direction.
        assertEquals(20 * 1.05 * Math.cos(Math.toRadians(2)), points[2] - points[0], 0.01);
        assertEquals(20 * 1.05 * Math.sin(Math.toRadians(2)), points[3] - points[1], 0.01);
    }

    @Test
    public void deleteHandleTakesTheSelectedItemOff() {
        sticker(40, 40, Color.RED);
        tap(200, 200);
        // While the sticker is selected, a tap just inside its top-left corner at (180, 180)
        // removes it rather than selecting it again.
        tap(181, 181);   // the handle on the top-left corner
        assertEquals(0, view.getItems().size());
        assertNull(view.getCurrentItem());
        // The index is -1 because the item is already out of the list when the listener runs.
        assertEquals("onItemDismissed -1", calls.get(1));
    }

    @Test
    public void movedStickerAndTextShowInTheDrawnPicture() throws Exception {
        sticker(40, 40, Color.RED);
        TextItem text = new TextItem(view);
        text.setListener(listener);
        text.setColor(Color.BLUE);
        view.addItem(text);
        touch(MotionEvent.ACTION_DOWN, 200, 200);   // the text is on top
        touch(MotionEvent.ACTION_MOVE, 300, 80);
        touch(MotionEvent.ACTION_UP, 300, 80);
        // This second grab at (200, 200) now finds the sticker, because the text moved 100 px
        // right and 120 px up. The sticker goes to centre (100, 300).
        touch(MotionEvent.ACTION_DOWN, 200, 200);
        touch(MotionEvent.ACTION_MOVE, 100, 300);
        touch(MotionEvent.ACTION_UP, 100, 300);
        view.deselectAll();
        Bitmap picture = Bitmap.createBitmap(400, 400, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(picture));
        new File("target").mkdirs();
        // Writes the picture to target/collage.png for viewing, and no assertion reads the file.
        picture.compress(Bitmap.CompressFormat.PNG, 100, new FileOutputStream("target/collage.png"));
        assertEquals(Color.RED, picture.getPixel(100, 300));
        // Nothing is left at the centre, which shows both items moved away and the background
        // there stays transparent.
        assertEquals(0, picture.getPixel(200, 200));
        assertTrue(count(picture, Color.BLUE) > 100);

        Bitmap tile = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        tile.eraseColor(Color.GREEN);
        // With a shader set, the text paints the green tile in place of its blue colour.
        text.setShader(new BitmapShader(tile, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT));
        picture.eraseColor(0);
        view.draw(new Canvas(picture));
        assertEquals(0, count(picture, Color.BLUE));
        assertTrue(count(picture, Color.GREEN) > 100);
    }

    private static int count(Bitmap picture, int color) {
        int found = 0;
        for (int x = 0; x < picture.getWidth(); x++) {
            for (int y = 0; y < picture.getHeight(); y++) {
                // Counts only exact ARGB matches, so blended edge pixels are not included.
                found += picture.getPixel(x, y) == color ? 1 : 0;
            }
        }
        return found;
    }
}
