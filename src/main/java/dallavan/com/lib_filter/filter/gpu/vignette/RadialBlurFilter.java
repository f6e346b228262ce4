package dallavan.com.lib_filter.filter.gpu.vignette;

import android.graphics.PointF;

import dallavan.com.lib_filter.filter.gpu.base.SingleInputFilter;

// Blurs the photo towards the centre outside the circle (fading in between start and end) and lays
// the map picture over the blurred part by its alpha.
public class RadialBlurFilter extends SingleInputFilter {
    /**
     * Declarations come from RadialMapFilter.HEADER. Each of the 8 samples steps 2% of the way
     * towards the centre, times weight, so the last reaches 14% at full weight. Inside start,
     * weight is 0 and the pixel is unchanged.
     */
    private static final String SHADER = "void main() {\n"
            + "    float weight = smoothstep(start, end, distance(textureCoordinate, center));\n"
            + "    vec2 offset = (center - textureCoordinate) * 0.02 * weight;\n"
            + "    vec4 sum = vec4(0.0);\n"
            + "    for (int i = 0; i < 8; i++) {\n"
            + "        sum += texture2D(inputImageTexture, textureCoordinate + offset * float(i));\n"
            + "    }\n"
            + "    vec4 map = texture2D(inputImageTexture2, textureCoordinate2);\n"
            + "    gl_FragColor = vec4(mix(sum.rgb / 8.0, map.rgb, map.a * weight), sum.a / 8.0);\n"
            + "}";

    public RadialBlurFilter(PointF center, float start, float end) {
        // Intensity and mix do nothing here, because RadialMapFilter is not a mix blend.
        super(new RadialMapFilter(SHADER, center, start, end));
    }
}
