package dallavan.com.lib_filter.filter.gpu;

import android.content.Context;

import static dallavan.com.lib_filter.filter.gpu.FilterType.*;

// The filters of one group of the Filter screen, each previewed on the group's icon picture.
public class FilterResManager extends ResManager {
    /**
     * The row index is the group mode, and a row's order is the order its items appear in.
     */
    private static final FilterType[][] GROUPS = {
            {NOFILTER},
            {SEASON_SPRING_BLOSSOM, SEASON_SUMMER_DAY, SEASON_WINTER_ICED},
            {AMARO, HUDSON, VALENCIA},
            {SWEET_ROMANCE, SWEET_MAGENTA, SWEET_SO_COOL},
            {LOMO1, LOMO2, LOMO3},
            {FILM_A4, FILM_ADEN, FILM_CREMA},
            {FADE_MIST, FADE_LIME, FADE_RETRO},
            {OLD_BK1, OLD_BK2, OLD_BK3},
            {RETRO_VINTAGE, RETRO_ROYAL, RETRO_BRISK},
            {HALO1, HALO2, HALO3}};

    // Groups: 0 original, 1 season, 2 classic, 3 sweet, 4 lomo, 5 film, 6 fade, 7 black and white,
    // 8 vintage, 9 halo.
    public FilterResManager(Context context, int groupMode, String likedCsv) {
        // groupMode must be 0 to 9, or the array index throws. Every filter in a group shares one
        // icon, e.g. group 4 uses filter/icon/f4.png.
        for (FilterType type : GROUPS[groupMode]) {
            items.add(new GPUFilterRes(context, type.name(), "filter/icon/f" + groupMode + ".png", type, null));
        }
    }
}
