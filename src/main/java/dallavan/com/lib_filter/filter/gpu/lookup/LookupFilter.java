package dallavan.com.lib_filter.filter.gpu.lookup;

import android.graphics.PointF;

import dallavan.com.lib_filter.filter.gpu.base.EmptyFilter;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageToneCurveFilter;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;

// Tone curves read from a curve file: Photoshop .acv (the default format) or .dat (256 bytes each for
// red, green and blue). The file is read when the filter is set up for drawing.
public class LookupFilter extends EmptyFilter {
    private InputStream curveStream;
    /**
     * setLookupStream keeps whatever format is current. After setDatStream, the format stays "dat"
     * until setFormat changes it.
     */
    private String format = "acv";

    public LookupFilter() {
        super(new GPUImageToneCurveFilter());
    }

    public void setLookupStream(InputStream inputStream) {
        curveStream = inputStream;
    }

    public void setDatStream(InputStream inputStream) {
        curveStream = inputStream;
        format = "dat";
    }

    public void setFormat(String format) {
        this.format = format;
    }

    @Override
    public void onInit() {
        // The stream is read once, at the first init. It is then dropped so that a later init
        // doesn't read a used-up stream.
        if (curveStream != null) {
            try {
                setCurves("dat".equals(format) ? readDat(curveStream) : readAcv(curveStream));
            } catch (IOException e) {
                // If reading fails, the tone curve keeps its previous points.
                e.printStackTrace();
            }
            curveStream = null;
        }
        super.onInit();
    }

    // The composite, red, green and blue curves as points from 0 to 1.
    protected void setCurves(PointF[][] curves) {
        GPUImageToneCurveFilter toneCurve = (GPUImageToneCurveFilter) filter;
        toneCurve.setRgbCompositeControlPoints(curves[0]);
        toneCurve.setRedControlPoints(curves[1]);
        toneCurve.setGreenControlPoints(curves[2]);
        toneCurve.setBlueControlPoints(curves[3]);
    }

    // .acv: version, curve count, then per curve a point count and (output, input) pairs, all 16-bit.
    private static PointF[][] readAcv(InputStream inputStream) throws IOException {
        DataInputStream in = new DataInputStream(inputStream);
        try {
            // The version is read and not checked.
            in.readShort();
            // The file must hold at least four curves to satisfy setCurves.
            int count = in.readShort();
            PointF[][] curves = new PointF[count][];
            for (int i = 0; i < count; i++) {
                curves[i] = new PointF[in.readShort()];
                for (int j = 0; j < curves[i].length; j++) {
                    // Output comes before input in the file. For example, the pair 128, 64 becomes
                    // the point (0.251, 0.502).
                    float y = in.readShort() / 255f;
                    curves[i][j] = new PointF(in.readShort() / 255f, y);
                }
            }
            return curves;
        } finally {
            // Closing the DataInputStream also closes the caller's stream.
            in.close();
        }
    }

    private static PointF[][] readDat(InputStream inputStream) throws IOException {
        DataInputStream in = new DataInputStream(inputStream);
        try {
            PointF[][] curves = new PointF[4][];
            // A .dat file has no composite curve, so an identity line stands in for it.
            curves[0] = new PointF[]{new PointF(0f, 0f), new PointF(1f, 1f)};
            for (int i = 1; i < 4; i++) {
                curves[i] = new PointF[256];
                for (int j = 0; j < 256; j++) {
                    // Needs 768 bytes. A shorter file throws EOFException. For example, byte 255
                    // at j = 0 gives the point (0, 1).
                    curves[i][j] = new PointF(j / 255f, in.readUnsignedByte() / 255f);
                }
            }
            return curves;
        } finally {
            in.close();
        }
    }
}
