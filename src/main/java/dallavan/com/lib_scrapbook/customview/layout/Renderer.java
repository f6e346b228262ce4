/*
 * Contract for anything that draws onto a canvas and reacts to size changes.
 */
package dallavan.com.lib_scrapbook.customview.layout;

import android.graphics.Canvas;

public interface Renderer {

    void drawOn(Canvas canvas);

    void onSizeChanged(int w, int h);
}
