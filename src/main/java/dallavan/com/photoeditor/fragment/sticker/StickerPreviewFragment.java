/*
 * Shows one category's sticker paths in a four-column grid and, on a tap, passes the chosen path
 * to the picking listener. The list travels in the arguments and the listener as the target
 * fragment. That way onCreate reads both back, including after the fragment is recreated.
 */
package dallavan.com.photoeditor.fragment.sticker;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dawn.auroral.effect.R;

import java.util.ArrayList;

import dallavan.com.photoeditor.adapter.StickerAdapter;
import dallavan.com.photoeditor.adapter.sticker.StickerPickerDialog;

// The stickers of one category in a grid; a tap hands the sticker's asset path to the listener
public class StickerPreviewFragment extends Fragment implements StickerAdapter.OnStickerClickListener {
    private static final int COLUMNS = 4;
    private ArrayList<String> stickers;
    private StickerPickerDialog.StickerPickListener listener;

    public static StickerPreviewFragment newInstance(Bundle arguments, ArrayList<String> stickers,
                                                     StickerPickerDialog.StickerPickListener listener) {
        StickerPreviewFragment fragment = new StickerPreviewFragment();
        // A null bundle is replaced, so the sticker list always has a bundle to go into.
        if (arguments == null) {
            arguments = new Bundle();
        }
        arguments.putStringArrayList("stickers", stickers);
        // The listener must be a Fragment: it is cast to Fragment here and back to
        // StickerPickListener in onCreate.
        fragment.setTargetFragment((Fragment) listener, 0);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The arguments are read in onCreate, before onViewCreated hands the stickers to the
        // adapter.
        stickers = getArguments().getStringArrayList("stickers");
        listener = (StickerPickerDialog.StickerPickListener) getTargetFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fm_sticker_preview, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        RecyclerView grid = (RecyclerView) view.findViewById(R.id.sticker_preview_grid);
        grid.setLayoutManager(new GridLayoutManager(getContext(), COLUMNS));
        grid.setAdapter(new StickerAdapter(getActivity(), stickers).setOnStickerClickListener(this));
    }

    @Override
    public void onStickerClick(int position) {
        // position indexes the same list the adapter was given.
        listener.onStickerSelected(stickers.get(position));
    }
}
