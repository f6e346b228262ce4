package dallavan.com.lib_filter.filter.gpu.adjust;

import dallavan.com.lib_filter.filter.gpu.base.EmptyFilter;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageRGBFilter;

// White balance as gains of the red, green and blue channels (1 = unchanged); the tint is the red
// gain, warming the picture above 1 and cooling it below.
public class WhiteBalanceFilter extends EmptyFilter {

    public WhiteBalanceFilter(float tint, float green, float blue) {
        super(new GPUImageRGBFilter(tint, green, blue));
    }

    public void setTint(float tint) {
        ((GPUImageRGBFilter) filter).setRed(tint);
    }
}
