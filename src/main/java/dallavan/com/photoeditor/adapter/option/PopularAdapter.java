/*
 * Shows asset images in a list where at most one entry is marked selected. A tap stores the tapped
 * position as selectedIndex, passes it to the listener and requests a rebind of the previously
 * selected row and the new one. Binding then draws a border with an overlay image only on the row
 * that matches selectedIndex.
 */
package dallavan.com.photoeditor.adapter.option;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import dallavan.com.photoeditor.custom.view.border.BorderImageView;

import com.dawn.auroral.effect.R;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

public class PopularAdapter extends RecyclerView.Adapter {

    private Context context;
    private ArrayList<String> items = new ArrayList<>();
    private PopularItemListener listener;
    /**
     * Border colour used for the highlighted entry.
     */
    private int selectedColor = Color.rgb(0, 235, 232);
    /**
     * Starts at -1, so no row is highlighted until the first tap.
     */
    private int selectedIndex = -1;

    public PopularAdapter(Context context, ArrayList<String> items) {
        this.context = context;
        this.items = items;
    }

    public PopularAdapter setOnPopularItemListener(PopularItemListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public PopularViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindViewHolder((PopularViewHolder) holder, position);
    }

    public PopularViewHolder createHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_popular, parent, false);
        return new PopularViewHolder(view);
    }

    public void bindViewHolder(PopularViewHolder holder, final int position) {
        ImageLoader.getInstance().displayImage("assets://" + items.get(position), holder.imageView);
        // Decoded fresh on each bind and used only as the border overlay of the selected row.
        final Bitmap selectedImage = BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_border_layout);
        holder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The prior index is captured before being overwritten so the listener branch can
                // refresh the row that loses the highlight as well as the one that gains it.
                // Without a listener, the index still moves but no rows are redrawn.
                int previousIndex = selectedIndex;
                selectedIndex = position;
                if (listener != null) {
                    listener.onItemSelected(position);
                    notifyItemChanged(previousIndex);
                    notifyItemChanged(selectedIndex);
                }
            }
        });
        // Each bind sets the border state explicitly, because a recycled holder may still carry
        // the border from another position.
        if (position == selectedIndex) {
            holder.imageView.setBorderColor(selectedColor);
            holder.imageView.setShowBorder(true);
            holder.imageView.setBorderWidth(1.0F);
            holder.imageView.setBorderImage(true, selectedImage);
        } else {
            holder.imageView.setShowBorder(false);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Called with the adapter position of the tapped image.
     */
    public interface PopularItemListener {

        void onItemSelected(int position);
    }

    public class PopularViewHolder extends RecyclerView.ViewHolder {
        private BorderImageView imageView;

        public PopularViewHolder(View itemView) {
            super(itemView);
            imageView = (BorderImageView) itemView.findViewById(R.id.img_popular);
        }

    }
}
