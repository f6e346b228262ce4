/*
 * Builds a mirrored copy of BitmapHolder.sourceBitmap for the mode picked in the list and shows
 * it. createRegion turns a mode and the picture size into clip rectangles and matrices. mirror
 * then draws the whole source once per rectangle, through that rectangle's matrix, into a new
 * bitmap. Saving caches the result, puts it in BitmapHolder.resultBitmap, reports to the callback
 * and pops the back stack.
 */
package dallavan.com.photoeditor.fragment;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import dallavan.com.photoeditor.adapter.MirrorAdapter;
import dallavan.com.photoeditor.common.BitmapHolder;
import dallavan.com.photoeditor.custom.view.mirror.MirrorRegion;
import dallavan.com.photoeditor.util.AppConfig;
import dallavan.com.photoeditor.util.BitmapUtils;
import dallavan.com.photoeditor.util.ImageOptions;

import com.dawn.auroral.effect.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

/**
 * The editor's picture mirrored in the mode picked from the list (one thumbnail a mode):
 * 0-5 halves (left to right, right to left, top to bottom, bottom to top, left copied to right,
 * top copied to bottom), 6-9 quarters (top left, top right, bottom left, bottom right to all four).
 */
public class MirrorFragment extends Fragment implements View.OnClickListener, MirrorAdapter.OnMirrorChangedListener {
    // the touch mode of each halves mode: vertical = left and right halves
    private static final int[] HALF_FLAGS = {MirrorRegion.MODE_0, MirrorRegion.MODE_3, MirrorRegion.MODE_1,
            MirrorRegion.MODE_4, MirrorRegion.MODE_5, MirrorRegion.MODE_6};
    private MirrorCallback callback;
    private MirrorAdapter adapter;
    private ImageView photoView;
    private Bitmap sourceBitmap;
    /**
     * The shown result, replaced on every pick; after save, BitmapHolder.resultBitmap refers to
     * this same object.
     */
    private Bitmap mirrorBitmap;

    public static MirrorFragment newInstance(MirrorCallback callback) {
        MirrorFragment fragment = new MirrorFragment();
        fragment.callback = callback;
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fm_mirror, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The mirror list must be filled before the adapter is built from AppConfig.mirrorList
        // below.
        AppConfig.initMirrorList();
        sourceBitmap = BitmapHolder.sourceBitmap;
        photoView = (ImageView) view.findViewById(R.id.mirror_photo);
        view.findViewById(R.id.btn_mirror_exit).setOnClickListener(this);
        view.findViewById(R.id.btn_mirror_save).setOnClickListener(this);
        ((AdView) view.findViewById(R.id.mirror_adView)).loadAd(new AdRequest.Builder().build());
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.mirror_recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        adapter = new MirrorAdapter(getActivity(), AppConfig.mirrorList, 0).setOnMirrorChangedListener(this);
        recyclerView.setAdapter(adapter);
        // Shows mode 0 at once; this call reads sourceBitmap and photoView and uses adapter, so
        // all three must already be set.
        onMirrorChanged(0, 0);
    }

