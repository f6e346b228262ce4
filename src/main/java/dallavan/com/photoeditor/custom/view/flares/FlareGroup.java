/*
 * A flare entry that also records the asset folder holding its images.
 */
package dallavan.com.photoeditor.custom.view.flares;

public class FlareGroup extends Flare {
	private String folder;

	public String getFolder() {
		return folder;
	}

	public void setFolder(String folder) {
		this.folder = folder;
	}

}
