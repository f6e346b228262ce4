/*
 * Each of three library hooks is routed through a public method with its own name: setExpanded to
 * setExpandedState, onExpansionToggled to onExpandToggled, and shouldItemViewClickToggleExpansion
 * to togglesOnItemClick. Each of these calls the library's base version, so a subclass that
 * overrides a new name changes the library's behaviour.
 */
package dallavan.com.lib_filter.filter.expandable;

import android.view.View;

import dallavan.com.lib_filter.filter.expandable.model.ParentItem;

// A group row of an ExpandableAdapter: expandView() / collapseView() unfold and fold its children.
public class ParentViewHolder<P extends ParentItem<C>, C>
        extends com.bignerdranch.expandablerecyclerview.ParentViewHolder<P, C> {

    public ParentViewHolder(View itemView) {
        super(itemView);
    }

    public void setExpandedState(boolean expanded) {
        super.setExpanded(expanded);
    }

    @Override
    public void setExpanded(boolean expanded) {
        setExpandedState(expanded);
    }

    public void onExpandToggled(boolean expanded) {
        super.onExpansionToggled(expanded);
    }

    @Override
    public void onExpansionToggled(boolean expanded) {
        onExpandToggled(expanded);
    }

    public boolean togglesOnItemClick() {
        return super.shouldItemViewClickToggleExpansion();
    }

    @Override
    public boolean shouldItemViewClickToggleExpansion() {
        return togglesOnItemClick();
    }
}
