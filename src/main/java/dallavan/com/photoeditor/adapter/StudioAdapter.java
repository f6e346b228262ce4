/*
 * Shows a list of EditItem entries, each with a thumbnail, title, size in KB, day label and a
 * header shown only when the item starts a new day. Tapping the flip button or long-pressing a row
 * flips the item's checked state, tells the action listener and plays a card-flip animation
 * between the thumbnail and a "choose" image. A plain tap on a row passes its position to the
 * select listener. All rows share one checkOnClick flag, so the tap that Android delivers after a
 * long press is swallowed instead of being treated as a selection.
 */
package dallavan.com.photoeditor.adapter;

import android.animation.AnimatorInflater;
import android.animation.AnimatorSet;
import android.content.Context;
import android.support.v7.widget.LinearLayoutCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import dallavan.com.photoeditor.model.EditItem;
import dallavan.com.photoeditor.util.Logger;

import com.dawn.auroral.effect.R;
import com.nostra13.universalimageloader.core.ImageLoader;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class StudioAdapter extends RecyclerView.Adapter {

    private Context context = null;
    /**
     * Replaced by the constructor's list, which is held as given rather than copied, so later
     * changes to that list need a notify call before the rows update.
     */
    private List<EditItem> items = new ArrayList<>();
    private StudioActionListener actionListener = null;
    private OnItemSelectListener selectListener = null;
    /**
     * Both view types inflate the same layout; the header difference is handled in bindViewHolder
     * by toggling headerText.
     */
    private static final int TYPE_WITH_HEADER = 0x00000010;
    private static final int TYPE_WITHOUT_HEADER = 0x00000020;
    /**
     * Shared by every row: a row click while false reports selection and sets it true, a click
     * while true only clears it, and a long press forces it true first.
     */
    private boolean checkOnClick;


    /**
     * Callbacks receive the EditItem itself and run before its checked state is toggled, so they
     * see the old state.
     */
    public interface StudioActionListener {

        void onItemClick(EditItem item);

        void onItemLongPress(EditItem item);
    }

    /**
     * Receives the adapter position that was bound into the row's click listener.
     */
    public interface OnItemSelectListener {

        void onItemSelect(int position);
    }

    public StudioAdapter(Context context, List<EditItem> items) {
        this.context = context;
        this.items = items;
    }


    @Override
    public StudioViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindViewHolder((StudioViewHolder) holder, position);
    }

    /**
     * Both setters return this so the adapter can be built and wired in one chained expression.
     */
    public StudioAdapter setSelectListener(OnItemSelectListener selectListener) {
        this.selectListener = selectListener;
        return this;
    }

    public StudioAdapter setActionListener(StudioActionListener actionListener) {
        this.actionListener = actionListener;
        return this;
    }

    /**
     * The returned type reaches createHolder, but createHolder ignores it and always inflates
     * item_studio.
     */
    @Override
    public int getItemViewType(int position) {
        EditItem item = items.get(position);
        Logger.log("btn_studio_delete ", "1111111 " + item.firstOfDay);
        if (item.firstOfDay) {
            return TYPE_WITH_HEADER;
        }
        return TYPE_WITHOUT_HEADER;
    }

    public StudioViewHolder createHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_studio, parent, false);
        return new StudioViewHolder(view);
    }

    public void bindViewHolder(final StudioViewHolder holder, final int position) {
        final EditItem item = items.get(position);
        // The header is set to GONE rather than left alone because a recycled holder may still
        // show the header of a previous first-of-day item.
        if (item.firstOfDay) {
            holder.headerText.setText(item.dayLabel);
            holder.headerText.setVisibility(View.VISIBLE);
        } else {
            holder.headerText.setVisibility(View.GONE);
        }
        ImageLoader.getInstance().displayImage("file:///" + item.getPath(), holder.studioImage);
        holder.nameText.setText(item.getTitle());
        // Integer division truncates, so a size of 2500 bytes shows as "2 KB" and anything under
        // 1024 bytes shows as "0 KB".
        holder.sizeText.setText(item.getSize() / 1024 + " KB");
        holder.dateText.setText(item.dayLabel);
        // Both branches call animateSelection, which reads isChecked itself to choose the flip
        // direction.
        if (item.isChecked()) {
            animateSelection(item, holder);
            Logger.log("cccc = 1" + ", position = " + position);
        } else {
            animateSelection(item, holder);
            Logger.log("cccc = 2" + ", position = " + position);
        }
        // Toggles the checked flag and animates right away, without a notify call, so the row
        // changes without a rebind.
        holder.flipButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (actionListener != null) {
                    actionListener.onItemClick(item);
                }
                item.setChecked(!item.isChecked());
                animateSelection(item, holder);
            }
        });
        holder.itemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The click that follows a long press is ignored
                if (!checkOnClick) {
                    if (selectListener != null) {
                        selectListener.onItemSelect(position);
                    }
                    checkOnClick = true;
                } else {
                    checkOnClick = false;
                    Logger.log("mCheckOnClick", "" + checkOnClick);
                }
            }
        });
        // Returning false leaves the long press unconsumed, so Android still delivers a click when
        // the finger lifts. Setting checkOnClick here makes that click only reset the flag.
        holder.itemLayout.setOnLongClickListener(new View.OnLongClickListener() {

            @Override
            public boolean onLongClick(View v) {
                checkOnClick = true;
                if (actionListener != null) {
                    actionListener.onItemLongPress(item);
                }
                item.setChecked(!item.isChecked());
                animateSelection(item, holder);
                return false;
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Inflates a new pair of AnimatorSets on each call. When the item is checked, the thumbnail
     * flips out and the choose image flips in; when unchecked, the targets swap. The two sets
     * start together.
     */
    private void animateSelection(EditItem item, StudioViewHolder holder) {
        AnimatorSet leftOut = (AnimatorSet) AnimatorInflater.loadAnimator(context.getApplicationContext(), R.animator.card_flip_left_out);
        AnimatorSet rightIn = (AnimatorSet) AnimatorInflater.loadAnimator(context.getApplicationContext(), R.animator.card_flip_right_in);
        if (item.isChecked()) {
            leftOut.setTarget(holder.studioImage);
            rightIn.setTarget(holder.chooseImage);
            leftOut.start();
            rightIn.start();
        } else {
            leftOut.setTarget(holder.chooseImage);
            rightIn.setTarget(holder.studioImage);
            leftOut.start();
            rightIn.start();
        }
    }

    /**
     * Looks up every child view once by id so binding does not repeat the lookups.
     */
    public class StudioViewHolder extends RecyclerView.ViewHolder {
        CircleImageView chooseImage;
        CircleImageView studioImage;
        TextView nameText;
        TextView sizeText;
        TextView dateText;
        RelativeLayout flipButton;
        LinearLayoutCompat itemLayout;
        TextView headerText;

        public StudioViewHolder(View itemView) {
            super(itemView);
            chooseImage = (CircleImageView) itemView.findViewById(com.dawn.auroral.effect.R.id.img_choose);
            studioImage = (CircleImageView) itemView.findViewById(com.dawn.auroral.effect.R.id.img_studio);
            nameText = (TextView) itemView.findViewById(com.dawn.auroral.effect.R.id.tv_name);
            sizeText = (TextView) itemView.findViewById(com.dawn.auroral.effect.R.id.tv_size);
            dateText = (TextView) itemView.findViewById(com.dawn.auroral.effect.R.id.tv_date);
            flipButton = (RelativeLayout) itemView.findViewById(com.dawn.auroral.effect.R.id.btn_flip);
            itemLayout = (LinearLayoutCompat) itemView.findViewById(com.dawn.auroral.effect.R.id.btn_item_studio);
            headerText = (TextView) itemView.findViewById(com.dawn.auroral.effect.R.id.header_tv);
        }

    }

}
