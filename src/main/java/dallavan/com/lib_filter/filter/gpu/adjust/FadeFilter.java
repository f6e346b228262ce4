package dallavan.com.lib_filter.filter.gpu.adjust;

import dallavan.com.lib_filter.filter.gpu.base.EmptyFilter;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageLevelsFilter;

// Fades the picture by lifting its black point: fade 0 leaves it, fade 1 lifts black to mid grey.
// The gamma bends the mid tones (1 = straight).
public class FadeFilter extends EmptyFilter {
    private final float gamma;
    /**
     * Kept so that onInit can apply it again once the levels filter exists.
     */
    private float fade;

    public FadeFilter(float fade, float gamma) {
        super(new GPUImageLevelsFilter());
        this.gamma = gamma;
        this.fade = fade;
    }

    /**
     * The black input point is half the fade, e.g. fade 0.4 sets it to 0.2; white stays at 1.
     */
    public void setFade(float fade) {
        this.fade = fade;
        ((GPUImageLevelsFilter) filter).setMin(0f, gamma, 1f, fade / 2, 1f);
    }

    // GPUImage's levels filter starts from neutral levels when it is set up.
    @Override
    public void onInit() {
        super.onInit();
        setFade(fade);
    }
}
