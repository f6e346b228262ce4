/*
 * Shows background thumbnails in a horizontal RecyclerView, one BorderImageView per path, and
 * tracks a single selected index that is drawn with a coloured border. A tap saves the old index,
 * stores the new one, reports it to the listener and rebinds both rows so the border moves.
 * Selection starts at 0, so the first item is highlighted before any tap.
 */
package dallavan.com.lib_scrapbook.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import dallavan.com.lib_scrapbook.R;
import dallavan.com.lib_scrapbook.utils.ImageUtils;
import dallavan.com.photoeditor.custom.view.border.BorderImageView;

import java.util.ArrayList;
import java.util.List;

public class BackgroundAdapter extends RecyclerView.Adapter {
    /**
     * Only used inside the click handler, to know which row must be redrawn once the selection
     * moves away from it.
     */
    private int previousIndex = -1;
    private int selectedIndex = 0;
    private List<String> items = new ArrayList<>();
    private Context context;
    private OnItemSelectListener selectionListener;
    private int highlightColor = Color.rgb(0, 235, 232);

    public BackgroundAdapter(Context context, List<String> items) {
        this.context = context;
        this.items = items;
    }

    public BackgroundAdapter setSelectionListener(OnItemSelectListener listener) {
        this.selectionListener = listener;
        return this;
    }

    @Override
    public BgViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.bg_item, parent, false);
        return new BgViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        BgViewHolder bgViewHolder = (BgViewHolder) holder;

        Log.d("loadimage ",  " " + items.get(position));
        ImageUtils.load(items.get(position),bgViewHolder.imageView);
        // This bitmap is what setBorderImage draws around the selected row; it is decoded on every
        // bind, whether or not the row is selected.
        Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(),
                R.drawable.ic_border_layout);
        bgViewHolder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The old index must be saved before it is overwritten, or the row that lost the
                // highlight would not be redrawn. Example: with 0 selected, tapping row 3 gives
                // previousIndex 0 and selectedIndex 3, and rows 0 and 3 are rebound.
                previousIndex = selectedIndex;
                selectedIndex = position;

                // With no listener set the index still changes, but no row is rebound, so the
                // border moves only when those rows are next bound.
                if (null != selectionListener) {
                    selectionListener.onItemSelected(selectedIndex);
                    notifyItemChanged(previousIndex);
                    notifyItemChanged(selectedIndex);
                }
            }
        });

        // This check runs on every bind, so a recycled holder that last showed the border has it
        // turned off in the else branch.
        if (position == selectedIndex) {
            bgViewHolder.imageView.setBorderColor(highlightColor);
            bgViewHolder.imageView.setShowBorder(true);
            bgViewHolder.imageView.setBorderWidth(5f);
            bgViewHolder.imageView.setBorderImage(true, bitmap);
        } else {
            bgViewHolder.imageView.setShowBorder(false);
        }
    }

    @Override
    public int getItemCount() {

        return items.size();
    }

    public class BgViewHolder extends RecyclerView.ViewHolder {
        private BorderImageView imageView;

        public BgViewHolder(View itemView) {
            super(itemView);
            imageView = (BorderImageView) itemView.findViewById(R.id.img_bg);

        }
    }

    public interface OnItemSelectListener {
        void onItemSelected(int position);
    }
}
