package dallavan.com.photoeditor.fragment;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Toast;

import dallavan.com.photoeditor.custom.view.viewpager.HackyViewPager;
import dallavan.com.photoeditor.helper.FileDeleter;
import dallavan.com.photoeditor.util.ImageOptions;
import dallavan.com.photoeditor.util.Logger;

import com.c.a.b.d_2;
import com.dawn.auroral.effect.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.io.File;

import uk.co.senab.photoview.PhotoView;

public class PreviewFragment extends BaseFragment implements View.OnClickListener {

    private int position;

    private HackyViewPager viewPager;
    private String currentPath;
    private AdView adView;

    private int currentIndex = 0;

    public static PreviewFragment newInstance(int position) {
        PreviewFragment fragment = new PreviewFragment();
        fragment.position = position;
        return fragment;
    }

    @Override
    public void onReady() {
    }

    @Override
    public void b(Bundle savedInstanceState) {
        super.b(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(com.facebook.R.style.Base_ThemeOverlay_AppCompat_Dialog_Alert, container, false);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        x().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        f(true);

        initAds();
        initViews();
        PreviewPagerAdapter previewPagerAdapter = new PreviewPagerAdapter(x());
        viewPager.setAdapter(previewPagerAdapter);
        viewPager.setCurrentItem(position);

        currentPath = ImageOptions.images.get(position).getPath();
        currentIndex = position;
        viewPager.a(new ViewPager.OnPageChangeListener() {
            @Override
            public void b(int position) {
                currentPath = ImageOptions.images.get(position).getPath();
                currentIndex = position;
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void a(int position) {

            }
        });
    }

    private void initViews() {
        viewPager = (HackyViewPager) U().findViewById(R.id.view_pager);
        U().findViewById(R.id.btn_preview_delete).setOnClickListener(this);
        U().findViewById(R.id.btn_preview_gallery).setOnClickListener(this);
        U().findViewById(R.id.btn_preview_share).setOnClickListener(this);
        U().findViewById(R.id.btn_preview_exit).setOnClickListener(this);
    }

    private void initAds() {
        adView = (AdView)U().findViewById(R.id.preview_adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        // Start loading the ad in the background.
        adView.loadAd(adRequest);
    }

    class PreviewPagerAdapter extends PagerAdapter {

        private Context context;

        public PreviewPagerAdapter(Context context){
            super();
            this.context = context;
        }

        @Override
        public int b() {
            return ImageOptions.images.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View photoView = createPhotoView(container, position);
            return photoView;
        }

        public View createPhotoView(ViewGroup container, int position) {
            PhotoView photoView = new PhotoView(container.getContext());

            d_2.a().a("file:///"+ImageOptions.images.get(position).getPath(), photoView);

            container.addView(photoView, ViewPager.LayoutParams.MATCH_PARENT, ViewPager.LayoutParams.MATCH_PARENT);

            return photoView;
        }

        @Override
        public void a(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_preview_delete:

                showAlertDialog(b(R.string.Confirm), b(R.string.delete_image), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        ImageOptions.deleteImage(x().getContentResolver(), ImageOptions.images.get(currentIndex).getPath());
                        FileDeleter.delete(x(), ImageOptions.images.get(currentIndex).getPath());
                        Intent data = new Intent();
                        // Tell the target fragment that the image was deleted
                        t().onActivityResult(69, -1, data);

                        Toast.makeText(x(), b(R.string.delete_photo_success), Toast.LENGTH_SHORT).show();

                        x().j().a()
                                .b(R.id.container_main, new StudioFragment())
                                .a("StudioFragment").i();

                    }
                }, b(R.string.yes), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }, b(R.string.no));

                break;
            case R.id.btn_preview_exit:
                Logger.log("btn_preview_exit");
                x().j().a()
                        .b(R.id.container_main, new StudioFragment())
                        .a("StudioFragment").i();
                break;
            case R.id.btn_preview_gallery:
                Log.d("btn_preview_gallery ", " " + currentPath);
                ImageOptions.openInGallery(x(), new File(currentPath));
                break;
            case R.id.btn_preview_share:
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("image/*");
                shareIntent.putExtra(Intent.EXTRA_STREAM, ImageOptions.getShareUri(new File(currentPath), v()));
                x().startActivity(Intent.createChooser(shareIntent, "Share Image!"));
                break;
        }
    }
}
