package dallavan.com.photoeditor.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import com.dawn.auroral.effect.R;
import com.yalantis.ucrop.UCrop;

import dallavan.com.lib_gallery.adapter.PhotoAdapter;
import dallavan.com.lib_gallery.listener.PhotoCallback;
import dallavan.com.lib_gallery.loader.PhotoLoader;
import dallavan.com.lib_gallery.model.PhotoModel;
import dallavan.com.lib_scrapbook.fragment.FreeFragment;
import dallavan.com.photoeditor.fragment.EditFragment;
import dallavan.com.photoeditor.fragment.EditorFragment;
import dallavan.com.photoeditor.fragment.SquareFragment;
import dallavan.com.photoeditor.fragment.StudioFragment;
import dallavan.com.photoeditor.util.save.SaveTask;

import java.util.ArrayList;
import java.util.List;

// Hosts the tools that the home screen starts; the int extra "0x00" says which one:
// 1 splash, 2 blur, 3 mirror, 4 square, 5 free collage (each after picking photos), 6 My Studio.
public class FunctionActivity extends BaseActivity implements PhotoCallback, FreeFragment.SaveListener {

    /**
     * Values of the "0x00" extra; 1 to 4 have no constants and go straight to EditorFragment.
     */
    public static final int MODE_FREE = 5;
    public static final int MODE_STUDIO = 6;

    private int mode;
    private RecyclerView.Adapter photoAdapter;
    private Spinner folderSpinner;
    private TextView doneButton;
    // the photos picked so far for the free collage
    private final ArrayList<String> pickedPaths = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_function);
        // Mode 0, the default, matches no tool: the picker shows, but openTool does nothing.
        mode = getIntent().getIntExtra("0x00", 0);
        if (mode == MODE_STUDIO) {
            // Only on first creation. After a re-creation the fragment manager restores
            // StudioFragment itself, and adding it again would stack a second one.
            if (savedInstanceState == null) {
                getSupportFragmentManager().beginTransaction()
                        .replace(R.id.container_main, StudioFragment.newInstance()).commit();
            }
            return;
        }
        findViewById(R.id.gallery_layout).setVisibility(View.VISIBLE);
        RecyclerView grid = (RecyclerView) findViewById(R.id.rc_gallery);
        grid.setLayoutManager(new GridLayoutManager(this, PhotoLoader.SPAN_COUNT));
        // The adapter shows PhotoLoader.displayedPhotos, and showFolder refills that same list in
        // place.
        photoAdapter = new PhotoAdapter(PhotoLoader.displayedPhotos, this);
        grid.setAdapter(photoAdapter);
        folderSpinner = (Spinner) findViewById(R.id.sp_folder);
        doneButton = (TextView) findViewById(R.id.btn_gallery_done);
        doneButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A copy, so later picks do not change the list the collage got. The button is
                // shown only after the first pick, so the list is never empty.
                openTool(new ArrayList<>(pickedPaths), mode);
            }
        });
        // scan the device's photos again each time the picker opens
        PhotoLoader.clearCache();
        PhotoLoader.loadPhotos(this, this);
    }

    @Override
    public void onFoldersLoaded(List<String> folderNames) {
        // All photos come first, at position 0, the item a new Spinner starts on.
        final List<String> folders = new ArrayList<>();
        folders.add(PhotoLoader.ALL_BUCKET);
        folders.addAll(folderNames);
        folderSpinner.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, folders));
        folderSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                showFolder(folders.get(position));
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        photoAdapter.notifyDataSetChanged();
    }

    private void showFolder(String folder) {
        // allPhotos is copied before the clear, so the refill still works if both names ever hold
        // the same list.
        List<PhotoModel> photos = PhotoLoader.ALL_BUCKET.equals(folder)
                ? new ArrayList<>(PhotoLoader.allPhotos) : PhotoLoader.photosByFolder.get(folder);
        PhotoLoader.displayedPhotos.clear();
        PhotoLoader.displayedPhotos.addAll(photos);
        photoAdapter.notifyDataSetChanged();
    }

    @Override
    public void onPhotoClick(PhotoModel model, View imageview) {
        // Other modes take one photo and open at once. In the free collage, tapping the same photo
        // twice adds it twice, and the count on the button includes both.
        if (mode != MODE_FREE) {
            ArrayList<String> paths = new ArrayList<>();
            paths.add(model.path);
            openTool(paths, mode);
        } else {
            // the free collage gathers several photos; "done" hands them on
            pickedPaths.add(model.path);
            doneButton.setVisibility(View.VISIBLE);
            doneButton.setText(getString(R.string.gallery_done, pickedPaths.size()));
        }
    }

    // The square editor and the free collage close their own panels on Back
    @Override
    public void onBackPressed() {
        // While a FreeFragment shows, Back only calls its onReady, and the activity's own back
        // handling is never reached.
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.container_main);
        if (fragment instanceof SquareFragment) {
            ((SquareFragment) fragment).onBackPressed();
        } else if (fragment instanceof FreeFragment) {
            ((FreeFragment) fragment).onReady();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Hands the picked photo(s) on to the tool of this mode, in container_main:
     * modes 1-4 open EditorFragment.newInstance(args), with "pick_image" = the photo and "photo_type" = the mode;
     * mode 5 opens lib_scrapbook's FreeFragment.newInstance(args, paths, this activity, whose onSaved saves with SaveTask).
     */
    public void openTool(ArrayList<String> paths, int mode) {
        // Needs at least one path; only the first one is used.
        if (mode >= 1 && mode <= 4) {
            Bundle args = new Bundle();
            args.putString("pick_image", paths.get(0));
            args.putInt("photo_type", mode);
            // on the back stack beneath its menus, whose back-stack ids EditorFragment counts from 1
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.container_main, EditorFragment.newInstance(args)).addToBackStack(null).commit();
        } else if (mode == MODE_FREE) {
            // No back-stack entry, so Back reaches the FreeFragment branch of onBackPressed
            // instead of popping back to the picker.
            getSupportFragmentManager().beginTransaction().replace(R.id.container_main,
                    FreeFragment.newInstance(new Bundle(), paths, this)).commit();
        }
    }

    // the free collage's save
    @Override
    public void onSaved(Bitmap bitmap) {
        new SaveTask(this, bitmap).execute();
    }

    // EditFragment's crop comes back here
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an EditFragment on top of container_main gets the crop; otherwise the result is
        // dropped.
        Fragment top = getSupportFragmentManager().findFragmentById(R.id.container_main);
        if (requestCode == UCrop.REQUEST_CROP && resultCode == RESULT_OK && top instanceof EditFragment) {
            ((EditFragment) top).showImage(UCrop.getOutput(data).getPath());
        }
    }
}
