/*
 * Shows sticker thumbnails in a RecyclerView and reports a tapped sticker's position to a
 * listener. It keeps no selection state and draws no highlight, so every bind only loads the image
 * and attaches the click handler. The listener receives an index, and the caller maps it back to
 * its own list.
 */
package dallavan.com.lib_scrapbook.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import dallavan.com.lib_scrapbook.R;
import dallavan.com.lib_scrapbook.utils.ImageUtils;

import java.util.ArrayList;

public class StickerAdapter extends RecyclerView.Adapter {
    private Context context;
    private ArrayList<String> stickers = new ArrayList<>();
    /**
     * May stay null; taps are then ignored.
     */
    private StickerAdapter.OnStickerClickListener listener;

    public StickerAdapter(Context context, ArrayList<String> stickers) {
        this.context = context;
        this.stickers = stickers;
    }

    public StickerAdapter setListener(StickerAdapter.OnStickerClickListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public StickerAdapter.StickerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.sticker_item, parent, false);
        return new StickerAdapter.StickerViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        StickerAdapter.StickerViewHolder stickerViewHolder = (StickerAdapter.StickerViewHolder) holder;

        // Each bind reloads the image into the holder, so a recycled view shows the new row's
        // sticker rather than the old one.
        ImageUtils.load(stickers.get(position),stickerViewHolder.imageView);
            // The position captured here is the one from this bind; once the row is rebound with a
            // new position, the handler is replaced.
            stickerViewHolder.imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (null != listener){
                        // Sends the index into the stickers list, not the path, so the caller must
                        // use the same list order.
                        listener.onStickerClick(position);
                    }
                }
            });

    }

    @Override
    public int getItemCount() {
        return stickers.size();
    }

    public interface OnStickerClickListener {
        void onStickerClick(int position);
    }

    public class StickerViewHolder extends RecyclerView.ViewHolder {

        private ImageView imageView;

        public StickerViewHolder(View itemView) {
            super(itemView);
            imageView = (ImageView) itemView.findViewById(R.id.img_sticker);
        }
    }
}
