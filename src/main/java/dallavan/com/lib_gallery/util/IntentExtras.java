/*
 * Intent extra keys, each string equal to its own field name, plus a shared ANIMATION_DURATION
 * value of 300.
 */
package dallavan.com.lib_gallery.util;

public class IntentExtras {
    public static final String EXTRA_NUM_OF_PHOTOS = "EXTRA_NUM_OF_PHOTOS";
    public static final String EXTRA_CURRENT_INDEX_SELECTED = "EXTRA_CURRENT_INDEX_SELECTED";
    public static final String EXTRA_PHOTO_MODEL_LIST = "EXTRA_PHOTO_MODEL_LIST";
    public static final String EXTRA_CHANGED_PHOTOS = "EXTRA_CHANGED_PHOTOS";

    public static final long ANIMATION_DURATION = 300;

}
