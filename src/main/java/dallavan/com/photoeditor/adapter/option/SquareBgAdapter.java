/*
 * Shows asset background images in one of two modes fixed at construction. In click-only mode, a
 * tap hands its position to the click listener and no selection border is ever drawn. Otherwise, a
 * tap hands the tapped item's string to the select listener and rebinds the old and new rows, so
 * the border moves to the tapped row. selectedIndex is updated in both modes, but only the select
 * mode reads it during binding.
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
import dallavan.com.photoeditor.util.Logger;

import com.dawn.auroral.effect.R;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

public class SquareBgAdapter extends RecyclerView.Adapter {

    private Context context;
    private ArrayList<String> items = new ArrayList<>();
    private SquareBgSelectListener selectListener;
    private SquareBgClickListener clickListener;
    /**
     * Border colour for the selected background, used only when clickOnly is false.
     */
    private int selectedColor = Color.rgb(0, 235, 232);
    /**
     * -1 means nothing is selected, so no row matches in the border check.
     */
    private int selectedIndex = -1;
    /**
     * Set once in the constructor; it decides which listener a tap reaches and whether borders are
     * managed at all.
     */
    private boolean clickOnly;

    public SquareBgAdapter(Context context, ArrayList<String> items, boolean clickOnly) {
        this.context = context;
        this.items = items;
        this.clickOnly = clickOnly;
    }

    /**
     * Both listeners are stored, but a given adapter only calls the one that matches clickOnly.
     */
    public SquareBgAdapter setListeners(SquareBgClickListener clickListener, SquareBgSelectListener selectListener) {
        this.clickListener = clickListener;
        this.selectListener = selectListener;
        return this;
    }

    @Override
    public SquareBgViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindViewHolder((SquareBgViewHolder) holder, position);
    }

    public SquareBgViewHolder createHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_square_bg, parent, false);
        return new SquareBgViewHolder(view);
    }

    public void bindViewHolder(SquareBgViewHolder holder, final int position) {
        Logger.log("lllllllll " + items.get(position));
        ImageLoader.getInstance().displayImage("assets://" + items.get(position), holder.bgImage);
        // Decoded on every bind even in click-only mode, where it is never drawn.
        final Bitmap selectedImage = BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_border_layout);
        holder.bgImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The previous index is saved before the overwrite so the select branch can
                // refresh both the row losing the border and the one gaining it.
                int previousIndex = selectedIndex;
                selectedIndex = position;
                // In click-only mode the listener gets the position and no rows are rebound.
                if (clickOnly) {
                    if (clickListener != null) {
                        clickListener.onBgClicked(position);
                    }
                } else {
                    if (selectListener != null) {
                        // selectedIndex has just been set to position, so this passes the tapped
                        // row's string, the same string loaded as the asset path.
                        selectListener.onBgSelected(items.get(selectedIndex));
                        notifyItemChanged(previousIndex);
                        notifyItemChanged(selectedIndex);
                    }
                }

            }
        });
        // In click-only mode the border is never touched, so the row keeps whatever border state
        // its BorderImageView already has.
        if (!clickOnly) {
            if (position == selectedIndex) {
                holder.bgImage.setBorderColor(selectedColor);
                holder.bgImage.setShowBorder(true);
                holder.bgImage.setBorderWidth(1.0F);
                holder.bgImage.setBorderImage(true, selectedImage);
            } else {
                holder.bgImage.setShowBorder(false);
            }
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Used only when clickOnly is true; receives the tapped position.
     */
    public interface SquareBgClickListener {

        void onBgClicked(int position);
    }

    /**
     * Used only when clickOnly is false; receives the list entry at the tapped position.
     */
    public interface SquareBgSelectListener {

        void onBgSelected(String color);
    }

    /**
     * Holds the single BorderImageView that shows the background and takes taps.
     */
    public class SquareBgViewHolder extends RecyclerView.ViewHolder {
        private BorderImageView bgImage;

        public SquareBgViewHolder(View itemView) {
            super(itemView);
            bgImage = (BorderImageView) itemView.findViewById(R.id.img_bg);
        }

    }
}
