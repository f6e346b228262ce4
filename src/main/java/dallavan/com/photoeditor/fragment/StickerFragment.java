/*
 * Shows a horizontal list of sticker categories. Tapping one gathers that category's asset names
 * from AssetRegistry.assetLists and replaces the view named by containerId with a
 * StickerPreviewFragment for those names. The item list and container id travel in the fragment
 * arguments and the pick listener as the target fragment, so onCreate can restore all three after
 * recreation. The listener is not called here but handed on to the preview fragment.
 */
package dallavan.com.photoeditor.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import dallavan.com.lib_scrapbook.AssetRegistry;
import dallavan.com.photoeditor.adapter.StickerAdapter;
import dallavan.com.photoeditor.adapter.sticker.StickerPickerDialog;
import dallavan.com.photoeditor.fragment.sticker.StickerPreviewFragment;

import com.dawn.auroral.effect.R;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.List;

public class StickerFragment extends BaseFragment implements StickerAdapter.OnStickerClickListener {
    /**
     * Restored from the target fragment in onCreate and passed unchanged to each
     * StickerPreviewFragment.
     */
    private StickerPickerDialog.StickerPickListener listener;
    private RecyclerView recyclerView;
    private RelativeLayout bottomBar;
    /**
     * Category entries shown by the adapter; read from the arguments under items.
     */
    private ArrayList<String> items;
    /**
     * Id of the view whose content the preview fragment replaces; travels in the arguments under
     * the selected_index key.
     */
    private int containerId;
    private Bundle arguments;

    private AdView adView;

    public StickerFragment() {
        super();
    }

    /**
     * A null bundle is replaced by a new one; a supplied bundle is changed in place. The listener
     * must be a Fragment or the cast throws.
     */
    public static StickerFragment newInstance(
            Bundle arguments,
            ArrayList<String> items,
            StickerPickerDialog.StickerPickListener listener,
            int containerId) {
        StickerFragment fragment = new StickerFragment();
        if (arguments == null) {
            arguments = new Bundle();
        }
        arguments.putStringArrayList("items", items);
        arguments.putInt("selected_index", containerId);
        fragment.setTargetFragment((Fragment) listener, 0);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public void onReady() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        items = getArguments().getStringArrayList("items");
        containerId = getArguments().getInt("selected_index");
        // A missing target fragment leaves the listener null, and that null is passed on to the
        // preview.
        listener = (StickerPickerDialog.StickerPickListener) getTargetFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fm_sticker, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // initViews assigns recyclerView, which initList then configures.
        initViews();
        initList();
    }

    private void initList() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(layoutManager);

        StickerAdapter adapter = new StickerAdapter(getActivity(), items).setOnStickerClickListener(this);
        recyclerView.setAdapter(adapter);
    }

    private void initViews() {
        recyclerView = (RecyclerView)getView().findViewById(R.id.sticker_rview);
        bottomBar = (RelativeLayout)getView().findViewById(R.id.sticker_bottombar);
    }

    /**
     * bottomBar is assigned in initViews, so this works only after the view has been created.
     */
    public void hideBottomBar() {
        bottomBar.setVisibility(View.GONE);
    }

    @Override
    public void onStickerClick(int pos) {
        List<String> tempList = new ArrayList<>();
        ArrayList<String> list = new ArrayList<>();
        switch(pos + 1){
            case 1:
                tempList.clear();
                list.clear();
                for(String sticker : AssetRegistry.assetLists.get("sticker1"))
                    list.add(sticker);
                break;

            case 2:
                tempList.clear();
                list.clear();
                for(String sticker : AssetRegistry.assetLists.get("sticker2"))
                    list.add(sticker);
                break;

            case 3:
                tempList.clear();
                list.clear();
                for(String sticker : AssetRegistry.assetLists.get("sticker3"))
                    list.add(sticker);
                break;

            case 4:
                tempList.clear();
                list.clear();
                for(String sticker : AssetRegistry.assetLists.get("sticker4"))
                    list.add(sticker);
                break;

            case 5:
                tempList.clear();
                list.clear();
                for(String sticker : AssetRegistry.assetLists.get("sticker5"))
                    list.add(sticker);
                break;

            case 6:
                tempList.clear();
                list.clear();
                for(String sticker : AssetRegistry.assetLists.get("sticker6"))
                    list.add(sticker);
                break;

            case 7:
                tempList.clear();
                list.clear();
                for(String sticker : AssetRegistry.assetLists.get("sticker7"))
                    list.add(sticker);
                break;

            case 8:
                tempList.clear();
                list.clear();
                for(String sticker : AssetRegistry.assetLists.get("sticker8"))
                    list.add(sticker);
                break;

            case 9:
                tempList.clear();
                list.clear();
                for(String sticker : AssetRegistry.assetLists.get("sticker9"))
                    list.add(sticker);
                break;

            case 10:
                tempList.clear();
                list.clear();
                for(String sticker : AssetRegistry.assetLists.get("sticker10"))
                    list.add(sticker);
                break;

            case 11:
                tempList.clear();
                list.clear();
                for(String sticker : AssetRegistry.assetLists.get("sticker11"))
                    list.add(sticker);
                break;

            case 12:
                tempList.clear();
                list.clear();
                for(String sticker : AssetRegistry.assetLists.get("sticker12"))
                    list.add(sticker);
                break;
        }

        // Custom enter, exit and pop animations; adding to the back stack lets back return from
        // the preview to this category list.
        getFragmentManager().beginTransaction()
                .setCustomAnimations(
                        R.anim.menu_up,
                        R.anim.menu_down,
                        R.anim.menu_pop_enter,
                        R.anim.menu_pop_exit
                )
                .replace(containerId, StickerPreviewFragment.newInstance(null, list, listener))
                .addToBackStack(StickerPreviewFragment.class.getSimpleName()).commit();
    }
}
