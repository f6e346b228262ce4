/*
 * Fills a grid with the given icon paths through IconAdapter; it keeps no selection state and does
 * nothing in onReady.
 */
package dallavan.com.lib_scrapbook.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import dallavan.com.lib_scrapbook.R;
import dallavan.com.lib_scrapbook.adapter.IconAdapter;

import java.util.ArrayList;

// The stickers of one group in a grid; a tap hands the sticker's asset path to the listener.
public class ImageFragment extends ScrapbookFragment {
    private ArrayList<String> icons;
    private IconAdapter.OnIconClickListener listener;

    /**
     * The list and listener go into fields, not the arguments bundle, so only this factory sets
     * them up.
     */
    public static ImageFragment newInstance(ArrayList<String> icons, IconAdapter.OnIconClickListener listener) {
        ImageFragment fragment = new ImageFragment();
        fragment.icons = icons;
        fragment.listener = listener;
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is inflated without attaching it; the fragment manager adds it to the
        // container.
        return inflater.inflate(R.layout.fragment_image, container, false);
    }

    @Override
    protected void initViews() {
        ((GridView) findView(R.id.grid_image)).setAdapter(new IconAdapter(getActivity(), icons).setListener(listener));
    }

    @Override
    public void onReady() {
    }
}
