/*
 * Receives a tapped photo together with its view, and the folder name list once PhotoLoader has
 * it.
 */
package dallavan.com.lib_gallery.listener;

import android.view.View;

import dallavan.com.lib_gallery.model.PhotoModel;

import java.util.List;

public interface PhotoCallback {
    void onPhotoClick(PhotoModel model, View imageview);

    void onFoldersLoaded(List<String> folderNames);
}
