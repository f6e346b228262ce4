/*
 * Shows the given layout names in a horizontal list, forwards picks to the selection listener, and
 * calls the done listener from its one button. initViews looks up the list and the button;
 * onViewCreated then fills the list.
 */
package dallavan.com.lib_scrapbook.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import dallavan.com.lib_scrapbook.R;
import dallavan.com.lib_scrapbook.adapter.LayoutAdapter;

import java.util.List;

// The layout panel of the free collage: a row of the layouts for the photo count, and a done button.
public class LayoutFragment extends ScrapbookFragment {
    private OnLayoutDoneListener doneListener;
    private LayoutAdapter.OnLayoutSelectListener selectionListener;
    private List<String> items;
    private RecyclerView recycler;

    /**
     * The listeners and the layout list live in fields only; the extras bundle becomes the
     * fragment's arguments.
     */
    public static LayoutFragment newInstance(Bundle extras, OnLayoutDoneListener doneListener, LayoutAdapter.OnLayoutSelectListener selectionListener, List<String> layoutList) {
        LayoutFragment fragment = new LayoutFragment();
        fragment.doneListener = doneListener;
        fragment.selectionListener = selectionListener;
        fragment.items = layoutList;
        fragment.setArguments(extras);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_layout, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // recycler is assigned only in initViews, so initViews must have run before this point.
        recycler.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        recycler.setAdapter(new LayoutAdapter(getActivity(), items).setListener(selectionListener));
    }

    @Override
    protected void initViews() {
        recycler = (RecyclerView) findView(R.id.recycler_layout);
        // The fragment itself is the button's click listener, so onClick below handles it.
        findView(R.id.btn_exit_layout).setOnClickListener(this);
    }

    @Override
    public void onReady() {
    }

    @Override
    public void onClick(View view) {
        // The button is the only view this class registers, so onClick needs no view check; with
        // no listener set, the click does nothing.
        if (doneListener != null) {
            doneListener.onDismiss();
        }
    }

    public interface OnLayoutDoneListener {
        void onDismiss();
    }
}
