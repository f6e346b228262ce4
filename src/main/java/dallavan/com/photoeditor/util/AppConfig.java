package dallavan.com.photoeditor.util;

public class AppConfig {
    // the folder under Pictures that saved pictures go to
    public static String FOLDER_NAME = "SnapLidow";
    // the alpha of the sticker last added or selected; OpacityFragment starts from it
    public static int stickerAlpha = 255;
}
