package dallavan.com.photoeditor.util;

public class AppConfig {
    // the folder under Pictures that saved pictures go to
    public static String FOLDER_NAME = "SnapLidow";
}
