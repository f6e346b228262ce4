package dallavan.com.lib_filter.filter.gpu.intensity;

import android.graphics.PointF;

import dallavan.com.lib_filter.filter.gpu.lookup.LookupFilter;

// Tone curves applied at a strength from 0 (the picture as it is) to 1 (the full curves): each curve
// is drawn towards the straight line by 1 - intensity.
public class IntensityFilter extends LookupFilter {
    private float intensity = 1f;

    public void setIntensity(float intensity) {
        this.intensity = intensity;
    }

    @Override
    protected void setCurves(PointF[][] curves) {
        for (PointF[] curve : curves) {
            for (PointF point : curve) {
                point.y = point.x + (point.y - point.x) * intensity;
            }
        }
        super.setCurves(curves);
    }
}
