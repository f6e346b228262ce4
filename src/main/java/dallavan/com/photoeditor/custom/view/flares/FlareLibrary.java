/*
 * A fixed catalogue of six flare groups, each tied to an assets folder whose icon.png serves as
 * its icon. The constructor builds the list once, giving every group this library's context so
 * that loadBitmap can reach assets. Lookups go by index through getFlare or by key through
 * findFlare.
 */
package dallavan.com.photoeditor.custom.view.flares;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class FlareLibrary implements FlareProvider {
	private Context context;
	private List<FlareGroup> flares;

	public FlareLibrary(Context context) {
		this.context = context;
		this.flares = new ArrayList<FlareGroup>();

		flares.add(createFlare("f_1", "flares/flares_1/"));
		flares.add(createFlare("f_2", "flares/flares_2/"));
		flares.add(createFlare("f_3", "flares/flares_3/"));
		flares.add(createFlare("f_4", "flares/flares_4/"));
		flares.add(createFlare("f_5", "flares/flares_5/"));
		flares.add(createFlare("f_6", "flares/flares_6/"));
	}

	/**
	 * For example, ("f_1", "flares/flares_1/") yields the icon path "flares/flares_1/icon.png"
	 * with source ASSERT, so loadBitmap reads it from assets.
	 */
	public FlareGroup createFlare(String name, String folder) {
		FlareGroup group = new FlareGroup();
		group.setContext(context);
		group.setKey(name);
		group.setFolder(folder);
		group.setIconPath(folder + "icon.png");
		group.setSource(Flare.ImageSource.ASSERT);
		return group;
	}

	@Override
	public int size() {
		return flares.size();
	}

	@Override
	public Flare getFlare(int index) {
		return flares.get(index);
	}

	/**
	 * Returns false for every key. findFlare performs the actual lookup.
	 */
	@Override
	public boolean containsFlare(String key) {
		return false;
	}

	@Override
	public Flare findFlare(String key) {
		// A linear search returns the first group whose key matches exactly, or null. A null key
		// makes String.compareTo throw NullPointerException.
		for(int i = 0; i < flares.size(); i++){
			Flare flare = flares.get(i);
			if (flare.getKey().compareTo(key) == 0){
				return flare;
			}
		}
		return null;
	}

}
