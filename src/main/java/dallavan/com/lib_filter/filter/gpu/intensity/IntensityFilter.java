package dallavan.com.lib_filter.filter.gpu.intensity;

import android.graphics.PointF;

import dallavan.com.lib_filter.filter.gpu.lookup.LookupFilter;

// Tone curves applied at a strength from 0 (the picture as it is) to 1 (the full curves): each curve
// is drawn towards the straight line by 1 - intensity. A new strength redraws the curves already read.
public class IntensityFilter extends LookupFilter {
    /**
     * The default of 1 applies the curves exactly as they were read.
     */
    private float intensity = 1f;
    /**
     * The curves as read, before strength is applied. Redrawing always starts from these, so
     * changes of strength never compound.
     */
    private PointF[][] curves;

    public void setIntensity(float intensity) {
        this.intensity = intensity;
        // Before any curves are read, the strength is only stored and is applied when they arrive.
        if (curves != null) {
            setCurves(curves);
        }
    }

    @Override
    protected void setCurves(PointF[][] curves) {
        this.curves = curves;
        PointF[][] drawn = new PointF[curves.length][];
        for (int i = 0; i < curves.length; i++) {
            drawn[i] = new PointF[curves[i].length];
            for (int j = 0; j < curves[i].length; j++) {
                PointF point = curves[i][j];
                // For example, the point (0.5, 0.8) at intensity 0.5 becomes (0.5, 0.65). At 0
                // every point lies on y = x.
                drawn[i][j] = new PointF(point.x, point.x + (point.y - point.x) * intensity);
            }
        }
        super.setCurves(drawn);
    }
}
