/*
 * Hosts the frame picker: a horizontal RecyclerView using FrameAdapter and a save button. The base
 * class runs initViews from onViewCreated to find the views, then this class builds the adapter,
 * so the recycler is set before it is used. Frame taps go directly to the listener passed in; the
 * save button swaps to its pressed icon, then after a short delay restores it and calls onDone.
 */
package dallavan.com.lib_scrapbook.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import dallavan.com.lib_scrapbook.R;
import dallavan.com.lib_scrapbook.adapter.FrameAdapter;

import java.util.ArrayList;
import java.util.List;

public class FrameFragment extends ScrapbookFragment implements View.OnClickListener {
    private RecyclerView recycler;
    private FrameAdapter.OnFrameSelectListener selectionListener;
    private OnFrameDoneListener doneListener;
    private FrameAdapter adapter;
    private List<String> items = new ArrayList<>();
    private ImageView exitView;
    private Handler handler;

    /**
     * Listeners and the frame list are stored as fields on the new instance; extras go into the
     * arguments Bundle.
     */
    public static FrameFragment newInstance(Bundle extras, OnFrameDoneListener doneListener, FrameAdapter.OnFrameSelectListener selectionListener, List<String> frameList) {

        FrameFragment fragment = new FrameFragment();
        fragment.selectionListener = selectionListener;
        fragment.items = frameList;
        fragment.doneListener = doneListener;
        fragment.setArguments(extras);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_frame, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Has to come after the super call, because recycler is assigned in initViews, which the
        // base onViewCreated invokes.
        setupRecycler();
    }

    private void setupRecycler() {
        LinearLayoutManager manager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        recycler.setLayoutManager(manager);

        // Passing the selection listener into the adapter means frame taps skip this fragment and
        // reach the caller directly.
        adapter = new FrameAdapter(getActivity(), items).setSelectionListener(selectionListener);
        recycler.setAdapter(adapter);
    }

    @Override
    protected void initViews() {
        recycler = (RecyclerView) findView(R.id.recycler_frame);
        exitView = (ImageView) findView(R.id.btn_exit_frame);
        // exitView is the only view registered with this fragment, so onClick does not check ids.
        exitView.setOnClickListener(this);
    }

    @Override
    public void onReady() {

    }

    @Override
    public void onClick(View view) {
        handler = new Handler();

        exitView.setImageResource(R.drawable.ic_save_press);
        // A 100 ms delay lets the pressed icon show before it is reset and the done listener is
        // called.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                exitView.setImageResource(R.drawable.ic_save);
                if (doneListener != null) {
                    doneListener.onDone();
                }
            }
        }, 100);
    }

    public interface OnFrameDoneListener {
        void onDone();
    }

}
