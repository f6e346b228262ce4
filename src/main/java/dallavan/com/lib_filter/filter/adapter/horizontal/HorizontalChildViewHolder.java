/*
 * Holds the views for one filter child and fills filteredImage with the icon that its FilterRes
 * loads asynchronously.
 */
package dallavan.com.lib_filter.filter.adapter.horizontal;

import android.graphics.Bitmap;
import android.support.annotation.NonNull;
import android.util.Log;
import android.view.View;

import dallavan.com.lib_filter.R;
import dallavan.com.photoeditor.custom.view.border.BorderImageView;
import dallavan.com.lib_filter.filter.callback.IconLoadCallback;
import dallavan.com.lib_filter.filter.expandable.ChildViewHolder;
import dallavan.com.lib_filter.filter.gpu.FilterRes;

public class HorizontalChildViewHolder extends ChildViewHolder {

    private static final String TAG = "HorizontalChildVH";

    public BorderImageView image;
    public BorderImageView filteredImage;

    public HorizontalChildViewHolder(@NonNull View itemView) {
        super(itemView);

        image = (BorderImageView) itemView.findViewById(R.id.img_child);
        filteredImage = (BorderImageView) itemView
                .findViewById(R.id.filter_img_child);
       // Makes the row clickable without acting on taps; filter selection is wired to
       // filteredImage by HorizontalFilterAdapter.
       itemView.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View view) {

           }
       });
    }

    public void loadIcon(FilterRes filter) {
        filter.loadIconAsync(new IconCallback());
    }

    /**
     * Receives the loaded icon and logs it; a null icon leaves whatever filteredImage already
     * shows.
     */
    class IconCallback implements IconLoadCallback {

        public IconCallback() {
        }

        @Override
        public void onIconLoaded(Bitmap icon) {

            Log.d("postIcon    ", " " + icon);

            if (icon != null) {
                filteredImage.setImageBitmap(icon);
            }
        }

    }
}
