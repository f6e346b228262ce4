/*
 * Lists the user's saved edits from the shared ImageOptions.images list and lets them be opened,
 * multi-selected, shared or deleted. loadItems refills that shared list from the content resolver
 * and builds a StudioAdapter over it; the adapter reports taps back through onItemClick,
 * onItemLongPress and the select listener. Selection lives in each EditItem's checked flag, while
 * selectedCount and allSelected mirror it to drive the title and the share, delete and select-all
 * buttons. Opening an item pushes a PreviewFragment whose result comes back to onActivityResult,
 * which clears the selection.
 */
package dallavan.com.photoeditor.fragment;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import dallavan.com.photoeditor.activity.FunctionActivity;
import dallavan.com.photoeditor.adapter.StudioAdapter;
import dallavan.com.photoeditor.helper.FileDeleter;
import dallavan.com.photoeditor.model.EditItem;
import dallavan.com.photoeditor.util.ImageOptions;
import dallavan.com.photoeditor.util.Logger;

import com.dawn.auroral.effect.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class StudioFragment extends BaseFragment implements View.OnClickListener, StudioAdapter.StudioActionListener {

    private RecyclerView recyclerView = null;
    private TextView titleView;
    private LinearLayoutCompat shareButton;
    private LinearLayoutCompat deleteButton;
    private LinearLayoutCompat selectAllButton;
    private LinearLayoutCompat createButton;
    private StudioAdapter adapter = null;
    private Menu menu;

    /**
     * Toggled by the select-all button; loadItems and every unchecking tap reset it to false, so
     * the next select-all press checks everything again.
     */
    private boolean allSelected;
    /**
     * Count of checked items kept by hand rather than recounted: item taps add or subtract one,
     * select-all sets it to the list size or zero, and loadItems and a confirmed delete set it to
     * zero.
     */
    private int selectedCount = 0;
    private AdView adView;

    public static StudioFragment newInstance() {
        return new StudioFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fm_studio, container, false);
        // Keeps the soft keyboard hidden whenever this window gets focus.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        setHasOptionsMenu(true);
        initAds(view);
        // Binding must happen here because onViewCreated, which runs after this returns, uses
        // titleView, and loadItems uses the buttons and the list.
        bindViews(view);
        return view;
    }

    private void bindViews(View view) {
        recyclerView = (RecyclerView) view.findViewById(R.id.rc_studio);
        createButton = (LinearLayoutCompat) view.findViewById(R.id.btn_create_new);
        shareButton = view.findViewById(R.id.btn_studio_share);
        deleteButton = view.findViewById(R.id.btn_studio_delete);
        selectAllButton = view.findViewById(R.id.btn_studio_select_all);
        titleView = view.findViewById(R.id.tv_studio);
        view.findViewById(R.id.btn_studio_exit).setOnClickListener(this);
        createButton.setOnClickListener(this);
        shareButton.setOnClickListener(this);
        deleteButton.setOnClickListener(this);
        selectAllButton.setOnClickListener(this);
    }

    private void initAds(View view) {
        adView = (AdView) view.findViewById(R.id.studio_adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }

    @Override
    public void onDestroyView() {
        // Releases the ad view that initAds created, before the view hierarchy is torn down.
        adView.destroy();
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        titleView.setText(getString(R.string.my_studio));
        // Runs each time the view is rebuilt, for example on return from the preview on the back
        // stack, so the list is reloaded every time.
        loadItems();
    }

    @Override
    public void onReady() {

    }

    private void deleteSelected() {
        // Walks the shared list with an explicit iterator so checked entries can be removed during
        // the walk through iterator.remove. Every item, kept or not, has firstOfDay cleared; for a
        // checked item the file at its path is deleted through FileDeleter before the entry leaves
        // the list.
        for (Iterator<EditItem> iterator = ImageOptions.images.iterator(); iterator.hasNext(); ) {
            EditItem item = iterator.next();
            item.firstOfDay = false;
            if (item.isChecked()) {
                FileDeleter.delete(getActivity(), item.getPath());
                iterator.remove();
            }
        }
        Logger.log("size", "" + ImageOptions.images.size());
    }

    private void shareSelected() {
        // Collects a File for each checked item in list order; with nothing checked an empty list
        // is still passed to shareMultipleFiles.
        List<File> files = new ArrayList<>();
        for (int i = 0; i < ImageOptions.images.size(); i++) {
            if (ImageOptions.images.get(i).isChecked()) {
                files.add(new File(ImageOptions.images.get(i).getPath()));
            }
        }
        ImageOptions.shareMultipleFiles(files, getActivity());
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        // 69 is the request code handed to the preview screen
        if (requestCode == 69) {
            // Only an OK result clears every checked flag and restores the plain title, and the
            // adapter is refreshed to redraw the checkboxes. The empty check below runs for any
            // result code.
            if (resultCode == Activity.RESULT_OK) {
                for (int i = 0; i < ImageOptions.images.size(); i++) {
                    ImageOptions.images.get(i).setChecked(false);
                }
                titleView.setText(getString(R.string.my_studio));
                adapter.notifyDataSetChanged();
            }
            if (ImageOptions.images.isEmpty()) {
                createButton.setVisibility(View.VISIBLE);
            }
        }
    }

    private void loadItems() {
        // Refills ImageOptions.images before anything reads it, then zeroes the selection counters
        // to match a screen showing no selection.
        ImageOptions.loadImages(getActivity().getContentResolver());
        selectedCount = 0;
        allSelected = false;
        if (ImageOptions.images.isEmpty()) {
            createButton.setVisibility(View.VISIBLE);
            // An empty list gets no adapter at all; only the create button is shown.
            recyclerView.setAdapter(null);
        } else {
            createButton.setVisibility(View.GONE);
            // A new adapter is built on every reload over the same shared list, with this fragment
            // as its action listener.
            adapter = new StudioAdapter(getActivity(), ImageOptions.images).setActionListener(this);
            adapter.setSelectListener(new StudioAdapter.OnItemSelectListener() {
                @Override
                public void onItemSelect(int position) {
                    PreviewFragment fragment = PreviewFragment.newInstance(position);
                    // Request code 69 routes PreviewFragment's result back to onActivityResult
                    // here.
                    fragment.setTargetFragment(StudioFragment.this, 69);
                    // Replace plus addToBackStack means back returns here, recreating this view
                    // and reloading the list.
                    getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.container_main, fragment).addToBackStack("PreViewFragment").commit();
                }
            });
            recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
            recyclerView.setAdapter(adapter);
        }
    }

    private void showSelectionButtons() {
        shareButton.setVisibility(View.VISIBLE);
        deleteButton.setVisibility(View.VISIBLE);
        selectAllButton.setVisibility(View.VISIBLE);
    }

    private void hideSelectionButtons() {
        shareButton.setVisibility(View.GONE);
        deleteButton.setVisibility(View.GONE);
        selectAllButton.setVisibility(View.GONE);
    }

    @Override
    public void onItemLongPress(EditItem item) {
        // The item's checked flag is read as it stands when the adapter calls in: unchecked adds
        // one, checked subtracts one. Example: with two selected, a third is tapped, the count
        // becomes 3 and the title shows 3 items; unchecking those three brings it to 0, which
        // hides the action buttons.
        if (!item.isChecked()) {
            selectedCount++;
            showSelectionButtons();
            titleView.setText(getString(R.string.title_items, selectedCount));
        } else {
            selectedCount--;
            allSelected = false;
            if (selectedCount == 0) {
                hideSelectionButtons();
                titleView.setText(getString(R.string.my_studio));
            } else {
                showSelectionButtons();
                titleView.setText(getString(R.string.title_items, selectedCount));
            }
        }
    }

    @Override
    public void onItemClick(EditItem item) {
        // Same counting as onItemLongPress, so a tap and a long press change the selection
        // identically.
        if (!item.isChecked()) {
            selectedCount++;
            showSelectionButtons();
            titleView.setText(getString(R.string.title_items, selectedCount));
        } else {
            selectedCount--;
            allSelected = false;
            if (selectedCount == 0) {
                hideSelectionButtons();
                titleView.setText(getString(R.string.my_studio));
            } else {
                showSelectionButtons();
                titleView.setText(getString(R.string.title_items, selectedCount));
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_create_new:
                Intent intent = new Intent(getActivity(), FunctionActivity.class);
                // Passes an integer extra under key "0x00" with value 1 to FunctionActivity.
                intent.putExtra("0x00", 1);
                startActivity(intent);
                break;
            case R.id.btn_studio_delete:
                showAlertDialog(getString(R.string.Confirm), getString(R.string.delete_image), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Order matters: deleteSelected must run while the checked flags are still
                        // set, and loadItems then rebuilds the adapter over the shrunk list.
                        selectedCount = 0;
                        deleteSelected();
                        titleView.setText(getString(R.string.my_studio));
                        hideSelectionButtons();
                        loadItems();
                        Toast.makeText(getActivity(), getString(R.string.delete_photo_success), Toast.LENGTH_SHORT).show();
                        if (ImageOptions.images.isEmpty()) {
                            createButton.setVisibility(View.VISIBLE);
                        }
                    }
                }, getString(R.string.yes), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }, getString(R.string.no));
                break;
            case R.id.btn_studio_exit:
                // Any single checked item in the shared list is enough to count as an open
                // selection.
                boolean isSelected = false;
                for (int i = 0; i < ImageOptions.images.size(); i++) {
                    if (ImageOptions.images.get(i).isChecked()) {
                        isSelected = true;
                    }
                }
                // with a selection open, reload the studio instead of leaving
                if (isSelected) {
                    getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.container_main, new StudioFragment()).addToBackStack("StudioFragment").commit();
                } else {
                    getActivity().finish();
                }
                break;
            case R.id.btn_studio_select_all:
                // Each press flips the mode; inside the loop every item is checked or unchecked,
                // and the count and title follow. Example: with 5 items, a first press sets
                // selectedCount to 5 and shows 5 items, and a second sets it to 0, shows the
                // studio title and hides the buttons. An empty list flips the flag but changes
                // nothing else.
                allSelected = !allSelected;
                for (int i = 0; i < ImageOptions.images.size(); i++) {
                    if (allSelected) {
                        ImageOptions.images.get(i).setChecked(true);
                        selectedCount = ImageOptions.images.size();
                        titleView.setText(getString(R.string.title_items, ImageOptions.images.size()));
                    } else {
                        selectedCount = 0;
                        ImageOptions.images.get(i).setChecked(false);
                        titleView.setText(getString(R.string.my_studio));
                        hideSelectionButtons();
                    }
                }
                // One full refresh redraws every row's checkbox after the bulk change.
                adapter.notifyDataSetChanged();
                break;
            case R.id.btn_studio_share:
                shareSelected();
                break;
        }
    }

}
