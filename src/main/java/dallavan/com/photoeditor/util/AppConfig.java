package dallavan.com.photoeditor.util;

import java.util.ArrayList;

public class AppConfig {
    // the folder under Pictures that saved pictures go to
    public static String FOLDER_NAME = "SnapLidow";
    // asset images: the splash and blur shapes (opaque where the shape is) and the mirror modes
    public static ArrayList<String> splashStyles = new ArrayList<>();
    public static ArrayList<String> blurList = new ArrayList<>();
    public static ArrayList<String> mirrorList = new ArrayList<>();

    /**
     * Only splashStyles is filled here. Every other list stays empty until its own init method
     * runs.
     */
    public static void init() {
        splashStyles = assetList("splash/splash_", 3);
    }

    public static void initBlurList() {
        blurList = assetList("blur/blur_", 3);
    }

    // the square editor's presets (white, blur, shadow, nested copies, faded edges) and its background
    // categories (0: a colour, 1-12: the tiles of pattern1..pattern12)
    public static ArrayList<String> popularItems = new ArrayList<>();
    public static ArrayList<String> squareBgItems = new ArrayList<>();

    public static void initPopularItems() {
        popularItems = assetList("popular/popular_", 5);
    }

    public static void initSquareBgItems() {
        squareBgItems = assetList("square_bg/square_bg_", 13);
    }

    public static void initMirrorList() {
        mirrorList = assetList("mirror/mirror_", 10);
    }

    /**
     * Names are numbered from 1. assetList("blur/blur_", 3) gives blur/blur_1.png, blur/blur_2.png
     * and blur/blur_3.png. Each call builds a new list, so calling an init again replaces its list
     * rather than adding to it.
     */
    private static ArrayList<String> assetList(String prefix, int count) {
        ArrayList<String> list = new ArrayList<>();
        for (int i = 1; i <= count; i++) {
            list.add(prefix + i + ".png");
        }
        return list;
    }

    // the alpha of the sticker last added or selected; OpacityFragment starts from it
    public static int stickerAlpha = 255;

    // the icons of the six flare styles, in FlareLibrary's order
    public static ArrayList<String> flareList = new ArrayList<>();

    public static void initFlareList() {
        // The list is rebuilt from empty, so repeated calls leave exactly six icons.
        flareList = new ArrayList<>();
        for (int i = 1; i <= 6; i++) {
            flareList.add("flares/flares_" + i + "/icon.png");
        }
    }
}
