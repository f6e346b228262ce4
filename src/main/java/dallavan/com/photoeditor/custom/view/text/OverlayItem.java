package dallavan.com.photoeditor.custom.view.text;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;

// One picture on the CollageView, a sticker or a text: its bitmap, placed on the view by its matrix.
public abstract class OverlayItem {

    public enum ItemType {STICKER, TEXT}

    // What the canvas tells the screen about an item
    public interface ItemListener {
        // a tap selected the item; wasSelected: it was selected already
        void onItemChanged(OverlayItem item, boolean wasSelected);

        // the selection went from this item to another one
        void onItemDeselected(OverlayItem item);

        // a tap on an empty spot dropped the selection of this item
        void onItemDismissedAlt(OverlayItem item);

        // the delete handle took the item off the canvas
        void onItemDismissed(OverlayItem item);

        // a finger dragged the item
        void onItemMoved(OverlayItem item);
    }

    protected final CollageView collageView;
    /**
     * The alpha of this paint sets the item's opacity when the bitmap is drawn.
     */
    protected final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    private final Matrix matrix = new Matrix();
    private Bitmap bitmap;
    private ItemListener listener;

    protected OverlayItem(CollageView collageView) {
        this.collageView = collageView;
    }

    public abstract ItemType getType();

    public Bitmap getBitmap() {
        return bitmap;
    }

    public Matrix getMatrix() {
        return matrix;
    }

    public void setListener(ItemListener listener) {
        this.listener = listener;
    }

    ItemListener getListener() {
        return listener;
    }

    // Takes a new bitmap and keeps the item's centre where it was; the first one goes to the middle of the view
    protected void placeBitmap(Bitmap newBitmap) {
        // The first bitmap is centred on the view, for example (540,960) on 1080x1920. A view not
        // yet laid out has size 0, so the item goes to 0,0.
        float[] centre = bitmap == null
                ? new float[]{collageView.getWidth() / 2f, collageView.getHeight() / 2f} : getCentre();
        bitmap = newBitmap;
        float[] now = getCentre();
        // A post-translation keeps the current scale and rotation. A bigger or smaller bitmap
        // therefore grows or shrinks around the same point on screen.
        matrix.postTranslate(centre[0] - now[0], centre[1] - now[1]);
    }

    private float[] getCentre() {
        // Needs a bitmap. rotate, scale, contains and getCorners all throw before the first
        // placeBitmap.
        float[] centre = {bitmap.getWidth() / 2f, bitmap.getHeight() / 2f};
        matrix.mapPoints(centre);
        return centre;
    }

    // Turns the item by degrees (clockwise) around its centre
    public void rotate(float degrees) {
        float[] centre = getCentre();
        // A post-rotation works in view coordinates, and turning around the mapped centre leaves
        // the centre in place.
        matrix.postRotate(degrees, centre[0], centre[1]);
    }

    // Grows (factor > 1) or shrinks the item around its centre
    public void scale(float factor) {
        float[] centre = getCentre();
        matrix.postScale(factor, factor, centre[0], centre[1]);
    }

    // Moves the item by dx, dy; direction names the menu's button (1 up, 2 down, 3 left, 4 right)
    public void move(int direction, float dx, float dy) {
        // The offset is in view pixels and is applied after any turn or scale, so the item moves
        // straight on screen.
        matrix.postTranslate(dx, dy);
    }

    // The corners of the bitmap on the view: x0, y0 (the delete handle's corner), x1, y1, x2, y2, x3, y3
    float[] getCorners() {
        float[] corners = {0, 0, bitmap.getWidth(), 0, bitmap.getWidth(), bitmap.getHeight(), 0, bitmap.getHeight()};
        matrix.mapPoints(corners);
        return corners;
    }

    // Whether the view point x, y falls on the item's bitmap, however it is moved, turned or scaled
    boolean contains(float x, float y) {
        Matrix inverse = new Matrix();
        matrix.invert(inverse);
        float[] point = {x, y};
        // Mapping the point back into bitmap pixels makes the test a plain rectangle check,
        // whatever the turn or scale.
        inverse.mapPoints(point);
        // Points on the edge count as inside.
        return point[0] >= 0 && point[1] >= 0 && point[0] <= bitmap.getWidth() && point[1] <= bitmap.getHeight();
    }

    void draw(Canvas canvas) {
        canvas.drawBitmap(bitmap, matrix, paint);
    }
}
