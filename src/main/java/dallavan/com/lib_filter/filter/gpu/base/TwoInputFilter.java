/*
 * Draws a photo through a tone map and then an overlay. The base two-input filter carries the map
 * as inputImageTexture2, and the private ThreeInputFilter adds the overlay as a third texture. A
 * picture given before GL setup is remembered and uploaded once the filter is initialized.
 */
package dallavan.com.lib_filter.filter.gpu.base;

import android.graphics.Bitmap;
import android.opengl.GLES20;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageTwoInputFilter;
import jp.co.cyberagent.android.gpuimage.util.OpenGlUtils;

// A filter with two more pictures: the first is a tone map (256x1, each channel of the photo looked
// up in the same channel of the map), the second is laid over the result by its alpha.
public class TwoInputFilter extends EmptyFilter {
    /**
     * The map is read at height 0.5, its only row. A red value of 0.5, for example, takes the red
     * of the map's middle pixel. The photo's own alpha is kept.
     */
    private static final String TONE_MAP_SHADER = "precision mediump float;\n"
            + "varying vec2 textureCoordinate;\n"
            + "varying vec2 textureCoordinate2;\n"
            + "uniform sampler2D inputImageTexture;\n"
            + "uniform sampler2D inputImageTexture2;\n"
            + "uniform sampler2D inputImageTexture3;\n"
            + "void main() {\n"
            + "    vec4 color = texture2D(inputImageTexture, textureCoordinate);\n"
            + "    vec3 mapped = vec3(texture2D(inputImageTexture2, vec2(color.r, 0.5)).r,\n"
            + "            texture2D(inputImageTexture2, vec2(color.g, 0.5)).g,\n"
            + "            texture2D(inputImageTexture2, vec2(color.b, 0.5)).b);\n"
            + "    vec4 overlay = texture2D(inputImageTexture3, textureCoordinate2);\n"
            + "    gl_FragColor = vec4(mix(mapped, overlay.rgb, overlay.a), color.a);\n"
            + "}";

    public TwoInputFilter() {
        super(new ThreeInputFilter(TONE_MAP_SHADER));
    }

    /**
     * The tone map goes to the base filter's second texture.
     */
    public void setBitmap(Bitmap bitmap) {
        ((ThreeInputFilter) filter).setBitmap(bitmap);
    }

    public void setSecondBitmap(Bitmap bitmap) {
        ((ThreeInputFilter) filter).setThirdBitmap(bitmap);
    }

    // GPUImage's two-input filter with a third texture, inputImageTexture3, on texture unit 4.
    private static class ThreeInputFilter extends GPUImageTwoInputFilter {
        private int textureUniform3;
        private int texture3 = OpenGlUtils.NO_TEXTURE;
        /**
         * Kept so that a picture set before GL setup can be uploaded in onInitialized.
         */
        private Bitmap bitmap3;

        ThreeInputFilter(String fragmentShader) {
            super(fragmentShader);
        }

        @Override
        public void onInit() {
            super.onInit();
            // Looked up after super.onInit has built the program, since the location only exists
            // from then on.
            textureUniform3 = GLES20.glGetUniformLocation(getProgram(), "inputImageTexture3");
        }

        @Override
        public void onInitialized() {
            super.onInitialized();
            setThirdBitmap(bitmap3);
        }

        void setThirdBitmap(final Bitmap bitmap) {
            bitmap3 = bitmap;
            // A null or recycled picture is stored but not uploaded, so texture3 stays NO_TEXTURE.
            if (bitmap == null || bitmap.isRecycled()) {
                return;
            }
            runOnDraw(new Runnable() {
                @Override
                public void run() {
                    // The upload only happens while no texture exists, so once one is loaded it
                    // stays in place.
                    if (texture3 == OpenGlUtils.NO_TEXTURE) {
                        // Unit 4 keeps this texture apart from the units the base filter binds.
                        GLES20.glActiveTexture(GLES20.GL_TEXTURE4);
                        texture3 = OpenGlUtils.loadTexture(bitmap, OpenGlUtils.NO_TEXTURE, false);
                    }
                }
            });
        }

        @Override
        protected void onDrawArraysPre() {
            super.onDrawArraysPre();
            GLES20.glActiveTexture(GLES20.GL_TEXTURE4);
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, texture3);
            // The sampler value 4 must match the GL_TEXTURE4 unit bound just above.
            GLES20.glUniform1i(textureUniform3, 4);
        }

        @Override
        public void onDestroy() {
            super.onDestroy();
            GLES20.glDeleteTextures(1, new int[]{texture3}, 0);
            // Resetting the id lets a later initialization load the picture again.
            texture3 = OpenGlUtils.NO_TEXTURE;
        }
    }
}
