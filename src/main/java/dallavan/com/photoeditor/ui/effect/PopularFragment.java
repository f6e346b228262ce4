/*
 * Shows a horizontal strip of popular items from AppConfig and forwards picks and the close action
 * to one fragment. newInstance records that fragment as the target, and onCreate reads it back
 * both as the item listener handed to PopularAdapter and as the PopularListener told when the exit
 * button is pressed.
 */
package dallavan.com.photoeditor.ui.effect;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import dallavan.com.photoeditor.adapter.option.PopularAdapter;
import dallavan.com.photoeditor.util.AppConfig;

import com.dawn.auroral.effect.R;

public class PopularFragment extends Fragment implements View.OnClickListener {

    private PopularAdapter.PopularItemListener itemListener;
    private PopularListener listener;
    private RecyclerView recyclerView;

    public static PopularFragment newInstance(PopularAdapter.PopularItemListener itemListener, PopularListener listener) {
        PopularFragment fragment = new PopularFragment();
        // the square is both listeners: its target fragment, which a recreated panel finds again
        fragment.setTargetFragment((Fragment) listener, 0);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both casts need the target fragment to implement both interfaces; a target of another
        // type throws ClassCastException here.
        itemListener = (PopularAdapter.PopularItemListener) getTargetFragment();
        listener = (PopularListener) getTargetFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fm_popular, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Fills AppConfig.popularItems before setupRecycler hands that list to the adapter.
        AppConfig.initPopularItems();
        bindViews();
        setupRecycler();
    }

    private void bindViews() {
        recyclerView = (RecyclerView) getView().findViewById(R.id.recycler_popular);
        getView().findViewById(R.id.btn_exit_popular).setOnClickListener(this);
    }

    private void setupRecycler() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        PopularAdapter adapter = new PopularAdapter(getActivity(), AppConfig.popularItems)
                .setOnPopularItemListener(itemListener);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onClick(View v) {
        // Only the exit button is registered with this listener, so every click here closes the
        // panel.
        if (listener != null) {
            listener.onPanelClosed();
        }
    }

    public interface PopularListener {
        void onPanelClosed();
    }

}
