package dallavan.com.photoeditor.custom.view.blur;

import android.content.Context;
import android.graphics.Bitmap;

import dallavan.com.photoeditor.custom.view.ShapeEffectView;
import dallavan.com.photoeditor.custom.view.square.BlurCache;
import dallavan.com.photoeditor.util.AppConfig;

/**
 * Focus blur: the picture sharp inside the shape and blurred outside it; the intensity (0-100) sets
 * the blur radius, up to BlurCache.MAX_RADIUS on the downscaled copy.
 */
public class BlurShapeView extends ShapeEffectView {
    private final BlurCache blurCache = new BlurCache();
    private int intensity = 70;

    public BlurShapeView(Context context) {
        super(context, AppConfig.blurList);
    }

    public void setIntensity(int intensity, Context context) {
        this.intensity = intensity;
        updateEffect();
    }

    @Override
    protected Bitmap createEffect(Bitmap source) {
        // Integer arithmetic rounds the radius down. Intensity 0 gives radius 0, and 100 gives
        // BlurCache.MAX_RADIUS.
        return blurCache.blur(source, intensity, intensity * BlurCache.MAX_RADIUS / 100);
    }

    @Override
    public void release() {
        super.release();
        blurCache.release();
        // The effect came from blurCache, so the field is only cleared here and not recycled.
        effect = null;
    }
}
