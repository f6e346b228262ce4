/*
 * Converts slider progress into filter parameter values by linear interpolation, where progress 0
 * gives the first bound and 100 gives the second.
 */
package dallavan.com.lib_filter.filter;

public class FilterRanges {

    // Range for basic filters
    public static float toBrightnessRange(int progress) {
        return mapToRange(progress, -0.2f, 0.2f);
    }

    public static float toContrastRange(int progress) {
        // Below 50 a narrow range is used and from 50 a wide one. Both give 1.0 at 50, so the
        // curve is continuous but steeper in the upper half: progress 25 gives 0.9 and 75 gives
        // 1.2.
        if (progress < 50) {
            return mapToRange(progress, 0.8f, 1.2f);
        }
        return mapToRange(progress, 0.6f, 1.4f);
    }

    public static float toSaturationRange(int progress) {
        return mapToRange(progress, 0.0f, 2.0f);
    }

    public static float toExposureRange(int progress) {
        return mapToRange(progress, -0.2f, 0.2f);
    }

    public static float toTemperatureRange(int progress) {
        // Same split as contrast, around 5000: progress 25 gives 4500 and 75 gives 6500.
        if (progress < 50) {
            return mapToRange(progress, 4000f, 6000f);
        }
        return mapToRange(progress, 2000f, 8000f);
    }

    public static float toTintRange(int progress) {
        return mapToRange(progress, -100f, 100f);
    }

    public static float toShadowRange(int progress) {
        return mapToRange(progress, -0.5f, 0.5f);
    }

    public static float toHighlightRange(int progress) {
        // The bounds are reversed, so the value falls as progress rises; gamma and inverse alpha
        // do the same.
        return mapToRange(progress, 1.2f, 0.8f);
    }

    public static float toHueRange(int progress) {
        return mapToRange(progress, 0.0f, 360.0f);
    }

    public static float toAlphaRange(int progress) {
        return mapToRange(progress, 0.0f, 1.0f);
    }

    public static float toInverseAlphaRange(int progress) {
        return mapToRange(progress, 1.0f, 0.0f);
    }

    public static float toSharpnessRange(int progress) {
        return mapToRange(progress, 0.0f, 2.0f);
    }

    public static float toBlurRange(int progress) {
        return mapToRange(progress, 0.0f, 2.0f);
    }

    public static float toGrainRange(int progress) {
        return mapToRange(progress, 0.0f, 2.0f);
    }

    public static float toGammaRange(int progress) {
        return mapToRange(progress, 0.75f, 0.3f);
    }

    /**
     * Returns rangeMin + (rangeMax - rangeMin) * progress / 100 without clamping. Progress 50 with
     * -0.2 and 0.2 gives 0, and progress outside 0–100 lands outside the bounds.
     */
    public static float mapToRange(int progress, float rangeMin, float rangeMax) {
        float difference = (rangeMax - rangeMin) * progress / 100.0f;
        return rangeMin + difference;
    }
}
