/*
 * Shows each PhotoModel's image through Universal Image Loader in a reused item_gallery cell. A
 * tap hands the photo and its ImageView back to the owner's callback.
 */
package dallavan.com.lib_gallery.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.dawn.auroral.effect.R;
import com.nostra13.universalimageloader.core.ImageLoader;

import dallavan.com.lib_gallery.listener.PhotoCallback;
import dallavan.com.lib_gallery.model.PhotoModel;

import java.util.List;

/**
 * The grid of photos: a tap on one calls PhotoCallback.onPhotoClick.
 */
public class PhotoAdapter extends RecyclerView.Adapter<PhotoAdapter.PhotoHolder> {

    private final List<PhotoModel> photos;
    private final PhotoCallback callback;

    public PhotoAdapter(List<PhotoModel> photos, PhotoCallback callback) {
        this.photos = photos;
        this.callback = callback;
    }

    @Override
    public PhotoHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PhotoHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_gallery, parent, false));
    }

    @Override
    public void onBindViewHolder(final PhotoHolder holder, int position) {
        final PhotoModel photo = photos.get(position);
        ImageLoader.getInstance().displayImage("file://" + photo.path, holder.image);
        // The listener is set on every bind because holders are reused. Each new listener holds
        // the photo now bound, so a recycled cell never reports the photo it showed before.
        holder.image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The ImageView is passed along with the photo, so the callback knows which view
                // was tapped.
                callback.onPhotoClick(photo, holder.image);
            }
        });
    }

    @Override
    public int getItemCount() {
        return photos.size();
    }

    static class PhotoHolder extends RecyclerView.ViewHolder {
        final ImageView image;

        PhotoHolder(View itemView) {
            super(itemView);
            // The cast assumes item_gallery's img_gallery is an ImageView.
            image = (ImageView) itemView.findViewById(R.id.img_gallery);
        }
    }
}
