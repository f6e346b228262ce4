package dallavan.com.lib_filter.filter.expandable;

import android.view.View;

// A child row of an ExpandableAdapter; knows its group and its place in that group.
public class ChildViewHolder<C> extends com.bignerdranch.expandablerecyclerview.ChildViewHolder<C> {

    public ChildViewHolder(View itemView) {
        super(itemView);
    }

    /**
     * The index of the owning group among the groups, as the library counts parents.
     */
    public int getGroupPosition() {
        return getParentAdapterPosition();
    }

    /**
     * The index of this child within its group's children.
     */
    public int getChildPosition() {
        return getChildAdapterPosition();
    }
}
