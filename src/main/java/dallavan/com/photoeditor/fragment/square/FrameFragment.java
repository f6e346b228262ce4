/*
 * Shows the square editor's frame choices in a horizontal list, with a close button. A tap on a
 * frame goes through FrameAdapter to the item listener given at creation. The close button calls
 * the panel listener's onPanelDone.
 */
package dallavan.com.photoeditor.fragment.square;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dawn.auroral.effect.R;

import java.util.ArrayList;

import dallavan.com.lib_scrapbook.AssetRegistry;
import dallavan.com.photoeditor.adapter.option.FrameAdapter;

// The square's frame panel: the frames of AssetRegistry "square_frame" in a row, and a close button
public class FrameFragment extends Fragment implements View.OnClickListener {
    private FrameAdapter.FrameItemListener itemListener;
    private FrameListener listener;

    public interface FrameListener {
        void onPanelDone();
    }

    /**
     * Both listeners are kept in fields, not in the arguments.
     */
    public static FrameFragment newInstance(FrameAdapter.FrameItemListener itemListener, FrameListener listener) {
        FrameFragment fragment = new FrameFragment();
        fragment.itemListener = itemListener;
        fragment.listener = listener;
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fm_square_frame, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recycler_square_frame);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        // The registry list is copied into a new ArrayList for the adapter. If the registry holds
        // no entry under this key, the copy constructor throws NullPointerException.
        ArrayList<String> frames = new ArrayList<>(AssetRegistry.assetLists.get(AssetRegistry.squareFrameKey));
        recyclerView.setAdapter(new FrameAdapter(getActivity(), frames).setOnFrameItemListener(itemListener));
        view.findViewById(R.id.btn_exit_square_frame).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Only the exit button is registered with this fragment, so any click here ends the panel.
        listener.onPanelDone();
    }
}
