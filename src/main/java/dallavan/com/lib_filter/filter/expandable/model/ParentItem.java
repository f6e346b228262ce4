package dallavan.com.lib_filter.filter.expandable.model;

import com.bignerdranch.expandablerecyclerview.model.Parent;

// A group row of an ExpandableAdapter: its children and whether it starts unfolded.
public interface ParentItem<C> extends Parent<C> {
}
