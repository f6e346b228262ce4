/*
 * Hosts the background picker: a horizontal RecyclerView backed by BackgroundAdapter plus a save
 * button. The base class calls initViews from onViewCreated, which finds the views, and only then
 * does this class build the adapter, so the recycler exists before it is used. Selections go
 * straight to the listener passed in; pressing save briefly shows the pressed icon and then
 * reports completion.
 */
package dallavan.com.lib_scrapbook.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import dallavan.com.lib_scrapbook.R;
import dallavan.com.lib_scrapbook.adapter.BackgroundAdapter;

import java.util.ArrayList;
import java.util.List;

public class BgFragment extends ScrapbookFragment {
    private List<String> items = new ArrayList<>();
    private BackgroundAdapter adapter;
    private OnBgDoneListener doneListener;
    private BackgroundAdapter.OnItemSelectListener selectionListener;
    private RecyclerView recycler;
    private ImageView exitView;
    private Handler handler;

    /**
     * The list and both listeners are stored directly on the instance; only extras go into the
     * arguments Bundle.
     */
    public static BgFragment newInstance(Bundle extras, ArrayList<String> bgItems, OnBgDoneListener doneListener, BackgroundAdapter.OnItemSelectListener selectionListener) {

        BgFragment fragment = new BgFragment();
        fragment.items = bgItems;
        fragment.doneListener = doneListener;
        fragment.selectionListener = selectionListener;
        fragment.setArguments(extras);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_bg, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Must follow the super call, since the base onViewCreated runs initViews, which assigns
        // recycler.
        setupRecycler();
    }

    private void setupRecycler() {
        LinearLayoutManager manager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        recycler.setLayoutManager(manager);
        Log.d("initRecyclerView ",  "" + items.size());
        // The selection listener is handed to the adapter, so taps on background thumbnails reach
        // the caller without passing through this fragment.
        adapter = new BackgroundAdapter(getActivity(), items).setSelectionListener(selectionListener);
        recycler.setAdapter(adapter);
    }

    @Override
    protected void initViews() {
        recycler = (RecyclerView) getView().findViewById(R.id.recycler_bg);
        // The click listener goes on btn_exit_bg, while the pressed and normal icons are swapped
        // on the separate img_exit_bg view.
        findView(R.id.btn_exit_bg).setOnClickListener(this);
        exitView = (ImageView) findView(R.id.img_exit_bg);
    }

    @Override
    public void onReady() {

    }

    @Override
    public void onClick(View view) {
        // A fresh Handler is created on each click; it binds to the calling thread's looper, which
        // for a click is the main thread.
        handler = new Handler();
        if (view.getId() == R.id.btn_exit_bg) {
            exitView.setImageResource(R.drawable.ic_save_press);
            // The 100 ms delay keeps the pressed icon visible before it is restored and onBgDone
            // runs.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    exitView.setImageResource(R.drawable.ic_save);
                    if (doneListener != null) {
                        doneListener.onBgDone();
                    }
                }
            }, 100);
        }
    }

    public interface OnBgDoneListener {
        void onBgDone();
    }

}