    @Override
    public void onMirrorChanged(int oldIndex, int newIndex) {
        // The previous result is recycled before it is replaced, so only one mirror bitmap is held
        // at a time.
        BitmapUtils.recycle(mirrorBitmap);
        mirrorBitmap = mirror(sourceBitmap, createRegion(newIndex, sourceBitmap.getWidth(), sourceBitmap.getHeight()));
        photoView.setImageBitmap(mirrorBitmap);
        // Both positions are refreshed, so the adapter rebinds the item just left and the item
        // just picked.
        adapter.notifyItemChanged(oldIndex);
        adapter.notifyItemChanged(newIndex);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_mirror_exit:
                getActivity().getSupportFragmentManager().popBackStack();
                break;
            case R.id.btn_mirror_save:
                ImageOptions.saveBitmapToCache(getActivity(), mirrorBitmap, "img_mirror");
                // The bitmap is shared with BitmapHolder, not copied.
                BitmapHolder.resultBitmap = mirrorBitmap;
                Bundle bundle = new Bundle();
                bundle.putString("fun_fragment", "MIRROR");
                if (callback != null) {
                    callback.onMirrorLoaded(bundle);
                }
                getActivity().getSupportFragmentManager().popBackStack();
                break;
        }
    }

    // rect: the source part, kept in place at leftBounds; matrix (and matrixA, matrixB for quarters)
    // carry it onto rightBounds (topBounds, bottomBounds)
    public static MirrorRegion createRegion(int mode, int width, int height) {
        float w = width, h = height, cx = w / 2, cy = h / 2;
        RectF total = new RectF(0, 0, w, h);
        Matrix flipX = new Matrix(), flipY = new Matrix(), flipXY = new Matrix();
        // Each flip is a scale by -1 about the centre, so it maps the picture onto itself and a
        // half or quarter onto its opposite.
        flipX.setScale(-1, 1, cx, cy);
        flipY.setScale(1, -1, cx, cy);
        flipXY.setScale(-1, -1, cx, cy);
        if (mode >= 6) {
            // Odd modes take the right column and modes 8 and up take the bottom row. For example,
            // mode 7 on 200 x 100 gives src (100, 0, 200, 50). flipX maps it to (0, 0, 100, 50),
            // flipY to (100, 50, 200, 100) and flipXY to (0, 50, 100, 100).
            float left = mode % 2 == 1 ? cx : 0, top = mode >= 8 ? cy : 0;
            RectF src = new RectF(left, top, left + cx, top + cy);
            return new MirrorRegion(4, src, new RectF(src), mapRect(flipX, src), mapRect(flipY, src),
                    mapRect(flipXY, src), flipX, flipY, flipXY, MirrorRegion.MODE_0, total);
        }
        // Modes 0, 1 and 4 split the picture into left and right halves, and modes 2, 3 and 5 into
        // top and bottom; modes 1 and 3 take the second half as the source.
        boolean vertical = mode == 0 || mode == 1 || mode == 4;
        boolean reverse = mode == 1 || mode == 3;
        RectF first = vertical ? new RectF(0, 0, cx, h) : new RectF(0, 0, w, cy);
        RectF second = vertical ? new RectF(cx, 0, w, h) : new RectF(0, cy, w, h);
        Matrix matrix = vertical ? flipX : flipY;
        if (mode >= 4) {
            // setTranslate replaces the flip, so modes 4 and 5 shift the first half onto the
            // second without mirroring; on 200 x 100, mode 4 moves x by 100.
            matrix.setTranslate(vertical ? cx : 0, vertical ? 0 : cy);
        }
        RectF src = reverse ? second : first;
        // Only modes below 6 reach here, as indexes into HALF_FLAGS; a negative mode throws
        // ArrayIndexOutOfBoundsException.
        return new MirrorRegion(2, src, new RectF(src), reverse ? first : second, matrix, HALF_FLAGS[mode], total);
    }

    public static Bitmap mirror(Bitmap source, MirrorRegion region) {
        Bitmap out = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(out);
        draw(canvas, source, region.leftBounds, new Matrix());
        draw(canvas, source, region.rightBounds, region.matrix);
        if (region.mode == 4) {
            draw(canvas, source, region.topBounds, region.matrixA);
            draw(canvas, source, region.bottomBounds, region.matrixB);
        }
        return out;
    }

    private static void draw(Canvas canvas, Bitmap source, RectF bounds, Matrix matrix) {
        // save and restore keep each clip and matrix from reaching the next draw. The clip is set
        // before concat, so bounds are output coordinates while the matrix moves the whole source
        // beneath it.
        canvas.save();
        canvas.clipRect(bounds);
        canvas.concat(matrix);
        canvas.drawBitmap(source, 0, 0, null);
        canvas.restore();
    }

    private static RectF mapRect(Matrix matrix, RectF rect) {
        RectF mapped = new RectF();
        matrix.mapRect(mapped, rect);
        return mapped;
    }

    public interface MirrorCallback {
        void onMirrorLoaded(Bundle bundle);
    }
}
