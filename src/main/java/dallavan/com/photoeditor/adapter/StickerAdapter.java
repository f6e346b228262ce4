package dallavan.com.photoeditor.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.dawn.auroral.effect.R;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

public class StickerAdapter extends RecyclerView.Adapter<StickerAdapter.StickerViewHolder> {

    public interface OnStickerClickListener {
        /**
         * Given the adapter position at the time the row was bound, an index into the
         * constructor's list.
         */
        void onStickerClick(int position);
    }

    // Instance
    private Context context;
    private ArrayList<String> items = new ArrayList<String>();
    private OnStickerClickListener listener;

    public StickerAdapter(Context context, ArrayList<String> items) {
        this.context = context;
        // Kept by reference, so getItemCount and binding read the caller's list directly.
        this.items = items;
    }

    public StickerAdapter setOnStickerClickListener(OnStickerClickListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public StickerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.item_sticker, parent, false);
        return new StickerViewHolder(v);
    }

    @Override
    public void onBindViewHolder(StickerViewHolder holder, final int position) {
        ImageLoader.getInstance().displayImage("assets://" + items.get(position), holder.stickerImage);
        // Taps are taken on the container view rather than on the image itself; with no listener
        // they are ignored.
        holder.stickerContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) listener.onStickerClick(position);

            }
        });

    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    //ViewHolder
    public class StickerViewHolder extends RecyclerView.ViewHolder {

        private ImageView stickerImage;
        private LinearLayoutCompat stickerContainer;

        public StickerViewHolder(View itemView) {
            super(itemView);
            stickerImage = (ImageView) itemView.findViewById(com.dawn.auroral.effect.R.id.img_sticker);
            // Cast to LinearLayoutCompat, so item_sticker must use that type for btn_icon_sticker
            // or the cast throws a ClassCastException.
            stickerContainer = (LinearLayoutCompat) itemView.findViewById(com.dawn.auroral.effect.R.id.btn_icon_sticker);
        }
    }

}
