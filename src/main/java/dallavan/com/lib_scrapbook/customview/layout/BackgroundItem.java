package dallavan.com.lib_scrapbook.customview.layout;

// A background of the free collage: a picture under the photos and a frame over them, each drawn for
// the square canvas (scale type 0) or the 4:5 one (scale type 1).
public class BackgroundItem {
    private final String imagePath, imagePath45, framePath, framePath45;

    public BackgroundItem(String imagePath, String imagePath45, String framePath, String framePath45) {
        this.imagePath = imagePath;
        this.imagePath45 = imagePath45;
        this.framePath = framePath;
        this.framePath45 = framePath45;
    }

    public String getImagePath() {
        return imagePath;
    }

    public String getFramePath() {
        return framePath;
    }

    public String getImagePath(int scaleType) {
        // Any scale type other than 1, including 2, gets the square picture.
        return scaleType == 1 ? imagePath45 : imagePath;
    }

    public String getFramePath(int scaleType) {
        // Same rule as getImagePath: only scale type 1 picks the 4:5 frame.
        return scaleType == 1 ? framePath45 : framePath;
    }
}
