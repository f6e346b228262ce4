package dallavan.com.photoeditor.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.dawn.auroral.effect.R;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

public class BlurAdapter extends RecyclerView.Adapter<BlurAdapter.BlurViewHolder> {


    public interface OnItemClickListener {
        /**
         * Receives the position captured when the row was bound, an index into the list given to
         * the constructor.
         */
        void onItemClick(int position);
    }

    // Instance
    private Context context;
    private ArrayList<String> items = new ArrayList<String>();
    private OnItemClickListener listener = null;

    public BlurAdapter(Context context, ArrayList<String> items) {
        this.context = context;
        this.items = items;
    }

    public BlurAdapter setOnItemClickListener(OnItemClickListener listener)
    {
        this.listener = listener;
        return this;
    }

    @Override
    public BlurViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.item_blur, parent, false);
        return new BlurViewHolder(v);
    }

    @Override
    public void onBindViewHolder(BlurViewHolder holder, final int position) {
        ImageLoader.getInstance().displayImage("assets://" + items.get(position), holder.blurImage);
        holder.blurImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, taps are ignored.
                if (listener != null) listener.onItemClick(position);
            }
        });

    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    //ViewHolder
    public class BlurViewHolder extends RecyclerView.ViewHolder {

        private ImageView blurImage;

        public BlurViewHolder(View itemView) {
            super(itemView);
            blurImage = (ImageView) itemView.findViewById(com.dawn.auroral.effect.R.id.img_blur);
        }
    }
}
