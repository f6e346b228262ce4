/*
 * Supplies the filter strip's rows to ExpandableAdapter: FilterGroup parents are shown as asset
 * thumbnails and FilterItem children with their filter icons. The base create and bind callbacks
 * forward to typed methods, casting to this file's holders and models. Child taps go to
 * OnItemClickListener with the holder's current group and child positions.
 */
package dallavan.com.lib_filter.filter.adapter.horizontal;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import dallavan.com.lib_filter.R;
import dallavan.com.lib_filter.filter.expandable.ChildViewHolder;
import dallavan.com.lib_filter.filter.expandable.ExpandableAdapter;
import dallavan.com.lib_filter.filter.expandable.ParentViewHolder;
import dallavan.com.lib_filter.filter.expandable.model.ParentItem;
import dallavan.com.lib_filter.filter.gpu.FilterRes;
import dallavan.com.lib_filter.filter.model.FilterGroup;
import dallavan.com.lib_filter.filter.model.FilterItem;

import java.util.ArrayList;
import java.util.List;

public class HorizontalFilterAdapter
        extends ExpandableAdapter {

    private Context context;
    private LayoutInflater inflater;
    private OnItemClickListener itemClickListener;

    private ArrayList<FilterRes> filters = new ArrayList<>();

    private int highlightColor;

    private int selectedIndex = -1;

    public HorizontalFilterAdapter(Context context,
                                   @NonNull List<FilterGroup> groups,
                                   ArrayList<FilterRes> filters) {
        super(groups);
        this.context = context;
        this.filters = filters;

        highlightColor = Color.rgb(0, 235, 232);

        inflater = LayoutInflater.from(context);
    }

    /**
     * Returns the adapter so the call can be chained after the constructor, as FilterFragment
     * does.
     */
    public HorizontalFilterAdapter setOnItemClickListener(OnItemClickListener listener) {
        itemClickListener = listener;
        return this;
    }

    // Base adapter callbacks forward to the typed methods below
    @Override
    public void onBindChildViewHolder(@NonNull ChildViewHolder holder, int groupPosition,
                                      int childIndex, @NonNull Object child) {
        // The holder cast holds because onCreateChildViewHolder only makes
        // HorizontalChildViewHolder; the child cast relies on every group's items being
        // FilterItem.
        bindChildViewHolder((HorizontalChildViewHolder) holder, groupPosition, childIndex, (FilterItem) child);
    }

    @Override
    public void onBindParentViewHolder(@NonNull ParentViewHolder holder, int groupPosition,
                                       @NonNull ParentItem group) {
        bindParentViewHolder((HorizontalParentViewHolder) holder, groupPosition, (FilterGroup) group);
    }

    @Override
    @NonNull
    public ChildViewHolder onCreateChildViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createChildViewHolder(parent, viewType);
    }

    @Override
    @NonNull
    public ParentViewHolder onCreateParentViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createParentViewHolder(parent, viewType);
    }

    @NonNull
    public HorizontalParentViewHolder createParentViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Not attached to the parent; RecyclerView attaches the holder's view itself.
        View view = inflater.inflate(R.layout.filter_parent_horizontal, parent, false);
        return new HorizontalParentViewHolder(view);
    }

    @NonNull
    public HorizontalChildViewHolder createChildViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.filter_child_horizontal, parent, false);
        return new HorizontalChildViewHolder(view);
    }

    /**
     * Only the group icon is bound; expansion is handled inside the parent holder.
     */
    public void bindParentViewHolder(@NonNull HorizontalParentViewHolder holder, final int groupPosition, @NonNull FilterGroup group) {
        holder.loadAssetThumbnail(group.getIconPath());
    }

    public void bindChildViewHolder(@NonNull final HorizontalChildViewHolder holder,
                                    final int groupPosition, int childIndex, @NonNull FilterItem child) {
        // Starts the icon load; the listener set below replaces any earlier one on the recycled
        // view.
        holder.loadIcon(child.getFilterRes());

        holder.filteredImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                if (itemClickListener != null) {
                    try {
                        // Positions are read from the holder at tap time rather than from the
                        // bound groupPosition and childIndex, so a holder moved by expansion or
                        // collapse reports where it is now. An ArrayIndexOutOfBoundsException from
                        // the lookup or the listener is printed and the tap dropped.
                        itemClickListener.onItemClick(holder.getGroupPosition(), holder.getChildPosition());
                    } catch (ArrayIndexOutOfBoundsException e) {
                        e.printStackTrace();
                    }
                }

            }
        });
    }

    /**
     * Interface for callback to be invoked when item is selected
     */
    public interface OnItemClickListener {
        /**
         * filterIndex is the child's position within its group.
         */
        void onItemClick(int groupIndex, int filterIndex);
    }
}
