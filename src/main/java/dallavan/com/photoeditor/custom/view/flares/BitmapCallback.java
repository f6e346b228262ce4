/*
 * Receives a bitmap once it has been loaded, through onBitmapLoaded.
 */
package dallavan.com.photoeditor.custom.view.flares;

import android.graphics.Bitmap;

public interface BitmapCallback {
	void onBitmapLoaded(Bitmap bitmap);
}
