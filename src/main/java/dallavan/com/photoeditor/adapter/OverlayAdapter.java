/*
 * Shows overlay filter icons taken from FilterRes objects and keeps one of them highlighted. Each
 * bind sets the icon bitmap, decodes a frame image, and marks the row with a border if it is the
 * selected position. A tap moves the selection and tells the listener. It then asks the
 * RecyclerView to rebind the old and new rows so the highlight moves.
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

import dallavan.com.lib_filter.filter.gpu.FilterRes;
import dallavan.com.photoeditor.custom.view.border.BorderImageView;

import com.dawn.auroral.effect.R;

import java.util.ArrayList;

public class OverlayAdapter extends RecyclerView.Adapter<OverlayAdapter.OverlayViewHolder>{

    //Listener
    public interface OnOverlayChangedListener {
        void onOverlayChanged(int oldPosition, int newPosition);
    }

    //Instance
    private Context context;
    /**
     * Each entry supplies its own preview bitmap through getIconBitmap, so no image loader is
     * involved.
     */
    private ArrayList<FilterRes> filters = new ArrayList<FilterRes>();
    private OnOverlayChangedListener listener  = null;
    private int selectedColor = Color.rgb(0, 235, 232);
    /**
     * Starts at 0, so the first overlay is highlighted before any tap.
     */
    private int selectedPosition = 0;

    public OverlayAdapter(Context context, ArrayList<FilterRes> filters) {
        this.context =context;
        this.filters = filters;
    }

    public OverlayAdapter setOnOverlayChangedListener(OnOverlayChangedListener listener)
    {
        this.listener =listener;
        return this;
    }

    @Override
    public OverlayAdapter.OverlayViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.item_overlay,parent,false);
        return new OverlayViewHolder(v);
    }

    @Override
    public void onBindViewHolder(OverlayViewHolder holder, final int position) {

        final Bitmap filterPreview = filters.get(position).getIconBitmap();
        holder.overlayImage.setImageBitmap(filterPreview);

        // Decoded from resources on every bind and passed to the border view as the frame for the
        // selected row.
        final Bitmap selectedImage = BitmapFactory.decodeResource(context.getResources(), com.dawn.auroral.effect.R.drawable.ic_border_layout);

        holder.overlayContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int oldPosition = selectedPosition;
                selectedPosition = position;
                // The listener is called before the refresh, and both notifyItemChanged calls run
                // only when a listener is set. For example, tapping row 5 while row 0 is selected
                // rebinds rows 0 and 5. Without a listener the field changes but neither row is
                // redrawn.
                if (listener != null){
                    listener.onOverlayChanged(oldPosition,position);
                    notifyItemChanged(oldPosition);
                    notifyItemChanged(position);
                }
            }
        });

        if (position == selectedPosition){
            holder.overlayImage.setBorderColor(selectedColor);
            holder.overlayImage.setShowBorder(true);
            holder.overlayImage.setBorderWidth(1);
            holder.overlayImage.setBorderImage(true, selectedImage);
        } else {
            holder.overlayImage.setShowBorder(false);
        }
    }

    @Override
    public int getItemCount() {
        return filters.size();
    }

    /**
     * Delegates to RecyclerView.Adapter, which returns NO_ID, so rows have no stable ids.
     */
    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }

    //ViewHolder
    public class OverlayViewHolder extends RecyclerView.ViewHolder {

        private BorderImageView overlayImage;
        private LinearLayout overlayContainer;

        public OverlayViewHolder(View itemView) {
            super(itemView);
            overlayImage = (BorderImageView) itemView.findViewById(com.dawn.auroral.effect.R.id.img_overlay);
            overlayContainer = (LinearLayout) itemView.findViewById(com.dawn.auroral.effect.R.id.btn_item_overlay);
        }
    }
}
