package dallavan.com.lib_filter.filter.gpu.base;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageMixBlendFilter;

import java.nio.FloatBuffer;

// The base of the library's filters: a GPUImage filter that draws through the GPUImage filter it
// wraps. With none given it passes the picture through unchanged.
public class EmptyFilter extends GPUImageFilter {
    /**
     * Owned by this filter. It is set up, resized and destroyed along with it.
     */
    protected final GPUImageFilter filter;

    public EmptyFilter() {
        this(new GPUImageFilter());
    }

    public EmptyFilter(GPUImageFilter filter) {
        this.filter = filter;
    }

    // How strongly a blend shows over the picture, 0-1; filters without a second picture have no mix.
    public void setMix(float mix) {
        if (filter instanceof GPUImageMixBlendFilter) {
            ((GPUImageMixBlendFilter) filter).setMix(mix);
        }
    }

    @Override
    public void onInit() {
        // This filter is set up first, then the wrapped one. Its own program is never drawn with,
        // because onDraw passes every draw on.
        super.onInit();
        filter.ifNeedInit();
    }

    @Override
    public void onDestroy() {
        // The wrapped filter is released before this one, the reverse of the onInit order.
        filter.destroy();
        super.onDestroy();
    }

    @Override
    public void onOutputSizeChanged(int width, int height) {
        super.onOutputSizeChanged(width, height);
        // The wrapped filter draws at the same size as this one, so it has to hear every change.
        filter.onOutputSizeChanged(width, height);
    }

    @Override
    public void onDraw(int textureId, FloatBuffer cubeBuffer, FloatBuffer textureBuffer) {
        // Only the wrapped filter draws; this class adds nothing to the picture.
        filter.onDraw(textureId, cubeBuffer, textureBuffer);
    }
}
