package dallavan.com.lib_filter.filter.gpu.vignette;

import android.graphics.PointF;
import android.opengl.GLES20;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageTwoInputFilter;

// GPUImage's two-input filter with a circle: its centre (0-1 of the picture) and the distances from it
// where the effect starts and where it is full, as the uniforms center, start and end.
class RadialMapFilter extends GPUImageTwoInputFilter {
    /**
     * Prepended to every shader passed in, which must therefore not declare these names again.
     */
    static final String HEADER = "precision mediump float;\n"
            + "varying vec2 textureCoordinate;\n"
            + "varying vec2 textureCoordinate2;\n"
            + "uniform sampler2D inputImageTexture;\n"
            + "uniform sampler2D inputImageTexture2;\n"
            + "uniform vec2 center;\n"
            + "uniform float start;\n"
            + "uniform float end;\n";

    /**
     * Fixed at construction. A different circle needs a new filter.
     */
    private final PointF center;
    private final float start;
    private final float end;
    private int centerUniform;
    private int startUniform;
    private int endUniform;

    RadialMapFilter(String fragmentShader, PointF center, float start, float end) {
        // Start must stay below end; GLSL leaves smoothstep undefined otherwise.
        super(HEADER + fragmentShader);
        this.center = center;
        this.start = start;
        this.end = end;
    }

    @Override
    public void onInit() {
        super.onInit();
        // Uniform locations exist only once the program is linked by super.onInit.
        centerUniform = GLES20.glGetUniformLocation(getProgram(), "center");
        startUniform = GLES20.glGetUniformLocation(getProgram(), "start");
        endUniform = GLES20.glGetUniformLocation(getProgram(), "end");
    }

    @Override
    public void onInitialized() {
        super.onInitialized();
        // Sent here, after onInit has found the locations, and again on every re-initialisation.
        setPoint(centerUniform, center);
        setFloat(startUniform, start);
        setFloat(endUniform, end);
    }
}
