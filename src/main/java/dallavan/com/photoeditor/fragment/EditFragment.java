/*
 * Lets the user crop, rotate and mirror an image and return the result to its caller. The image
 * comes from the "crop_image" path in the arguments, or from BitmapHolder.sourceBitmap when there
 * are no arguments. Each rotate or flip builds a one-off Matrix, draws editBitmap through it into
 * a new bitmap and resets the matrix, so editBitmap always holds the image with every step
 * applied. Crop writes the current bitmap to a private JPEG and starts a UCrop activity whose
 * result goes to the hosting activity. Save puts the bitmap in BitmapHolder.resultBitmap and calls
 * EditCallback.
 */
package dallavan.com.photoeditor.fragment;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import dallavan.com.lib_scrapbook.utils.ScaledBitmapLoader;
import dallavan.com.photoeditor.common.BitmapHolder;
import dallavan.com.photoeditor.util.Logger;

import com.dawn.auroral.effect.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Random;

public class EditFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Base name of the crop output in the cache directory; with a fixed name each crop writes over
     * the last one.
     */
    private static final String FILE_PREFIX = "SampleCropImage";
    private Bitmap editBitmap;
    private ImageView imageView, flipHorizontalIcon, flipVerticalIcon,
            rotateRightIcon, rotateLeftIcon, cropIcon;
    private DisplayMetrics metrics;
    private String cropImagePath;
    /**
     * Identity after every rotate or flip, so redrawing through it in crop and save applies no
     * extra transform.
     */
    private Matrix matrix = new Matrix();
    private String outputPath;
    /**
     * Created with the fragment and used only to restore button icons after a short delay.
     */
    private Handler handler = new Handler();
    private int lastAction;
    private AdView adView;
    private EditCallback callback;
    private String cropPath;

    /**
     * The bundle becomes the arguments read by loadImage; the callback is kept only in a field, so
     * a recreated fragment has none.
     */
    public static EditFragment newInstance(Bundle bundle,
                                           EditCallback callback) {
        EditFragment fragment = new EditFragment();
        fragment.callback = callback;
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                  Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fm_edit,
                container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews();
        loadAd();
        loadImage();
    }

    private void loadAd() {
        adView = (AdView) getView().findViewById(R.id.edit_adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }

    private void initViews() {
        imageView = (ImageView) getView().findViewById(R.id.img_edit);
        cropIcon = (ImageView) getView().findViewById(R.id.img_edit_crop);
        rotateLeftIcon = (ImageView) getView().findViewById(R.id.img_edit_rotateL);
        rotateRightIcon = (ImageView) getView().findViewById(R.id.img_edit_rotateR);
        flipHorizontalIcon = (ImageView) getView().findViewById(R.id.img_edit_flipR);
        flipVerticalIcon = (ImageView) getView().findViewById(R.id.img_edit_flipT);
        getView().findViewById(R.id.btn_crop).setOnClickListener(this);
        getView().findViewById(R.id.btn_rotate_left).setOnClickListener(this);
        getView().findViewById(R.id.btn_rotate_right).setOnClickListener(this);
        getView().findViewById(R.id.btn_flip_left).setOnClickListener(this);
        getView().findViewById(R.id.btn_flip_top).setOnClickListener(this);
        getView().findViewById(R.id.btn_edit_exit).setOnClickListener(this);
        getView().findViewById(R.id.btn_edit_save).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_crop:
                highlightButton(1);
                // Draws the current image through the matrix before saving it, so the crop works
                // on what is on screen.
                editBitmap = Bitmap.createBitmap(editBitmap, 0, 0,
                        editBitmap.getWidth(), editBitmap.getHeight(), matrix,
                        true);
                Uri uri = saveBitmap(getActivity(), editBitmap);
                // A null uri means the JPEG could not be written, and cropping is skipped.
                if (uri != null) {
                    startCrop(uri);
                }
                break;
            case R.id.btn_rotate_left:
                highlightButton(2);
                rotateLeft();
                break;
            case R.id.btn_rotate_right:
                highlightButton(3);
                rotateRight();
                break;
            case R.id.btn_flip_left:
                highlightButton(4);
                flipHorizontal();
                break;
            case R.id.btn_flip_top:
                highlightButton(5);
                flipVertical();
                break;
            case R.id.btn_edit_exit:
                getActivity().getSupportFragmentManager().popBackStack();
                break;
            case R.id.btn_edit_save:
                // As with crop, the image goes through the matrix before it is published.
                editBitmap = Bitmap.createBitmap(editBitmap, 0, 0,
                        editBitmap.getWidth(), editBitmap.getHeight(), matrix,
                        true);
                BitmapHolder.resultBitmap = editBitmap;
                Bundle bundle = new Bundle();
                bundle.putString("fun_fragment", "EDIT");
                // The screen is popped only when there is a callback to take the result.
                if (callback != null) {
                    callback.onEditSaved(bundle);
                    getActivity().getSupportFragmentManager().popBackStack();
                }
                break;
        }
    }

    /**
     * Rotates 90 degrees clockwise about the centre; the new bitmap takes the rotated bounds, so
     * 800x600 becomes 600x800.
     */
    private void rotateRight() {
        matrix = new Matrix();
        matrix.postRotate(90, editBitmap.getWidth() / 2,
                editBitmap.getHeight() / 2);
        editBitmap = Bitmap.createBitmap(editBitmap, 0, 0,
                editBitmap.getWidth(), editBitmap.getHeight(), matrix, true);
        imageView.setImageBitmap(editBitmap);
        // Back to identity so crop and save do not rotate the image again.
        matrix.reset();
    }

    /**
     * Same as rotateRight with -90 degrees, turning the image counterclockwise.
     */
    private void rotateLeft() {
        matrix = new Matrix();
        matrix.postRotate(-90, editBitmap.getWidth() / 2,
                editBitmap.getHeight() / 2);
        editBitmap = Bitmap.createBitmap(editBitmap, 0, 0,
                editBitmap.getWidth(), editBitmap.getHeight(), matrix, true);
        imageView.setImageBitmap(editBitmap);
        matrix.reset();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Logger.log("onDestroy");
    }

    @Override
    public void onDestroyView() {
        adView.destroy();
        super.onDestroyView();
    }

    @Override
    public void onReady() {

    }

    /**
     * Shows the pressed icon for the button (1 crop, 2 rotate left, 3 rotate right, 4 flip left, 5
     * flip top) and restores the normal icon 100 ms later on the main thread; other indices do
     * nothing.
     */
    private void highlightButton(int index) {
        switch (index) {
            case 1:
                cropIcon.setImageResource(R.drawable.ic_edit_crop_press);
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        cropIcon.setImageResource(R.drawable.ic_edit_crop);
                    }
                }, 100);
                break;
            case 2:
                rotateLeftIcon
                        .setImageResource(R.drawable.ic_edit_rotate1_press);
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        rotateLeftIcon
                                .setImageResource(R.drawable.ic_edit_rotate1);
                    }
                }, 100);
                break;
            case 3:
                rotateRightIcon
                        .setImageResource(R.drawable.ic_edit_rotate2_press);
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        rotateRightIcon
                                .setImageResource(R.drawable.ic_edit_rotate2);
                    }
                }, 100);
                break;
            case 4:
                flipHorizontalIcon
                        .setImageResource(R.drawable.ic_edit_flip1_press);
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        flipHorizontalIcon
                                .setImageResource(R.drawable.ic_edit_flip1);
                    }
                }, 100);
                break;
            case 5:
                flipVerticalIcon
                        .setImageResource(R.drawable.ic_edit_flip2_press);
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        flipVerticalIcon
                                .setImageResource(R.drawable.ic_edit_flip2);
                    }
                }, 100);
                break;
        }
    }

    /**
     * Loads the image to edit: from the "crop_image" path, scaled against the screen width in
     * pixels, when arguments were given, otherwise the shared source bitmap. With arguments but no
     * such key the path is null.
     */
    public void loadImage() {
        Logger.log("setImageView ", " " + getArguments());
        if (getArguments() != null) {
            cropImagePath = getArguments().getString("crop_image", null);
            Logger.log("setImageView ", " " + cropImagePath);
            metrics = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
            editBitmap = (new ScaledBitmapLoader(getActivity())).loadScaledBitmap(cropImagePath,
                    metrics.widthPixels);
            Logger.log("mBitmapEdit " + editBitmap);
        } else {
            Logger.log("mBitmapEdit ", "11111   " + editBitmap);
            editBitmap = BitmapHolder.sourceBitmap;
        }
        imageView.setImageBitmap(editBitmap);
    }

    /**
     * Replaces the image with the one at the given path, scaled the same way as loadImage; used to
     * show a file such as a crop result.
     */
    public void showImage(String path) {
        metrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
        editBitmap = (new ScaledBitmapLoader(getActivity())).loadScaledBitmap(path, metrics.widthPixels);
        imageView.setImageBitmap(editBitmap);
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    /**
     * UCrop reads the saved JPEG and writes its output to the fixed cache file; the result is
     * delivered to the activity under UCrop.REQUEST_CROP, not to this fragment.
     */
    private void startCrop(@NonNull Uri uri) {
        String destinationFileName = FILE_PREFIX;
        destinationFileName += ".jpg";

        UCrop uCrop = UCrop.of(uri,
                Uri.fromFile(new File(getActivity().getCacheDir(), destinationFileName)));
        uCrop = configureCrop(uCrop);
        uCrop.start(getActivity(), UCrop.REQUEST_CROP);
    }

    /**
     * Writes the bitmap as a quality-100 JPEG to app-private storage under a random name and
     * returns a file uri for it, or null if any step throws.
     */
    public Uri saveBitmap(Context context, Bitmap bitmap) {
        Uri uri = null;
        try {
            // This File gives only the name and the absolute path; openFileOutput opens the same
            // name in the same files directory.
            File file = new File(getActivity().getFilesDir(),
                    "Image" + new Random().nextInt() + ".jpeg");
            try (FileOutputStream out = context.openFileOutput(file.getName(),
                    Context.MODE_PRIVATE)) {
                // compress returns false rather than throwing when it cannot write, so that case
                // is turned into an exception that leads to a null return.
                if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out)) {
                    throw new IOException("could not write " + file);
                }
                out.flush();
            }
            // get absolute path
            uri = Uri.fromFile(new File(file.getAbsolutePath()));

        } catch (Exception e) {
            e.printStackTrace();
        }
        return uri;
    }

    /**
     * Keeps JPEG output, shows the bottom controls and allows a free crop rectangle instead of a
     * fixed aspect ratio.
     */
    private UCrop configureCrop(@NonNull UCrop uCrop) {
        UCrop.Options options = new UCrop.Options();
        options.setCompressionFormat(Bitmap.CompressFormat.JPEG);
        options.setHideBottomControls(false);
        options.setFreeStyleCropEnabled(true);

        return uCrop.withOptions(options);
    }

    /**
     * A vertical scale of -1 followed by a 180 degree turn equals a horizontal scale of -1, so the
     * image is mirrored left to right.
     */
    private void flipHorizontal() {
        matrix = new Matrix();
        matrix.postScale(1.0f, -1.0f, editBitmap.getWidth() / 2,
                editBitmap.getHeight() / 2);
        matrix.postRotate(180f, editBitmap.getWidth() / 2,
                editBitmap.getHeight() / 2);
        editBitmap = Bitmap.createBitmap(editBitmap, 0, 0,
                editBitmap.getWidth(), editBitmap.getHeight(), matrix, true);
        imageView.setImageBitmap(editBitmap);
        matrix.reset();
    }

    /**
     * A horizontal scale of -1 followed by a 180 degree turn equals a vertical scale of -1, so the
     * image is mirrored top to bottom.
     */
    private void flipVertical() {
        matrix = new Matrix();
        matrix.postScale(-1.0f, 1.0f, editBitmap.getWidth() / 2,
                editBitmap.getHeight() / 2);
        matrix.postRotate(180f, editBitmap.getWidth() / 2,
                editBitmap.getHeight() / 2);
        editBitmap = Bitmap.createBitmap(editBitmap, 0, 0,
                editBitmap.getWidth(), editBitmap.getHeight(), matrix, true);
        imageView.setImageBitmap(editBitmap);
        matrix.reset();
    }

    /**
     * Receives the saved result; the bitmap is in BitmapHolder.resultBitmap and the bundle carries
     * "fun_fragment" = "EDIT".
     */
    public interface EditCallback {
        void onEditSaved(Bundle bundle);
    }
}
