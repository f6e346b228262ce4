/*
 * Turns a FilterType into a ready GPU filter and runs a filter over a bitmap. createFilter builds
 * asset paths from the lower-cased type name and leaves the reading to FilterFactory. applyFilter
 * hands the filter to FilterRenderer and passes the bitmap it returns on to the listener.
 */
package dallavan.com.lib_filter.filter.gpu;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PointF;

import dallavan.com.lib_filter.filter.callback.BitmapCallback;
import dallavan.com.lib_filter.filter.gpu.base.EmptyFilter;
import dallavan.com.lib_filter.filter.gpu.base.SingleInputFilter;
import dallavan.com.lib_filter.filter.gpu.base.TwoInputFilter;
import dallavan.com.lib_filter.filter.gpu.core.FilterGroup;
import dallavan.com.lib_filter.filter.gpu.vignette.RadialBlurFilter;
import dallavan.com.lib_filter.filter.gpu.vignette.VignetteFilter;
import dallavan.com.lib_filter.filter.listener.OnFilterFinishedListener;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageGrayscaleFilter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;

public class GPUFilterUtils {
    /**
     * The middle of the picture in 0-1 coordinates, shared by every radial and halo filter built
     * below.
     */
    private static final PointF CENTER = new PointF(0.5f, 0.5f);

    // The filter of a type that the filter groups or the overlays list, built from its assets
    // (filter/curve/<type>.acv or .dat, filter/map/...) or from the overlay picture. Other types leave
    // the picture as it is.
    public static EmptyFilter createFilter(Context context, FilterType type, Bitmap overlay) {
        // Locale.US keeps the lower-casing fixed whatever the device language, so VALENCIA gives
        // valencia and not a dotless i under a Turkish locale.
        String name = type.name().toLowerCase(Locale.US);
        switch (type) {
            case SEASON_SPRING_BLOSSOM:
            case SEASON_SUMMER_DAY:
            case SEASON_WINTER_ICED:
            case SWEET_ROMANCE:
            case SWEET_MAGENTA:
            case SWEET_SO_COOL:
            case FILM_A4:
            case FILM_ADEN:
            case FILM_CREMA:
            case FADE_MIST:
            case FADE_LIME:
            case FADE_RETRO:
                return FilterFactory.createLookupFromStream(context, "filter/curve/" + name + ".acv");
            case AMARO:
            case HUDSON:
            case VALENCIA:
                // Each type's own tone map, followed by a classic_overlay picture that all three
                // share.
                return FilterFactory.createDualInputFromAssets(context, "filter/map/" + name + ".png",
                        "filter/map/classic_overlay.png", TwoInputFilter.class);
            case LOMO1:
                // The three LOMO types read the same curve and differ only in strength: 0.5, 0.75
                // and 1.
                return FilterFactory.createIntensityFilter(context, "filter/curve/lomo.acv", 0.5f);
            case LOMO2:
                return FilterFactory.createIntensityFilter(context, "filter/curve/lomo.acv", 0.75f);
            case LOMO3:
                return FilterFactory.createIntensityFilter(context, "filter/curve/lomo.acv", 1f);
            case OLD_BK1:
            case OLD_BK2:
            case OLD_BK3:
                // Grayscale runs first, so the .dat curves act on a grey picture. The ArrayList
                // copy is needed because FilterGroup keeps this list and adds to it in addFilter,
                // which a fixed-size Arrays.asList list refuses with
                // UnsupportedOperationException.
                return new FilterGroup(new ArrayList<>(Arrays.asList(new EmptyFilter(new GPUImageGrayscaleFilter()),
                        FilterFactory.createDatLookup(context, "filter/curve/" + name + ".dat"))));
            case RETRO_VINTAGE:
                // The RETRO types share the vintage map and widen the circle step by step: start
                // 0.3, 0.4, 0.5 and end 0.8, 0.9, 1.
                return FilterFactory.createRadialFilter(context, "filter/map/vintage.png", CENTER, 0.3f, 0.8f, RadialBlurFilter.class);
            case RETRO_ROYAL:
                return FilterFactory.createRadialFilter(context, "filter/map/vintage.png", CENTER, 0.4f, 0.9f, RadialBlurFilter.class);
            case RETRO_BRISK:
                return FilterFactory.createRadialFilter(context, "filter/map/vintage.png", CENTER, 0.5f, 1f, RadialBlurFilter.class);
            case HALO1:
                // The HALO types use the halo map the same way, but through VignetteFilter, so
                // there is no blur.
                return FilterFactory.createRadialFilter(context, "filter/map/halo.png", CENTER, 0.3f, 0.75f, VignetteFilter.class);
            case HALO2:
                return FilterFactory.createRadialFilter(context, "filter/map/halo.png", CENTER, 0.4f, 0.85f, VignetteFilter.class);
            case HALO3:
                return FilterFactory.createRadialFilter(context, "filter/map/halo.png", CENTER, 0.5f, 0.95f, VignetteFilter.class);
            case BLEND_NORMAL:
                return FilterFactory.createFilterWithBitmap(context, overlay, SingleInputFilter.class);
            default:
                return new EmptyFilter();
        }
    }

    // Applies the filter to the bitmap in the background; the listener gets the result on the main thread.
    public static void applyFilter(Bitmap src, EmptyFilter filter, final OnFilterFinishedListener listener) {
        // Only adapts FilterRenderer's callback to the listener.
        FilterRenderer.render(src, filter, new BitmapCallback() {
            @Override
            public void onBitmapReady(Bitmap bitmap) {
                listener.onFilterFinished(bitmap);
            }
        });
    }
}
