/*
 * Robolectric tests with native graphics for the scrapbook canvas. They cover FreeView's layout
 * slots scaled onto square and tall canvases, StickerItem hit-testing after a turn,
 * StickerBitmap's nine-piece frame and its shadowed redraw, an ItemStyle loaded from a drawable
 * resource, RotateGestureDetector's begin, update and end calls, and ScrapbookLayer's touch
 * callback. Most checks read single pixels of bitmaps built from solid-colour pieces, so the
 * colour found at a point tells which piece was drawn there. The public fingers helper builds
 * multi-pointer touch events.
 */
package dallavan.com.lib_scrapbook.customview.layout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Point;
import android.view.MotionEvent;

import com.dawn.auroral.effect.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FreeCanvasRulesTest {

    /**
     * Returns a width × height ARGB_8888 bitmap filled with one colour.
     */
    private static Bitmap solid(int width, int height, int color) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        return bitmap;
    }

    /**
     * Returns the position of slot photo in layout number layout, among the two-photo layouts of
     * the given compose type. It is given in the layout's own coordinates, which the test below
     * scales onto the canvas.
     */
    private static Point slot(FreeFrameLayoutInfo.ComposeType type, int layout, int photo) {
        return new FreeFrameLayoutInfo().getLayoutsByPhotoNumber(type, 2).get(layout).slots.get(photo).position;
    }

    @Test
    public void layoutSlotsAreScaledFromThe306SquareOntoTheCanvasAndATallCanvasTakesThe45Set() {
        // The photos are red, then blue. Compose index 1 picks layout 1, whose slot 1 must show
        // the blue photo.
        FreeView view = new FreeView(RuntimeEnvironment.getApplication(), null);
        view.setBitmapList(new ArrayList<>(Arrays.asList(solid(60, 40, Color.RED), solid(60, 40, Color.BLUE))));
        view.rebuildLayout();
        view.setComposeIndex(1);
        view.setCanvasSize(612, 612);
        Point top = slot(FreeFrameLayoutInfo.ComposeType.COMPOSE_11, 1, 1);
        // A 612 square canvas is twice the 306 layout square, so a slot at (x, y) lands at (2x,
        // 2y).
        assertEquals(Color.BLUE, view.exportBitmap(612).getPixel(top.x * 2, top.y * 2));

        // A 306 × 612 canvas is tall, so the slot comes from the COMPOSE_43 set. Only the height
        // doubles here; x stays at scale 1.
        view.setCanvasSize(306, 612);
        top = slot(FreeFrameLayoutInfo.ComposeType.COMPOSE_43, 1, 1);
        assertEquals(Color.BLUE, view.exportBitmap(612).getPixel(top.x, top.y * 2));
    }

    @Test
    public void aTurnedPhotoIsHitWhereItLiesNotWhereItWasBeforeTurning() {
        StickerBitmap sticker = new StickerBitmap(StickerBitmap.TYPE_TILED, StickerBitmap.baseSize);
        sticker.setBitmap(solid(100, 20, Color.RED));
        StickerItem item = new StickerItem(sticker);
        // The 100 × 20 picture now spans x 100 to 200 and y 100 to 120, so (190, 110) lies inside
        // it.
        item.getOffsetMatrix().setTranslate(100, 100);
        assertTrue(item.containsPoint(190, 110));
        item.getRotateMatrix().setRotate(90);
        // turned about its centre (150, 110): now 20 wide and 100 high
        assertTrue(item.containsPoint(150, 65));
        assertTrue(item.containsPoint(155, 155));
        assertFalse(item.containsPoint(190, 110));
    }

    /** A frame whose eight pieces each have their own colour. */
    private static class ColouredFrame implements StickerFrame {
        /**
         * The pieces are kept in the order the getters read them: corners top-left, bottom-left,
         * top-right, bottom-right, then the left, top, right and bottom edges. Each piece is a 40
         * × 40 square.
         */
        final List<Bitmap> pieces = new ArrayList<>();

        ColouredFrame(int... colors) {
            for (int color : colors) pieces.add(solid(40, 40, color));
        }

        public Bitmap getTopLeftCorner() { return pieces.get(0); }
        public Bitmap getBottomLeftCorner() { return pieces.get(1); }
        public Bitmap getTopRightCorner() { return pieces.get(2); }
        public Bitmap getBottomRightCorner() { return pieces.get(3); }
        public Bitmap getLeftEdge() { return pieces.get(4); }
        public Bitmap getTopEdge() { return pieces.get(5); }
        public Bitmap getRightEdge() { return pieces.get(6); }
        public Bitmap getBottomEdge() { return pieces.get(7); }
        public int getPaddingLeft() { return 0; }
        public int getPaddingRight() { return 0; }
        public int getPaddingTop() { return 0; }
        public int getPaddingBottom() { return 0; }
    }

    /**
     * FRAME_COLORS[i] is the colour of piece i, so piece 0, the top-left corner, is red and piece
     * 7, the bottom edge, is black.
     */
    private static final int[] FRAME_COLORS = {Color.RED, Color.GREEN, Color.BLUE, Color.YELLOW, Color.CYAN, Color.MAGENTA, Color.DKGRAY, Color.BLACK};

    // a grey photo of this size in the coloured frame, drawn at (50, 50) on white
    private static Bitmap framed(int width, int height) {
        StickerBitmap sticker = new StickerBitmap(StickerBitmap.TYPE_TILED, StickerBitmap.baseSize);
        sticker.setBitmap(solid(width, height, Color.GRAY));
        sticker.setFrame(new ColouredFrame(FRAME_COLORS));
        // The photo's top-left corner sits at (50, 50) on an output 100 px larger each way, which
        // leaves a white margin for the frame.
        sticker.matrix.setTranslate(50, 50);
        Bitmap out = solid(width + 100, height + 100, Color.WHITE);
        sticker.draw(new Canvas(out));
        return out;
    }

    @Test
    public void theNinePartFrameSitsAroundThePhotoEachPieceInItsPlace() {
        Bitmap out = framed(1000, 800);
        // a 1000 px photo takes the pieces at 0.8: corners 32 px, 40% outside the photo; edges 16 px out,
        // running between the corners and not over them
        int[][] places = {{-5, -5}, {-5, 783}, {990, -5}, {1005, 805}, {-10, 400}, {500, -10}, {1010, 400}, {500, 810}};
        // Each place is an offset from the photo's corner. For example, piece 3, the bottom-right
        // corner, is probed at (1005, 805), 5 px beyond the photo's far corner, and each edge is
        // probed 10 px outside the photo at its middle.
        for (int i = 0; i < places.length; i++) {
            assertEquals("piece " + i, FRAME_COLORS[i], out.getPixel(50 + places[i][0], 50 + places[i][1]));
        }
        // The photo's middle stays grey. The point x = 30 is 20 px left of the photo, past the 16
        // px the left edge reaches out, so it stays white.
        assertEquals(Color.GRAY, out.getPixel(550, 450));
        assertEquals(Color.WHITE, out.getPixel(30, 450));
    }

    @Test
    public void stickersOfTheOtherKindsAndAThinPhotoTakeTheFrameToo() {
        StickerBitmap bounded = new StickerBitmap(StickerBitmap.baseSize, 0, 0);
        bounded.setBitmap(solid(1000, 800, Color.GRAY));
        // The bounded kind keeps the picture's own width of 1000.
        assertEquals(1000, bounded.getWidth());
        bounded.setFrame(new ColouredFrame(FRAME_COLORS));
        StickerBitmap full = new StickerBitmap(StickerBitmap.baseSize, StickerBitmap.baseSize, true, 0);
        full.setBitmap(solid(1000, 800, Color.GRAY));
        full.setFrame(new ColouredFrame(FRAME_COLORS));
        // 30 px high: the corners leave no room for the side edges, the top edge still runs
        assertEquals(Color.MAGENTA, framed(1000, 30).getPixel(550, 40));
    }

    @Test
    public void aShadowedStickerShowsItsNewPictureNotTheOldOne() {
        StickerBitmap sticker = new StickerBitmap(StickerBitmap.TYPE_TILED, StickerBitmap.baseSize);
        sticker.setBitmap(solid(100, 100, Color.RED));
        sticker.setShadowEnabled(true);
        Bitmap out = solid(200, 200, Color.WHITE);
        sticker.draw(new Canvas(out));
        // The picture is drawn once with the shadow on, then swapped and drawn again. The second
        // draw must use the new picture; (60, 60) lies inside the 100 × 100 picture.
        sticker.setBitmap(solid(100, 100, Color.BLUE));
        sticker.draw(new Canvas(out));
        assertEquals(Color.BLUE, out.getPixel(60, 60));
    }

    @Test
    public void aResourceMaterialLoadsItsPictureWithoutAnAssetPath() {
        ItemStyle material = new ItemStyle();
        material.setContext(RuntimeEnvironment.getApplication());
        // With the source type set to RES, the bitmap is read from the drawable id set next, with
        // no asset path given.
        material.setSourceType(BaseMaterial.SourceType.RES);
        material.setResId(R.drawable.ic_border_layout);
        assertNotNull(material.loadBitmap());
    }

    // A touch event of one finger per x, y pair (the other screens' tests use it too)
    public static MotionEvent fingers(int action, float... xy) {
        // Values are read as x, y pairs, so an odd trailing value is dropped. Pointer ids are
        // numbered from 0 in pair order, and every pointer has pressure 1.
        int count = xy.length / 2;
        MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[count];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[count];
        for (int i = 0; i < count; i++) {
            properties[i] = new MotionEvent.PointerProperties();
            properties[i].id = i;
            properties[i].toolType = MotionEvent.TOOL_TYPE_FINGER;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = xy[2 * i];
            coords[i].y = xy[2 * i + 1];
            coords[i].pressure = 1;
        }
        // The arguments are: down and event time 0, meta and button state 0, x and y precision 1,
        // then device id, edge flags, source and flags all 0. For pointer-down and pointer-up
        // events, the action must already carry the pointer index.
        return MotionEvent.obtain(0, 0, action, count, properties, coords, 0, 0, 1, 1, 0, 0, 0, 0);
    }

    @Test
    public void twoFingersKeepTurningOverSeveralMovesUntilOneLifts() {
        final List<String> calls = new ArrayList<>();
        // A one-element array, so the anonymous listener can add to the running total.
        final float[] turned = {0};
        RotateGestureDetector detector = new RotateGestureDetector(RuntimeEnvironment.getApplication(), new RotateGestureDetector.RotateListener() {
            public boolean onRotateBegin(RotateGestureDetector d) {
                calls.add("start");
                return true;
            }

            public boolean onRotateUpdate(RotateGestureDetector d) {
                calls.add("step");
                turned[0] += d.getRotation();
                return true;
            }

            public void onRotateEnd(RotateGestureDetector d) {
                calls.add("end");
            }
        });
        // Pointer index 1 is shifted into the action, marking the second finger going down and,
        // later, up.
        int secondDown = MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT);
        int secondUp = MotionEvent.ACTION_POINTER_UP | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT);
        detector.handleTouchEvent(fingers(MotionEvent.ACTION_DOWN, 100, 100));
        detector.handleTouchEvent(fingers(secondDown, 100, 100, 200, 100));
        // The second finger, 100 px from the first, moves from 0° to 30° around it and then to
        // 90°. That gives two updates whose rotations sum to 90.
        detector.handleTouchEvent(fingers(MotionEvent.ACTION_MOVE, 100, 100, 100 + 100 * (float) Math.cos(Math.PI / 6), 100 + 100 * (float) Math.sin(Math.PI / 6)));
        detector.handleTouchEvent(fingers(MotionEvent.ACTION_MOVE, 100, 100, 100, 200));
        assertEquals(Arrays.asList("start", "step", "step"), calls);
        assertEquals(90, turned[0], 0.01);
        // Lifting the second finger must end the gesture exactly once and take the detector out of
        // multi-touch.
        detector.handleTouchEvent(fingers(secondUp, 100, 100, 100, 200));
        assertEquals(Arrays.asList("start", "step", "step", "end"), calls);
        assertFalse(detector.isMultiTouch());
    }

    @Test
    public void touchingDownOnAStickerReportsItTouchedNotRemoved() {
        ScrapbookLayer layer = new ScrapbookLayer();
        layer.attachOverlay(new SelectionOverlay(RuntimeEnvironment.getApplication()));
        StickerBitmap sticker = new StickerBitmap(StickerBitmap.TYPE_TILED, StickerBitmap.baseSize);
        sticker.setBitmap(solid(100, 100, Color.RED));
        layer.addItem(new StickerItem(sticker));
        final List<String> calls = new ArrayList<>();
        layer.attachListener(new StickerListener() {
            public void onStickerTouched(StickerBitmap s) { calls.add("touched"); }
            public void onStickerRemoved(StickerBitmap s) { calls.add("removed"); }
            public void onStickerCopied() { calls.add("copied"); }
            public void onStickerEdited() { calls.add("edited"); }
            public void onStickerDismissed() { calls.add("dismissed"); }
        });
        // A press at (50, 50) falls inside the 100 × 100 sticker. Only onStickerTouched may fire;
        // no removal, copy, edit or dismissal is reported.
        layer.onTouchEvent(fingers(MotionEvent.ACTION_DOWN, 50, 50));
        assertEquals(Arrays.asList("touched"), calls);
    }
}
