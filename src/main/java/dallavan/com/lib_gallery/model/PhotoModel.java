/*
 * One image row: path, folder name and orientation text are set by PhotoLoader, while count and
 * selectedIndex start at zero and are left for other code.
 */
package dallavan.com.lib_gallery.model;

public class PhotoModel {
    public String path = null;
    public String bucketName = null;
    public int count = 0;
    private int selectedIndex = 0;
    private String orientation = null;


    public int getSelectedIndex() {
        return selectedIndex;
    }

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }

    public String getOrientation() {
        return orientation;
    }

    public void setOrientation(String orientation) {
        this.orientation = orientation;
    }
}
