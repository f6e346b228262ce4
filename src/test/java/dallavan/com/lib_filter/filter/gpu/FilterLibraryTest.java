/*
 * Runs the filter library under Robolectric against its bundled assets. It counts the entries in
 * each FilterResManager group and checks which filter class each entry's type builds through
 * GPUFilterUtils.createFilter. It checks that FilterFactory hands back a bare EmptyFilter when an
 * asset path has nothing behind it, and that LookupFilter and IntensityFilter read raw .dat curve
 * streams. The curve helper reads a filter's tone-curve points through its inner object by
 * reflection.
 */
package dallavan.com.lib_filter.filter.gpu;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PointF;

import dallavan.com.lib_filter.filter.gpu.base.EmptyFilter;
import dallavan.com.lib_filter.filter.gpu.base.SingleInputFilter;
import dallavan.com.lib_filter.filter.gpu.base.TwoInputFilter;
import dallavan.com.lib_filter.filter.gpu.core.FilterGroup;
import dallavan.com.lib_filter.filter.gpu.intensity.IntensityFilter;
import dallavan.com.lib_filter.filter.gpu.lookup.LookupFilter;
import dallavan.com.lib_filter.filter.gpu.vignette.RadialBlurFilter;
import dallavan.com.lib_filter.filter.gpu.vignette.VignetteFilter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.io.ByteArrayInputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

@RunWith(RobolectricTestRunner.class)
public class FilterLibraryTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void theFilterScreensGroupsAndTheOverlayGroupsAndTheirCounts() {
        // Group 0 holds only the NOFILTER entry; groups 1 to 9 hold three entries each.
        assertEquals(FilterType.NOFILTER, ((GPUFilterRes) new FilterResManager(context, 0, "").getRes(0)).getFilterType());
        assertEquals(1, new FilterResManager(context, 0, "").getCount());
        for (int group = 1; group <= 9; group++) {
            assertEquals(3, new FilterResManager(context, group, "").getCount());
        }
        // GPUFilterManager groups 5 and 6 are overlay lists: each has two entries, and the second
        // one carries an overlay bitmap.
        for (int group = 5; group <= 6; group++) {
            GPUFilterManager overlays = new GPUFilterManager(context, group);
            assertEquals(2, overlays.getCount());
            assertNotNull(((GPUFilterRes) overlays.getRes(1)).getOverlayBitmap());
        }
    }

    @Test
    public void eachListedTypeBuildsItsKindOfFilterFromItsAssets() {
        // Indexed by group number, so every entry of group g must build kinds[g]. For example,
        // group 7's entries build a FilterGroup, and that group's second member is then checked to
        // be a LookupFilter.
        Class<?>[] kinds = {EmptyFilter.class, LookupFilter.class, TwoInputFilter.class, LookupFilter.class,
                IntensityFilter.class, LookupFilter.class, LookupFilter.class, FilterGroup.class,
                RadialBlurFilter.class, VignetteFilter.class};
        for (int group = 0; group <= 9; group++) {
            FilterResManager manager = new FilterResManager(context, group, "");
            for (int i = 0; i < manager.getCount(); i++) {
                GPUFilterRes res = (GPUFilterRes) manager.getRes(i);
                // No overlay bitmap is passed here; BLEND_NORMAL is tried below with a real 2x2
                // bitmap and must give a SingleInputFilter.
                EmptyFilter filter = GPUFilterUtils.createFilter(context, res.getFilterType(), null);
                // The entry's name is the failure message, so a mismatch reports which entry built
                // the wrong class.
                assertSame(res.getName(), kinds[group], filter.getClass());
                if (filter instanceof FilterGroup) {
                    assertSame(LookupFilter.class, ((FilterGroup) filter).getFilters().get(1).getClass());
                }
            }
        }
        Bitmap overlay = Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888);
        assertSame(SingleInputFilter.class, GPUFilterUtils.createFilter(context, FilterType.BLEND_NORMAL, overlay).getClass());
    }

    @Test
    public void theFactoryFallsBackToAPassThroughWhereAnAssetIsMissing() {
        // The first four calls name an asset that does not exist (none.acv, none.png). Each must
        // return a plain EmptyFilter instead of throwing.
        assertSame(EmptyFilter.class, FilterFactory.createLookupFromStream(context, "filter/curve/none.acv").getClass());
        assertSame(EmptyFilter.class, FilterFactory.createIntensityFilter(context, "filter/curve/none.acv", 1f).getClass());
        assertSame(EmptyFilter.class, FilterFactory.createFilterFromAsset(context, "filter/map/none.png", SingleInputFilter.class).getClass());
        assertSame(EmptyFilter.class, FilterFactory.createDualInputFromAssets(context, "filter/map/none.png", "filter/map/halo.png", TwoInputFilter.class).getClass());
        assertSame(EmptyFilter.class, FilterFactory.createRadialFilter(context, "filter/map/halo.png", new PointF(), 0f, 1f, SingleInputFilter.class).getClass());
    }

    @Test
    public void theFactoryTakesStreamsOfEachCurveKind() {
        // The class argument chooses which filter type is built around the curve, here
        // IntensityFilter.
        assertSame(IntensityFilter.class, FilterFactory.createLookupFromAsset(context, "filter/curve/lomo.acv", IntensityFilter.class).getClass());
        assertSame(IntensityFilter.class, FilterFactory.createIntensityFilterOf(context, "filter/curve/lomo.acv", 0.5f, IntensityFilter.class).getClass());
        assertSame(LookupFilter.class, FilterFactory.createDatLookup(context, "filter/curve/old_bk1.dat").getClass());
        assertSame(SingleInputFilter.class, FilterFactory.createFilterWithColorIntensity(context, 0xff336699, 0.5f, SingleInputFilter.class).getClass());
        assertSame(TwoInputFilter.class, FilterFactory.createDualInputWithColors(context, 0xff000000, 0, TwoInputFilter.class).getClass());
    }

    @Test
    public void aDatStreamIsReadAsTheDatFormat() throws Exception {
        LookupFilter filter = new LookupFilter();
        filter.setDatStream(context.getAssets().open("filter/curve/old_bk1.dat"));
        filter.ifNeedInit();
        // A .dat stream yields 256 points per channel, one for each input level.
        assertEquals(256, curve(filter, "redControlPoints").length);
        assertEquals(256, curve(filter, "blueControlPoints").length);
    }

    @Test
    public void aNewIntensityRedrawsTheCurvesAlreadySetUp() {
        // Three channels of 256 bytes, each falling from 255 to 0, which makes an inverted curve.
        // The i % 256 restarts the ramp at the start of each channel.
        byte[] inverted = new byte[3 * 256];
        for (int i = 0; i < inverted.length; i++) {
            inverted[i] = (byte) (255 - i % 256);
        }
        IntensityFilter filter = new IntensityFilter();
        filter.setDatStream(new ByteArrayInputStream(inverted));
        filter.ifNeedInit();
        // Setting intensity 0 after the curve is loaded must redraw it as the identity, so every
        // point lies on y = x.
        filter.setIntensity(0f);
        for (PointF point : curve(filter, "redControlPoints")) {
            assertEquals(point.x, point.y, 1e-6f);
        }
    }

    // The points that a filter's tone curve draws
    private static PointF[] curve(EmptyFilter filter, String name) {
        // Reads in two reflective steps: first the field named filter, then the named point array
        // on that inner object. Renaming either field fails at run time, not at compile time.
        return ReflectionHelpers.getField(ReflectionHelpers.getField(filter, "filter"), name);
    }
}
