/*
 * Lays flare overlays from a FlareLibrary over the shared source image and returns the merged
 * picture. The source from BitmapHolder is shown in a TagImageView, and after each resize the
 * FlareView is sized to the rectangle where that image is drawn. A pick in the list sets the flare
 * group, and the slider sets its alpha straight away. Save copies the source, stretches the flare
 * layer's snapshot over the whole copy, stores it in BitmapHolder.resultBitmap and calls
 * FlareCallback.
 */
package dallavan.com.photoeditor.fragment;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import dallavan.com.photoeditor.adapter.BorderAdapter;
import dallavan.com.photoeditor.common.BitmapHolder;
import dallavan.com.photoeditor.custom.view.flares.Flare;
import dallavan.com.photoeditor.custom.view.flares.FlareGroup;
import dallavan.com.photoeditor.custom.view.flares.FlareLibrary;
import dallavan.com.photoeditor.custom.view.flares.FlareView;
import dallavan.com.photoeditor.custom.view.flares.TagImageView;
import dallavan.com.photoeditor.util.AppConfig;

import com.dawn.auroral.effect.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;

public class FlaresFragment extends Fragment implements View.OnClickListener,
        BorderAdapter.OnBorderSelectedListener, FlareView.SizeChangedListener,
        DiscreteSeekBar.OnProgressChangeListener {
    private FlareView flareView;
    private Bitmap sourceBitmap;
    private TagImageView tagImageView;
    private RecyclerView recyclerView;
    private BorderAdapter flareAdapter;
    private FlareLibrary flareLibrary;
    private DiscreteSeekBar seekBar;
    private AdView adView;
    /**
     * Slider value (0 to 100) passed to the flare view; it is reapplied whenever the group
     * changes.
     */
    private int alpha = 100;
    private FlareCallback callback;

    public static FlaresFragment newInstance(FlareCallback callback) {
        FlaresFragment fragment = new FlaresFragment();
        fragment.callback = callback;
        // the caller, found again when the system recreates this screen
        if (callback instanceof Fragment) {
            fragment.setTargetFragment((Fragment) callback, 0);
        }
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A recreated fragment gets its callback back from the target fragment set in newInstance.
        if (callback == null) {
            callback = (FlareCallback) getTargetFragment();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                  Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fm_flares,
                container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The flare list is filled before initAdapter hands it to the adapter, and
        // showSourcePreview runs before the list so the image is in place first.
        AppConfig.initFlareList();
        initViews();
        loadAd();
        showSourcePreview();
        initAdapter();
    }

    private void loadAd() {
        adView = (AdView) getView().findViewById(R.id.flares_adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }

    private void initAdapter() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(),
                LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(layoutManager);
        flareAdapter = new BorderAdapter(getActivity(), AppConfig.flareList)
                .setOnBorderSelectedListener(this);
        recyclerView.setAdapter(flareAdapter);
    }

    private void initViews() {
        seekBar = (DiscreteSeekBar) getView().findViewById(R.id.flares_seekbar);
        recyclerView = (RecyclerView) getView().findViewById(R.id.flares_rview);
        flareView = (FlareView) getView().findViewById(R.id.flare_view);
        tagImageView = (TagImageView) getView().findViewById(R.id.flare_image);
        getView().findViewById(R.id.btn_flares_exit).setOnClickListener(this);
        getView().findViewById(R.id.btn_flares_save).setOnClickListener(this);
        seekBar.setMax(100);
        seekBar.setProgress(alpha);
        seekBar.setOnProgressChangeListener(this);
        flareView.setSizeChangedListener(this);
        flareLibrary = new FlareLibrary(getActivity());
        Flare[] flares = new Flare[flareLibrary.size()];
        for (int i = 0; i < flareLibrary.size(); i++) {
            flares[i] = flareLibrary.getFlare(i);
        }
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        // Waits 100 ms so the image view has laid out its drawn image before that rectangle is
        // read.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (flareView != null && tagImageView != null) {
                    tagImageView.invalidate();
                    RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) flareView
                            .getLayoutParams();
                    if (params != null) {
                        // match the flare layer to the area the image is drawn in
                        RectF rect = tagImageView.getDrawImageRect();
                        // Rounds to the nearest pixel: a rect 1079.6 wide gives a width of 1080.
                        params.height = (int) (rect.height() + 0.5f);
                        params.width = (int) (rect.width() + 0.5f);
                        flareView.setLayoutParams(params);
                    }
                }
            }
        }, 100);
    }

    @Override
    public void onBorderChanged(int oldPosition, int newPosition) {
        // The new group starts at the current slider alpha instead of its own default.
        flareView.setFlareGroup(((FlareGroup) flareLibrary.getFlare(newPosition)).getFolder());
        flareView.setGroupAlpha(alpha);
        // Both the old and the new row are redrawn so the selection mark moves.
        flareAdapter.notifyItemChanged(oldPosition);
        flareAdapter.notifyItemChanged(newPosition);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void showSourcePreview() {
        sourceBitmap = BitmapHolder.sourceBitmap;
        tagImageView.setImageBitmap(sourceBitmap);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_flares_exit:
                getActivity().getSupportFragmentManager().popBackStack();
                break;
            case R.id.btn_flares_save:
                // A mutable copy, so the source bitmap is never drawn on.
                Bitmap bitmap = sourceBitmap.copy(Bitmap.Config.ARGB_8888, true);
                Canvas canvas = new Canvas(bitmap);
                Bitmap snapshot = flareView.createSnapshot();
                if (snapshot != null && !snapshot.isRecycled()) {
                    // The snapshot has the size of the flare view on screen and is scaled to the
                    // full bitmap size, so flares land where they appear over the image. A null or
                    // recycled snapshot leaves a plain copy of the source.
                    canvas.drawBitmap(snapshot, null, new RectF(0f, 0f,
                            sourceBitmap.getWidth(), sourceBitmap.getHeight()),
                            null);
                }
                Bundle bundle = new Bundle();
                bundle.putString("fun_fragment", "FLARE");
                // The screen is popped only when there is a callback to receive the result.
                if (bitmap != sourceBitmap && bitmap != null
                        && !bitmap.isRecycled()) {
                    BitmapHolder.resultBitmap = bitmap;
                    if (callback != null) {
                        callback.onFlareSaved(bundle);
                        getActivity().getSupportFragmentManager().popBackStack();
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onProgressChanged(DiscreteSeekBar seekBar, int value,
                                  boolean fromUser) {
        // Applied straight away, unlike the blur screen, so the flares change while dragging.
        alpha = value;
        flareView.setGroupAlpha(alpha);
    }

    @Override
    public void onStartTrackingTouch(DiscreteSeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(DiscreteSeekBar seekBar) {
    }

    @Override
    public void onDestroyView() {
        adView.destroy();
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Receives the saved result; the bitmap is in BitmapHolder.resultBitmap and the bundle carries
     * "fun_fragment" = "FLARE".
     */
    public interface FlareCallback {
        void onFlareSaved(Bundle bundle);
    }

}
