package dallavan.com.lib_scrapbook.customview.layout;

import android.graphics.Point;

// A photo's place in a free layout: its centre in the 306-unit square, its turn (radians) and size.
public class PhotoSlot {
    public Point position;
    public boolean enabled;
    /**
     * In radians, so convert with Math.toDegrees before Matrix.postRotate, which takes degrees.
     */
    public float rotation;
    public float scale;
}
