/*
 * Shows a horizontal picker of square backgrounds and swaps its contents when a background
 * category is tapped. The first list comes from AppConfig.squareBgItems; the SquareBgAdapter
 * reports category taps to onBgClicked here and item selections to the caller's select listener.
 * Position 0 switches the strip to a PatternAdapter, positions 1 through 12 load the matching
 * asset list from AssetRegistry, and any other position shows an empty list. The exit button tells
 * the caller through SquareBgListener.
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

import dallavan.com.lib_scrapbook.AssetRegistry;
import dallavan.com.photoeditor.adapter.option.PatternAdapter;
import dallavan.com.photoeditor.adapter.option.SquareBgAdapter;
import dallavan.com.photoeditor.util.AppConfig;
import dallavan.com.photoeditor.util.Logger;

import com.dawn.auroral.effect.R;

import java.util.ArrayList;
import java.util.List;

public class SquareBgFragment extends Fragment implements View.OnClickListener, SquareBgAdapter.SquareBgClickListener {

    private SquareBgAdapter.SquareBgSelectListener itemListener;
    private SquareBgListener exitListener;
    private RecyclerView recyclerView;
    private PatternAdapter.PatternClickListener patternListener;
    /**
     * Public and set true by every category tap; nothing in this class clears it.
     */
    public boolean itemClicked=false;

    /**
     * The three listeners live only in fields, so an instance the framework recreates from its
     * empty constructor has them null; onClick checks exitListener, but the adapters receive
     * whatever is stored.
     */
    public static SquareBgFragment newInstance(SquareBgAdapter.SquareBgSelectListener itemListener, SquareBgListener listener, PatternAdapter.PatternClickListener patternListener) {
        SquareBgFragment fragment = new SquareBgFragment();
        fragment.itemListener = itemListener;
        fragment.exitListener = listener;
        fragment.patternListener = patternListener;
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fm_square_bg, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Fills AppConfig.squareBgItems before setItems reads it; true marks this as the top-level
        // list.
        AppConfig.initSquareBgItems();
        bindViews();
        setItems(AppConfig.squareBgItems,true);
    }

    private void bindViews() {
        recyclerView = (RecyclerView) getView().findViewById(R.id.recycler_square_bg);
        getView().findViewById(R.id.btn_exit_sbg).setOnClickListener(this);
    }


    /**
     * Builds a new layout manager and a new adapter on every call, so the strip starts again at
     * its first item. isInner is true for the top-level list from AppConfig and false for the
     * lists built in onBgClicked; the adapter gets this fragment for category taps and
     * itemListener for picks.
     */
    public void setItems(ArrayList<String> listItems, boolean isInner) {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        SquareBgAdapter adapter = new SquareBgAdapter(getActivity(), listItems, isInner)
                .setListeners(this, itemListener);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onBgClicked(int position) {
        Logger.log("onItemSBgClick "+position);
        itemClicked = true;
        RecyclerView.LayoutManager layoutManager;
        // listTexture is replaced by the registry's list in each numbered case; listAssets is the
        // ArrayList copy that setItems takes as its parameter type.
        List<String> listTexture=new ArrayList<>();
        ArrayList<String> listAssets=new ArrayList<>();
        switch (position) {
            case 0:
                Logger.log("onItemSBgClick ");
                layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
                recyclerView.setLayoutManager(layoutManager);
                // Position 0 leaves the asset lists alone and shows patterns, whose clicks go
                // straight to patternListener rather than back through this fragment.
                PatternAdapter adapter = new PatternAdapter(getActivity())
                        .setPatternListener(patternListener);
                recyclerView.setAdapter(adapter);
                break;
            case 1:
                listTexture.clear();
                listAssets.clear();
                // The key is "pattern" plus the position, so position 1 reads "pattern1"; the same
                // shape repeats for positions 2 through 12.
                listTexture = AssetRegistry.assetLists.get("pattern1");
                // Copies entry by entry into listAssets so setItems gets an ArrayList whatever
                // List type the registry holds.
                for (int i=0;i<listTexture.size();i++){
                    listAssets.add(listTexture.get(i));
                }
                setItems(listAssets,false);
                break;
            case 2:
                listTexture.clear();
                listAssets.clear();
                listTexture = AssetRegistry.assetLists.get("pattern2");
                for (int i=0;i<listTexture.size();i++){
                    listAssets.add(listTexture.get(i));
                }
                setItems(listAssets,false);
                break;
            case 3:
                listTexture.clear();
                listAssets.clear();
                listTexture = AssetRegistry.assetLists.get("pattern3");
                for (int i=0;i<listTexture.size();i++){
                    listAssets.add(listTexture.get(i));
                }
                setItems(listAssets,false);
                break;
            case 4:
                listTexture.clear();
                listAssets.clear();
                listTexture = AssetRegistry.assetLists.get("pattern4");
                for (int i=0;i<listTexture.size();i++){
                    listAssets.add(listTexture.get(i));
                }
                setItems(listAssets,false);
                break;
            case 5:
                listTexture.clear();
                listAssets.clear();
                listTexture = AssetRegistry.assetLists.get("pattern5");
                for (int i=0;i<listTexture.size();i++){
                    listAssets.add(listTexture.get(i));
                }
                setItems(listAssets,false);
                break;
            case 6:
                listTexture.clear();
                listAssets.clear();
                listTexture = AssetRegistry.assetLists.get("pattern6");
                for (int i=0;i<listTexture.size();i++){
                    listAssets.add(listTexture.get(i));
                }
                setItems(listAssets,false);
                break;
            case 7:
                listTexture.clear();
                listAssets.clear();
                listTexture = AssetRegistry.assetLists.get("pattern7");
                for (int i=0;i<listTexture.size();i++){
                    listAssets.add(listTexture.get(i));
                }
                setItems(listAssets,false);
                break;
            case 8:
                listTexture.clear();
                listAssets.clear();
                listTexture = AssetRegistry.assetLists.get("pattern8");
                for (int i=0;i<listTexture.size();i++){
                    listAssets.add(listTexture.get(i));
                    // Position 8 also logs each copied entry.
                    Logger.log("888888 "+listAssets.get(i));
                }
                setItems(listAssets,false);
                break;
            case 9:
                listTexture.clear();
                listAssets.clear();
                listTexture = AssetRegistry.assetLists.get("pattern9");
                for (int i=0;i<listTexture.size();i++){
                    listAssets.add(listTexture.get(i));
                }
                setItems(listAssets,false);
                break;
            case 10:
                listTexture.clear();
                listAssets.clear();
                listTexture = AssetRegistry.assetLists.get("pattern10");
                for (int i=0;i<listTexture.size();i++){
                    listAssets.add(listTexture.get(i));
                }
                setItems(listAssets,false);
                break;
            case 11:
                listTexture.clear();
                listAssets.clear();
                listTexture = AssetRegistry.assetLists.get("pattern11");
                for (int i=0;i<listTexture.size();i++){
                    listAssets.add(listTexture.get(i));
                }
                setItems(listAssets,false);
                break;
            case 12:
                listTexture.clear();
                listAssets.clear();
                listTexture = AssetRegistry.assetLists.get("pattern12");
                for (int i=0;i<listTexture.size();i++){
                    listAssets.add(listTexture.get(i));
                }
                setItems(listAssets,false);
                break;
            default:
                // Any position outside 0 through 12 passes the still-empty listAssets, leaving an
                // empty strip.
                setItems(listAssets,false);
                break;
        }
    }

    @Override
    public void onClick(View v) {
        // Only the exit button is wired to this listener; any other id falls through with no
        // effect.
        switch (v.getId()) {
            case R.id.btn_exit_sbg:
                if (exitListener != null) {
                    exitListener.onBgClose();
                }
                break;
        }
    }

    public interface SquareBgListener {
        void onBgClose();
    }
}
