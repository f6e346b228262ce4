/*
 * Lists border thumbnails from asset paths and marks one as selected. The selected position starts
 * at 0. Binding draws a highlight border on the matching row and hides it on the others. A tap
 * records the new position and reports both the old and the new position to the listener. The tap
 * handler does not notify the adapter itself, so the highlight moves only when rows are rebound.
 */
package dallavan.com.photoeditor.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import dallavan.com.photoeditor.custom.view.border.BorderImageView;

import com.dawn.auroral.effect.R;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

public class BorderAdapter extends RecyclerView.Adapter<BorderAdapter.BorderViewHolder> {

    public interface OnBorderSelectedListener {
        /**
         * Called with the previous and the newly tapped position, both adapter indices; they are
         * equal when the selected row is tapped again.
         */
        void onBorderChanged(int oldPosition, int newPosition);
    }

    // Instance
    private Context context;
    private ArrayList<String> items = new ArrayList<String>();
    private OnBorderSelectedListener listener;
    private int selectedColor = Color.rgb(0, 235, 232);
    /**
     * Index of the highlighted row, shared by all rows and changed only by taps.
     */
    private int selectedPosition = 0;

    public BorderAdapter(Context context, ArrayList<String> items) {
        this.context = context;
        this.items = items;
    }

    public BorderAdapter setOnBorderSelectedListener(OnBorderSelectedListener listener)
    {
        this.listener = listener;
        return this;
    }

    @Override
    public BorderViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.item_flare, parent, false);
        return new BorderViewHolder(v);
    }

    @Override
    public void onBindViewHolder(BorderViewHolder holder, final int position) {
        ImageLoader.getInstance().displayImage("assets://" + items.get(position), holder.borderImage);

        // Decoded from resources on each bind and handed to the border view as its frame image for
        // the selected row.
        final Bitmap selectedImage = BitmapFactory.decodeResource(context.getResources(), com.dawn.auroral.effect.R.drawable.ic_border_layout);

        holder.itemContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Read before it is overwritten so the listener can learn which row lost the
                // selection.
                int oldPosition = selectedPosition;
                selectedPosition = position;
                if (listener != null) listener.onBorderChanged(oldPosition, position);
            }
        });
        // Example: after tapping row 3, a rebind of row 3 shows a border of width 1 in the
        // highlight colour, while a rebind of row 0 shows none.
        if (position == selectedPosition) {
            holder.borderImage.setBorderColor(selectedColor);
            holder.borderImage.setShowBorder(true);
            holder.borderImage.setBorderWidth(1);
            holder.borderImage.setBorderImage(true, selectedImage);
        } else {
            holder.borderImage.setShowBorder(false);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    //ViewHolder
    public class BorderViewHolder extends RecyclerView.ViewHolder {

        private BorderImageView borderImage;
        private LinearLayout itemContainer;

        public BorderViewHolder(View itemView) {
            super(itemView);
            borderImage = (BorderImageView) itemView.findViewById(com.dawn.auroral.effect.R.id.img_flares);
            itemContainer = (LinearLayout) itemView.findViewById(com.dawn.auroral.effect.R.id.btn_item_flare);
        }
    }
}
