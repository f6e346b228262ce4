/*
 * Shows a filter group's icon loaded from app assets and toggles the group's expansion when that
 * icon is tapped.
 */
package dallavan.com.lib_filter.filter.adapter.horizontal;

import android.annotation.SuppressLint;
import android.os.Build;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;

import dallavan.com.lib_filter.R;
import dallavan.com.lib_filter.filter.expandable.ParentViewHolder;

import com.nostra13.universalimageloader.core.ImageLoader;

public class HorizontalParentViewHolder extends ParentViewHolder {

    /**
     * Evaluated once when the class loads; below API 11 the expansion overrides return right after
     * calling super.
     */
    private static final boolean hasHoneycomb = Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB;

    public ImageView thumbnail;

    public HorizontalParentViewHolder(@NonNull View itemView) {
        super(itemView);

        thumbnail = (ImageView) itemView.findViewById(R.id.filter_img_parent);
        thumbnail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Collapses when expanded and expands otherwise, so each tap flips the group.
                if (isExpanded()) {
                    collapseView();
                } else {
                    expandView();
                }
            }
        });

        itemView.getContext();
        // Makes the row clickable without acting on taps; only the thumbnail toggles.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
    }

    public void loadAssetThumbnail(String path) {

        ImageLoader.getInstance().displayImage("assets://" + path, thumbnail);
    }

    @SuppressLint("NewApi")
    @Override
    public void setExpandedState(boolean expanded) {
        super.setExpandedState(expanded);

        if (!hasHoneycomb) {

            return;
        }

    }

    @Override
    public void onExpandToggled(boolean expanded) {

        super.onExpandToggled(expanded);

        if (!hasHoneycomb) {

            return;
        }


    }

    /**
     * Reports false to the base holder; expansion is toggled through the thumbnail listener above.
     */
    @Override
    public boolean togglesOnItemClick() {
        return false;
    }
}
