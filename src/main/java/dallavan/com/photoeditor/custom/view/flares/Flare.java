/*
 * Holds catalogue data for one selectable flare: where its image comes from, its key, title, tag
 * and icon path, and UI state such as selection, order, opacity and visibility. loadBitmap chooses
 * the loader by source: a resource id for RES, the icon path as an asset for ASSERT, and otherwise
 * the bitmap held in the object. Resources come from the context given to setContext. Without that
 * context, getResources yields null.
 */
package dallavan.com.photoeditor.custom.view.flares;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;

import dallavan.com.photoeditor.util.BitmapUtils;

abstract public class Flare {

	public enum ImageSource {
		RES, ASSERT, FILTERED, ONLINE, CACHE 
	}

	private ImageSource source;
	private String tag;
	private String title;
	private int resId;
	private String iconPath;
	private String key;
	private Bitmap bitmap;
	private boolean selected = false;
	private boolean active = false;
	
	private int order = 0;
	private int opacity = 0;
	private boolean visible = false;
	private boolean mirrored = false;
	
	protected Context context;
	
	protected Boolean enabled = false;

	public void setActive(boolean active){
		this.active = active;
	}
	
	public Boolean getActive(){
		return this.active;
	}
	
	public void setTitle(String title) {
		this.title = title;
	}

	public String getTitle() {
		return title;
	}

	public int getOrder() {
		return order;
	}

	/**
	 * Setting the opacity this way always marks the flare visible. Use setOpacityAndVisible to
	 * change the opacity and keep the flare hidden.
	 */
	public void setOpacity(int opacity) {
		setOpacityAndVisible(opacity, true);
	}

	public void setOpacityAndVisible(int opacity, boolean visible) {
		this.opacity = opacity;
		this.visible = visible;
	}

	public boolean isVisible() {
		return visible;
	}

	public int getOpacity() {
		return opacity;
	}

	public void setOrder(int order) {
		this.order = order;
	}

	public boolean isMirrored() {
		return mirrored;
	}

	public void setMirrored(boolean mirrored) {
		this.mirrored = mirrored;
	}

	public void setContext(Context context) {
		this.context = context;
	}

	public Resources getResources() {
		if (context != null) {
			return context.getResources();
		} else {
			return null;
		}
	}

	public String getKey() {
		return key;
	}

	public void setKey(String key) {
		this.key = key;
	}

	public String getIconPath() {
		return iconPath;
	}

	public void setIconPath(String iconPath) {
		this.iconPath = iconPath;
	}

	public int getResId() {
		return resId;
	}

	public void setResId(int resId) {
		this.resId = resId;
	}

	public ImageSource getSource() {
		return source;
	}

	public void setSource(ImageSource source) {
		this.source = source;
	}

	public Boolean getEnabled() {
		return enabled;
	}

	public Bitmap loadBitmap() {
		// A null iconPath returns null for every source, even RES, which loads by resId and does
		// not read the path.
		if (iconPath == null)
			return null;
		
		if (source == ImageSource.RES) {
			return BitmapUtils.loadResourceBitmap(getResources(), resId);
		} else if (source == ImageSource.ASSERT) {
			return BitmapUtils.loadAsset(getResources(), iconPath);
		} else {
			return bitmap;
		}
	}

	public boolean isSelected() {
		return selected;
	}

	public void setSelected(boolean selected) {
		this.selected = selected;
	}

	public String getTag() {
		return tag;
	}

	public void setTag(String tag) {
		this.tag = tag;
	}

	public void setCallback(BitmapCallback callback) {
		// No-op by default.
	}

	/**
	 * Type label returned for every flare unless a subclass overrides it.
	 */
	public String getType() {
		return "TRes";
	}
}
