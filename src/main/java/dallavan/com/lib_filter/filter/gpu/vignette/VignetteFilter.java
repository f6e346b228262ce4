package dallavan.com.lib_filter.filter.gpu.vignette;

import android.graphics.PointF;

import dallavan.com.lib_filter.filter.gpu.base.SingleInputFilter;

// A vignette drawn from a picture: outside the circle the map picture is laid over the photo by its
// alpha, fading in between start and end.
public class VignetteFilter extends SingleInputFilter {
    private static final String SHADER = "void main() {\n"
            + "    vec4 color = texture2D(inputImageTexture, textureCoordinate);\n"
            + "    vec4 map = texture2D(inputImageTexture2, textureCoordinate2);\n"
            + "    float weight = smoothstep(start, end, distance(textureCoordinate, center)) * map.a;\n"
            + "    gl_FragColor = vec4(mix(color.rgb, map.rgb, weight), color.a);\n"
            + "}";

    public VignetteFilter(PointF center, float start, float end) {
        super(new RadialMapFilter(SHADER, center, start, end));
    }
}
