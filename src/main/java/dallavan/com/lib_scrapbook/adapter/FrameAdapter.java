/*
 * Shows frame thumbnails in a RecyclerView and keeps one selected index whose row gets a coloured
 * border. A tap stores the tapped position, passes it to the listener and rebinds the old and new
 * rows so the border moves. Selection starts at -1, so no row is highlighted until the first tap.
 */
package dallavan.com.lib_scrapbook.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import dallavan.com.lib_scrapbook.R;
import dallavan.com.lib_scrapbook.utils.ImageUtils;
import dallavan.com.photoeditor.custom.view.border.BorderImageView;

import java.util.ArrayList;
import java.util.List;

public class FrameAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<String> items = new ArrayList<>();
    private OnFrameSelectListener selectionListener;
    private int highlightColor = Color.rgb(0, 235, 232);
    private int previousIndex = -1;
    /**
     * -1 matches no adapter position, so every row binds without a border until something is
     * tapped.
     */
    private int selectedIndex = -1;

    public FrameAdapter(Context context, List<String> items) {
        this.context = context;
        this.items = items;
    }

    public FrameAdapter setSelectionListener(OnFrameSelectListener listener) {
        this.selectionListener = listener;
        return this;
    }

    @Override
    public FrameViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.frame_item, parent, false);
        return new FrameViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        FrameViewHolder frameViewHolder = (FrameViewHolder) holder;

        ImageUtils.load(items.get(position),frameViewHolder.imageView);
        // Border image drawn around the selected thumbnail; it is decoded on each bind, even for
        // rows that are not selected.
        Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_border_layout);

        frameViewHolder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The previous index is copied first so that row can be redrawn without its
                // border. Example: with 2 selected, tapping 4 sets previousIndex 2 and
                // selectedIndex 4, and rows 2 and 4 are rebound.
                previousIndex = selectedIndex;
                selectedIndex = position;
                // The redraw calls sit inside this check, so without a listener the selection
                // changes silently until the rows are bound again.
                if (null != selectionListener) {
                    selectionListener.onFrameSelected(selectedIndex);
                    notifyItemChanged(previousIndex);
                    notifyItemChanged(selectedIndex);
                }
            }
        });

        // Both branches are needed because holders are reused; a row that once showed the border
        // must have it switched off here.
        if (position == selectedIndex) {
            frameViewHolder.imageView.setBorderColor(highlightColor);
            frameViewHolder.imageView.setShowBorder(true);
            frameViewHolder.imageView.setBorderWidth(5f);
            frameViewHolder.imageView.setBorderImage(true, bitmap);

        } else {
            frameViewHolder.imageView.setShowBorder(false);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class FrameViewHolder extends RecyclerView.ViewHolder {
        private BorderImageView imageView;

        public FrameViewHolder(View itemView) {
            super(itemView);
            imageView = (BorderImageView) itemView.findViewById(R.id.img_frame);
        }
    }

    public interface OnFrameSelectListener {
        void onFrameSelected(int position);
    }
}
