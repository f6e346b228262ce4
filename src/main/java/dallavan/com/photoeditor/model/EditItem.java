package dallavan.com.photoeditor.model;

// One image saved by this app, as My Studio lists it.
public class EditItem {
    // the day label, and whether this is the first image of its day (it then shows the day's header)
    public String dayLabel;
    /**
     * dayLabel and firstOfDay are set by whoever builds the list, after construction.
     */
    public boolean firstOfDay;

    private final String title;
    private final String path;
    private final int size;
    private boolean checked;

    /**
     * dateAdded is taken but not stored. The size is kept as an int count of bytes.
     */
    public EditItem(String title, String path, int size, long dateAdded) {
        this.title = title;
        this.path = path;
        this.size = size;
    }

    public String getTitle() {
        return title;
    }

    public String getPath() {
        return path;
    }

    // the size in bytes
    public int getSize() {
        return size;
    }

    // checked in multi-select
    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
