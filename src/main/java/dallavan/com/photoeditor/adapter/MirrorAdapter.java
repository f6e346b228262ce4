/*
 * Lists mirror layout thumbnails and highlights the selected one, with the highlight style chosen
 * from the number of items. The constructor derives a mode from the list size and stores the
 * caller's selected index. Binding loads the thumbnail and wires a tap that records the new index
 * and reports the old and new indices. It then paints the button background according to the mode
 * and the selection.
 */
package dallavan.com.photoeditor.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import dallavan.com.photoeditor.util.Logger;

import com.dawn.auroral.effect.R;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

public class MirrorAdapter extends RecyclerView.Adapter<MirrorAdapter.MirrorViewHolder> {

    public interface OnMirrorChangedListener {
        void onMirrorChanged(int oldIndex, int newIndex);
    }

    // Instance
    private Context context;
    private ArrayList<String> items = new ArrayList<String>();
    private OnMirrorChangedListener listener;
    /**
     * The initial 1 is always replaced in the constructor by the caller's value.
     */
    private int selectedIndex = 1;
    /**
     * Set to 1, 2 or 3 at construction; it chooses between a plain white background and a bordered
     * drawable for the selected row.
     */
    private int mode = 1;

    public MirrorAdapter(Context context, ArrayList<String> items, int selectedIndex) {
        this.context = context;
        this.items = items;
        Logger.log("MirrorAdapter "+this.items.size());
        // Sizes are matched exactly: 15 items give mode 1, 11 give mode 3, and any other count,
        // including 0, gives mode 2.
        if (this.items.size() == 15) {
            Logger.log("indexpos 222222");
            mode = 1;
            this.selectedIndex = selectedIndex;
        } else {
            if (this.items.size() == 11) {
                this.selectedIndex = selectedIndex;
                mode = 3;
            } else {
                mode = 2;
                this.selectedIndex = selectedIndex;
            }
        }
    }

    public MirrorAdapter setOnMirrorChangedListener(OnMirrorChangedListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public MirrorViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.item_mirror, parent, false);
        return new MirrorViewHolder(v);
    }

    @Override
    public void onBindViewHolder(MirrorViewHolder holder, final int position) {
        ImageLoader.getInstance().displayImage("assets://" + items.get(position), holder.mirrorImage);
        Logger.log("onBindViewHolder " + mode);
        holder.mirrorButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tap only updates the index and calls the listener; rows repaint only when
                // they are rebound.
                int oldIndex = selectedIndex;
                selectedIndex = position;
                if (listener != null) listener.onMirrorChanged(oldIndex, position);
            }
        });

        if (selectedIndex == 1) {
            holder.mirrorButton.setBackgroundColor(context.getResources().getColor(R.color.white));
        }

        // Modes 1 and 3 share this branch. For example, with 11 items and selectedIndex 4, row 4
        // turns white and the other rows use colorPrimary.
        if (mode == 1 || mode == 3) {
            Logger.log("indexpos 111111");
            if (position == selectedIndex) {

                holder.mirrorButton.setBackgroundColor(context.getResources().getColor(R.color.white));

            } else {

                holder.mirrorButton.setBackgroundColor(context.getResources().getColor(R.color.colorPrimary));

            }
        } else if (mode == 2) {
            Logger.log("indexpos ");
            // In mode 2 the selected row gets the ic_mirror_border drawable instead of a flat
            // colour; the other rows look the same as in modes 1 and 3.
            if (position == selectedIndex) {
                holder.mirrorButton.setBackground(context.getResources().getDrawable(com.dawn.auroral.effect.R.drawable.ic_mirror_border));
            } else {
                holder.mirrorButton.setBackgroundColor(context.getResources().getColor(R.color.colorPrimary));
            }
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    //ViewHolder
    public class MirrorViewHolder extends RecyclerView.ViewHolder {

        private ImageView mirrorImage;
        private LinearLayout mirrorButton;

        public MirrorViewHolder(View itemView) {
            super(itemView);
            mirrorImage = (ImageView) itemView.findViewById(com.dawn.auroral.effect.R.id.img_mirror);
            mirrorButton = (LinearLayout) itemView.findViewById(com.dawn.auroral.effect.R.id.btn_mirror);
        }
    }
}
