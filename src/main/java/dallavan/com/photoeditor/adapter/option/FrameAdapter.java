/*
 * Shows asset frame thumbnails and tracks a single selected position, highlighted with a bordered
 * overlay. A tap stores the new position, reports it to the listener, then rebinds the old and new
 * rows. On rebind, only the row whose position equals selectedIndex draws the border.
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

public class FrameAdapter extends RecyclerView.Adapter {

    private Context context;
    private ArrayList<String> items = new ArrayList<>();
    private FrameItemListener listener;
    /**
     * Colour of the selection border, shared by every row.
     */
    private int selectedColor = Color.rgb(0, 235, 232);
    /**
     * -1 means no frame is selected yet, so no row matches during binding.
     */
    private int selectedIndex = -1;

    public FrameAdapter(Context context, ArrayList<String> items) {
        this.context = context;
        this.items = items;
    }

    public FrameAdapter setOnFrameItemListener(FrameItemListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public FrameViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindViewHolder((FrameViewHolder) holder, position);
    }

    public FrameViewHolder createHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_square_frame, parent, false);
        return new FrameViewHolder(view);
    }

    public void bindViewHolder(FrameViewHolder holder, final int position) {
        ImageLoader.getInstance().displayImage("assets://" + items.get(position), holder.frameImage);

        // Decoded on every bind, but only drawn when this row is the selected one.
        final Bitmap selectedImage = BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_border_layout);
        holder.frameImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The old index is kept so both rows can be refreshed. For example, tapping row 3
                // while row 1 is selected rebinds row 1 (border removed) and row 3 (border drawn).
                // selectedIndex changes even without a listener, but the rows are only refreshed
                // when one is set.
                int previousIndex = selectedIndex;
                selectedIndex = position;
                if (listener != null) {
                    listener.onFrameSelected(position);
                    notifyItemChanged(previousIndex);
                    notifyItemChanged(selectedIndex);
                }
            }
        });

        // The else branch hides the border so a recycled holder does not keep a highlight from an
        // earlier position.
        if (position == selectedIndex) {
            holder.frameImage.setBorderColor(selectedColor);
            holder.frameImage.setShowBorder(true);
            holder.frameImage.setBorderWidth(1.0F);
            holder.frameImage.setBorderImage(true, selectedImage);
        } else {
            holder.frameImage.setShowBorder(false);

        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Receives the tapped adapter position, before the affected rows are rebound.
     */
    public interface FrameItemListener {

        void onFrameSelected(int position);
    }

    public class FrameViewHolder extends RecyclerView.ViewHolder {

        private BorderImageView frameImage;

        public FrameViewHolder(View itemView) {
            super(itemView);
            frameImage = (BorderImageView) itemView.findViewById(R.id.img_sframe);
        }

    }
}
