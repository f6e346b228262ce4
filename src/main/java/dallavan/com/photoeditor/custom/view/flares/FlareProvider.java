/*
 * Read-only access to a flare catalogue by position or by key.
 */
package dallavan.com.photoeditor.custom.view.flares;

public interface FlareProvider {
	int size();
	Flare getFlare(int index);
	Flare findFlare(String key);
	boolean containsFlare(String name);
}
