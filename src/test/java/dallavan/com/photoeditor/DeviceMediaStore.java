package dallavan.com.photoeditor;

import android.provider.MediaStore;

import com.android.providers.media.MediaProvider;

import org.robolectric.Robolectric;

/** Registers the media store stand-in the way a device provides it: under the authority "media". */
public class DeviceMediaStore {

    public static MediaProvider install() {
        // Registered under MediaStore.AUTHORITY so media URIs resolve to it.
        return Robolectric.setupContentProvider(MediaProvider.class, MediaStore.AUTHORITY);
    }
}
