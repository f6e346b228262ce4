/*
 * This fragment listens for group clicks itself but never sees sticker taps: the icon listener
 * from newInstance passes straight through to each ImageFragment it opens. The exit button is
 * handled in onClick.
 */
package dallavan.com.lib_scrapbook.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import dallavan.com.lib_scrapbook.AssetRegistry;
import dallavan.com.lib_scrapbook.R;
import dallavan.com.lib_scrapbook.adapter.IconAdapter;
import dallavan.com.lib_scrapbook.adapter.StickerAdapter;

import java.util.ArrayList;

// The sticker panel of the free collage: a row of sticker groups; a group opens its stickers in a grid
// over the canvas (ImageFragment, in content_main_free).
public class StickerFragment extends ScrapbookFragment implements StickerAdapter.OnStickerClickListener {
    /**
     * Icons of the groups, one per row entry; their order decides which group each position opens.
     */
    private ArrayList<String> icons;
    private OnStickerDoneListener doneListener;
    private IconAdapter.OnIconClickListener iconListener;
    private RecyclerView recycler;

    public static StickerFragment newInstance(Bundle extras, ArrayList<String> icons, OnStickerDoneListener doneListener, IconAdapter.OnIconClickListener iconListener) {
        StickerFragment fragment = new StickerFragment();
        fragment.icons = icons;
        fragment.doneListener = doneListener;
        fragment.iconListener = iconListener;
        fragment.setArguments(extras);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_sticker, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        recycler.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        // recycler comes from initViews, which must have run first.
        recycler.setAdapter(new StickerAdapter(getActivity(), icons).setListener(this));
    }

    @Override
    protected void initViews() {
        recycler = (RecyclerView) findView(R.id.recycler_sticker);
        findView(R.id.btn_exit_sticker).setOnClickListener(this);
    }

    @Override
    public void onReady() {
    }

    @Override
    public void onStickerClick(int position) {
        // Groups are numbered from 1, so position 0 opens the list under stickerKey plus 1; the
        // list is copied, so ImageFragment does not hold the registry's own list, and a missing
        // key throws here.
        ArrayList<String> stickers = new ArrayList<>(AssetRegistry.assetLists.get(AssetRegistry.stickerKey + (position + 1)));
        // Added over content_main_free rather than replacing it, and put on the back stack, so
        // popping the back stack removes just the grid.
        getFragmentManager().beginTransaction()
                .add(R.id.content_main_free, ImageFragment.newInstance(stickers, iconListener))
                .addToBackStack("").commit();
    }

    @Override
    public void onClick(View view) {
        // The button is the only view this class registers, and with no listener set the click
        // does nothing.
        if (doneListener != null) {
            doneListener.restoreTopBar();
        }
    }

    public interface OnStickerDoneListener {
        void restoreTopBar();
    }
}
