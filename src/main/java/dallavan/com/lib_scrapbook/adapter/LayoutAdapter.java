/*
 * Shows layout thumbnails in a RecyclerView and keeps one selected index whose row gets a coloured
 * border. A tap saves the old index, stores the tapped one, tells the listener and rebinds both
 * rows. Selection starts at -1, so nothing is highlighted until the first tap.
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

public class LayoutAdapter extends RecyclerView.Adapter {
    private Context context;
    /**
     * Takes the int default of 0 until the first tap copies selectedIndex into it.
     */
    private int previousIndex;
    private int selectedIndex = -1;
    private List<String> items = new ArrayList<>();
    private OnLayoutSelectListener listener;
    private int highlightColor = Color.rgb(0, 235, 232);

    public LayoutAdapter(Context context, List<String> items) {
        this.items = items;
        this.context = context;
    }

    public LayoutAdapter setListener(OnLayoutSelectListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public LayoutViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.layout_item, parent, false);
        return new LayoutViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        LayoutViewHolder layoutViewHolder = (LayoutViewHolder) holder;

        ImageUtils.load(items.get(position), layoutViewHolder.imageView);
        // Border image set on the selected row through setBorderImage; decoded on every bind.
        Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_border_layout);
        layoutViewHolder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The old index is read before selectedIndex is replaced so that row can lose its
                // border. Example: selected 1, tap 6 gives previousIndex 1 and rebinds rows 1 and
                // 6.
                previousIndex = selectedIndex;
                selectedIndex = position;

                if (null != listener) {
                    listener.onLayoutSelected(selectedIndex);
                    notifyItemChanged(previousIndex);
                    // position equals selectedIndex at this point, so this rebinds the newly
                    // selected row.
                    notifyItemChanged(position);
                }
            }
        });

        // Rebinding either turns the border on for the selected row or clears it, so a recycled
        // holder never keeps a stale highlight.
        if (position == selectedIndex) {
            layoutViewHolder.imageView.setBorderColor(highlightColor);
            layoutViewHolder.imageView.setShowBorder(true);
            layoutViewHolder.imageView.setBorderWidth(5f);
            layoutViewHolder.imageView.setBorderImage(true, bitmap);
        } else {
            layoutViewHolder.imageView.setShowBorder(false);
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the RecyclerView shows no rows instead of failing.
        if (null != items) {
            return items.size();
        } else {
            return 0;
        }
    }

    public class LayoutViewHolder extends RecyclerView.ViewHolder {
        private BorderImageView imageView;

        public LayoutViewHolder(View itemView) {
            super(itemView);
            imageView = (BorderImageView) itemView.findViewById(R.id.img_layout);
        }
    }

    public interface OnLayoutSelectListener {
        void onLayoutSelected(int position);
    }
}
