/*
 * Subclasses get an expandable group-and-child adapter built on the expandablerecyclerview
 * library. The four holder create and bind callbacks are declared abstract, so each subclass must
 * supply them. A local listener interface is bridged to the library's listener, and each expand or
 * collapse is forwarded with the group position unchanged.
 */
package dallavan.com.lib_filter.filter.expandable;

import android.view.ViewGroup;

import com.bignerdranch.expandablerecyclerview.ExpandableRecyclerAdapter;

import dallavan.com.lib_filter.filter.expandable.model.ParentItem;

import java.util.List;

// A RecyclerView adapter over groups and their children: one row per group, followed by the rows of
// its children while it is expanded.
public abstract class ExpandableAdapter<P extends ParentItem<C>, C, PVH extends ParentViewHolder, CVH extends ChildViewHolder>
        extends ExpandableRecyclerAdapter<P, C, PVH, CVH> {

    public ExpandableAdapter(List<P> groups) {
        super(groups);
    }

    @Override
    public abstract PVH onCreateParentViewHolder(ViewGroup parent, int viewType);

    @Override
    public abstract CVH onCreateChildViewHolder(ViewGroup parent, int viewType);

    @Override
    public abstract void onBindParentViewHolder(PVH holder, int groupPosition, P group);

    @Override
    public abstract void onBindChildViewHolder(CVH holder, int groupPosition, int childPosition, C child);

    public void setExpandCollapseListener(final ExpandCollapseListener listener) {
        super.setExpandCollapseListener(new ExpandableRecyclerAdapter.ExpandCollapseListener() {
            @Override
            public void onParentExpanded(int groupPosition) {
                // The wrapper calls listener without a null check, so passing null fails only
                // later, when a group is expanded or collapsed.
                listener.onGroupExpanded(groupPosition);
            }

            @Override
            public void onParentCollapsed(int groupPosition) {
                listener.onGroupCollapsed(groupPosition);
            }
        });
    }

    public interface ExpandCollapseListener {
        void onGroupExpanded(int groupPosition);

        void onGroupCollapsed(int groupPosition);
    }
}
