/*
 * Checks the slider-to-value mappings in FilterRanges by feeding each one the slider ends 0 and
 * 100 through the ends helper. It also checks that contrast and temperature reach their neutral
 * value exactly at the middle, 50.
 */
package dallavan.com.lib_filter.filter;

import org.junit.Test;

import java.util.function.IntToDoubleFunction;

import static org.junit.Assert.assertEquals;

public class FilterRangesTest {

    @Test
    public void eachMappingAtItsEnds() {
        ends(FilterRanges::toBrightnessRange, -0.2, 0.2);
        ends(FilterRanges::toSaturationRange, 0, 2);
        ends(FilterRanges::toExposureRange, -0.2, 0.2);
        ends(FilterRanges::toTintRange, -100, 100);
        ends(FilterRanges::toShadowRange, -0.5, 0.5);
        // Highlight, inverse alpha and gamma fall as the slider rises, so their value at 0 is the
        // larger one.
        ends(FilterRanges::toHighlightRange, 1.2, 0.8);
        ends(FilterRanges::toHueRange, 0, 360);
        ends(FilterRanges::toAlphaRange, 0, 1);
        ends(FilterRanges::toInverseAlphaRange, 1, 0);
        ends(FilterRanges::toSharpnessRange, 0, 2);
        ends(FilterRanges::toBlurRange, 0, 2);
        ends(FilterRanges::toGrainRange, 0, 2);
        ends(FilterRanges::toGammaRange, 0.75, 0.3);
    }

    @Test
    public void contrastAndTemperatureWidenTheirRangeFromTheMiddleOn() {
        ends(FilterRanges::toContrastRange, 0.8, 1.4);
        // Contrast runs from 0.8 to 1.0 over the lower half and from 1.0 to 1.4 over the upper
        // half, so 49 sits one step of 0.004 below the middle. Temperature works the same way:
        // 4000 + 49 × 20 gives 4980.
        assertEquals(0.996, FilterRanges.toContrastRange(49), 1e-5);
        assertEquals(1.0, FilterRanges.toContrastRange(50), 1e-5);
        ends(FilterRanges::toTemperatureRange, 4000, 8000);
        assertEquals(4980, FilterRanges.toTemperatureRange(49), 1e-2);
        assertEquals(5000, FilterRanges.toTemperatureRange(50), 1e-2);
    }

    /**
     * The end at 100 gets the looser tolerance of 1e-3; the end at 0 must match to 1e-5.
     */
    private static void ends(IntToDoubleFunction mapping, double atZero, double atHundred) {
        assertEquals(atZero, mapping.applyAsDouble(0), 1e-5);
        assertEquals(atHundred, mapping.applyAsDouble(100), 1e-3);
    }
}
