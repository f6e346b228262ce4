/*
 * Shows the images in ImageOptions.images as a swipeable, zoomable pager that opens at the index
 * given to newInstance, with a banner ad and buttons that act on the image on screen. The adapter
 * reads the same shared list both for its page count and for each page's path. A page listener
 * keeps currentPath and currentIndex pointing at the visible entry so that the button handlers use
 * it. Deleting removes the media-store row and the file, reports back to the target fragment
 * through onActivityResult, then pops this screen off the back stack.
 */
package dallavan.com.photoeditor.fragment;

import android.app.Activity;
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

import com.dawn.auroral.effect.R;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.io.File;

import uk.co.senab.photoview.PhotoView;

public class PreviewFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Index into ImageOptions.images of the page to show first; set only by newInstance and read
     * once in onViewCreated.
     */
    private int position;

    private HackyViewPager viewPager;
    /**
     * Path of the page on screen, kept in step with currentIndex by the page listener; the share
     * and gallery buttons read it.
     */
    private String currentPath;
    private AdView adView;

    /**
     * Overwritten with position in onViewCreated before any button can be clicked, so the 0 is
     * never used by the delete handler.
     */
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
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fm_preview, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Keeps the soft keyboard hidden while the preview is showing.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        setHasOptionsMenu(true);

        // Both init methods look views up through getView(), so they can only run here, once the
        // layout exists; initViews must come before setAdapter because it assigns viewPager.
        initAds();
        initViews();
        viewPager.setAdapter(new PreviewPagerAdapter(getActivity()));
        // Set only after the adapter is attached, because the pager needs a page count to select
        // an item.
        viewPager.setCurrentItem(position);

        // The listener is added after setCurrentItem, so it is not told about the starting page;
        // these two lines seed the fields by hand. A position outside the list throws here.
        currentPath = ImageOptions.images.get(position).getPath();
        currentIndex = position;
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Runs on each settled swipe so every button acts on the page now visible.
                currentPath = ImageOptions.images.get(position).getPath();
                currentIndex = position;
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private void initViews() {
        viewPager = (HackyViewPager) getView().findViewById(R.id.view_pager);
        getView().findViewById(R.id.btn_preview_delete).setOnClickListener(this);
        getView().findViewById(R.id.btn_preview_gallery).setOnClickListener(this);
        getView().findViewById(R.id.btn_preview_share).setOnClickListener(this);
        getView().findViewById(R.id.btn_preview_exit).setOnClickListener(this);
    }

    /**
     * Finds the banner in the inflated layout and starts an ad request; adView is kept so
     * onDestroyView can destroy it.
     */
    private void initAds() {
        adView = (AdView)getView().findViewById(R.id.preview_adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        // Start loading the ad in the background.
        adView.loadAd(adRequest);
    }

    @Override
    public void onDestroyView() {
        // The ad view is destroyed before the fragment's view goes away; it relies on initAds
        // having run in onViewCreated.
        adView.destroy();
        super.onDestroyView();
    }

    /**
     * Builds one PhotoView per page on demand and drops it when the pager discards the page; views
     * are not reused.
     */
    class PreviewPagerAdapter extends PagerAdapter {

        private Context context;

        public PreviewPagerAdapter(Context context){
            super();
            this.context = context;
        }

        @Override
        public int getCount() {
            // Count comes straight from the shared list, the same list the pages and the delete
            // handler index into.
            return ImageOptions.images.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            return createPhotoView(container, position);
        }

        public View createPhotoView(ViewGroup container, int position) {
            PhotoView photoView = new PhotoView(container.getContext());

            // The stored path is turned into a file URI string and ImageLoader fills the view
            // asynchronously.
            ImageLoader.getInstance().displayImage("file:///"+ImageOptions.images.get(position).getPath(), photoView);

            // The new view fills the pager and is also returned as the page key, which
            // isViewFromObject relies on.
            container.addView(photoView, ViewPager.LayoutParams.MATCH_PARENT, ViewPager.LayoutParams.MATCH_PARENT);

            return photoView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the same view that instantiateItem returned for this page.
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Identity comparison is enough because each page's key is its own view.
            return view == object;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_preview_delete:

                // Confirmation dialog from BaseFragment: the first listener and label are for the
                // confirm button, the second pair only closes the dialog.
                showAlertDialog(getString(R.string.Confirm), getString(R.string.delete_image), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        // currentIndex is read when the user confirms, so the entry deleted is the
                        // one on screen at that moment; the media-store row is removed before the
                        // file itself.
                        ImageOptions.deleteImageFromMediaStore(getActivity().getContentResolver(), ImageOptions.images.get(currentIndex).getPath());
                        FileDeleter.delete(getActivity(), ImageOptions.images.get(currentIndex).getPath());
                        // An empty result intent; the target fragment receives it through a direct
                        // onActivityResult call with a fixed request code.
                        Intent data = new Intent();
                        // Tell the target fragment that the image was deleted
                        getTargetFragment().onActivityResult(69, Activity.RESULT_OK, data);

                        Toast.makeText(getActivity(), getString(R.string.delete_photo_success), Toast.LENGTH_SHORT).show();

                        // Closing the preview after a delete means the pager is never shown again
                        // with the removed entry.
                        getActivity().getSupportFragmentManager().popBackStack();

                    }
                }, getString(R.string.yes), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }, getString(R.string.no));

                break;
            case R.id.btn_preview_exit:
                Logger.log("btn_preview_exit");
                getActivity().getSupportFragmentManager().popBackStack();
                break;
            case R.id.btn_preview_gallery:
                // Hands the current file to ImageOptions.shareFileAsImage.
                Log.d("btn_preview_gallery ", " " + currentPath);
                ImageOptions.shareFileAsImage(getActivity(), new File(currentPath));
                break;
            case R.id.btn_preview_share:
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("image/*");
                shareIntent.putExtra(Intent.EXTRA_STREAM, ImageOptions.getFileUri(new File(currentPath), getContext()));
                getActivity().startActivity(Intent.createChooser(shareIntent, "Share Image!"));
                break;
        }
    }
}
