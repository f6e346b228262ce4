/*
 * Holds one feed entry's four values as plain mutable fields that are filled through setters.
 * There is no constructor that sets them, so until a setter runs, priority reads 0 and the three
 * strings read null.
 */
package dallavan.com.photoeditor.model;

// One app of the cross-promotion feed: its priority, title, package and icon URL.
public class ItemData {
    private int priority;
    private String name;
    private String packageName;
    private String iconUrl;

    public int getPriority() {
        return priority;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }
}
