/*
 * Presents filter preview images from asset paths, each captioned with a generated label, and
 * reports the tapped filter's position. Binding loads the preview, fills the shared label list,
 * sets the caption, and then wires the image click to the optional listener.
 */
package dallavan.com.photoeditor.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dawn.auroral.effect.R;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

public class FilterAdapter extends RecyclerView.Adapter<FilterAdapter.FilterViewHolder> {

    //Listener
    public interface OnFilterSelectedListener {
        void onFilterSelected(int position);
    }

    // Instance
    private Context context;
    private ArrayList<String> names = new ArrayList<String>();
    /**
     * Filled during binding rather than in the constructor; each row's caption is read from it by
     * position.
     */
    private ArrayList<String> labels =new ArrayList<String>();
    private OnFilterSelectedListener listener;

    public FilterAdapter(Context context, ArrayList<String> names) {
        this.context = context;
        this.names = names;
    }

    public FilterAdapter setOnFilterSelectedListener(OnFilterSelectedListener listener)
    {
        this.listener = listener;
        return this;
    }

    @Override
    public FilterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.item_filter, parent, false);
        return new FilterViewHolder(v);
    }

    @Override
    public void onBindViewHolder(FilterViewHolder holder, final int position) {
        ImageLoader.getInstance().displayImage("assets://"+names.get(position), holder.filterImage);
        // Each bind appends names.size() labels F1..Fn. The first pass puts F1 at index 0, so
        // position 2 reads F3. Later appends only add entries after the existing ones, so the
        // early indices keep their values.
        for (int i=1;i<=names.size();i++){
            labels.add("F"+i);
        }
        holder.filterLabel.setText(labels.get(position));
        holder.filterImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports the position captured when this row was bound; without a listener
                // nothing happens.
                if (listener != null) listener.onFilterSelected(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return names.size();
    }

    //ViewHolder
    public class FilterViewHolder extends RecyclerView.ViewHolder {

        private ImageView filterImage;
        private TextView filterLabel;

        public FilterViewHolder(View itemView) {
            super(itemView);
            filterImage = (ImageView) itemView.findViewById(com.dawn.auroral.effect.R.id.item_img_filter);
            filterLabel = (TextView) itemView.findViewById(com.dawn.auroral.effect.R.id.tv_filter);
        }
    }
}
