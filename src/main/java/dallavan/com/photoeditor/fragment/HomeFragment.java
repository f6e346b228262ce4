/*
 * Runs the home screen: buttons open editing modes in FunctionActivity, a navigation panel, app
 * rating or a more-apps dialog, and a banner rotates through promoted apps. When the view is
 * created it loads a native ad, starts a background fetch of a feed with one JSON entry per line,
 * and posts itself to a Handler as a Runnable. The fetch filters and sorts the entries, then
 * publishes crossApps and topCrossApps on the main thread. While the screen is resumed, run()
 * shows a random entry from topCrossApps every 15 seconds. currentIndex is shared with the
 * banner's tap handler, and onPause/onResume stop and restart the rotation.
 */
package dallavan.com.photoeditor.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import dallavan.com.photoeditor.activity.FunctionActivity;
import dallavan.com.photoeditor.model.ItemData;
import dallavan.com.photoeditor.util.ImageOptions;
import dallavan.com.photoeditor.util.Logger;

import com.dallavan.core.CrossDialogFragment;
import com.dallavan.core.InterstitialAdHelper;
import com.dallavan.core.ads.NativeAdBuilder;
import com.dawn.auroral.effect.R;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Random;

import org.json.JSONObject;

public class HomeFragment extends BaseFragment implements View.OnClickListener, Runnable {
    /**
     * Loaded in onViewCreated and reused on every banner refresh and on each completed icon load.
     */
    Animation shakeAnimation = null;
    private static final int REQUEST_CODE = 1888;
    /**
     * Written only by run(); onClick reads it for the banner button, so it points at whatever
     * entry the banner picked last.
     */
    private int currentIndex = 0;
    private int cachedWidth, cachedHeight;
    /**
     * Both lists are replaced wholesale by onLoaded on the main thread, so run() and onClick see
     * either the empty initial list or a finished result, never a half-filled one.
     */
    private ArrayList<ItemData> crossApps = new ArrayList<>();
    private ArrayList<ItemData> topCrossApps = new ArrayList<>();
    private InterstitialAdHelper adManager;
    private LinearLayout containerAv;
    private TextView avText;
    private CircleImageView avImage;
    private ConnectivityManager connectivityManager;
    /**
     * A no-argument Handler binds to the looper of the thread that constructs the fragment; run()
     * touches views, so its posts must land on the main thread.
     */
    private Handler handler = new Handler();
    private Uri uri;
    private String lastPackage;

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fm_home, container, false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onViewCreated(final View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Loaded before handler.post(this) below, so run() never starts the animation with a null
        // value.
        shakeAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.shake);
        connectivityManager = (ConnectivityManager) getActivity()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        bindViews(view);
        // The fetch is asynchronous, so the first run() usually finds topCrossApps empty and
        // returns without re-posting; onLoaded posts again once the feed arrives.
        loadCrossApps();
        loadAd(view);
        handler.post(this);
    }

    private void loadAd(View view) {
        (new NativeAdBuilder(getContext()))
                .setContainer((FrameLayout) view.findViewById(R.id.home_adView))
                .setAdUnitId(getString(R.string.admob_native_ad))
                .build()
                .load();
    }

    /**
     * Every button sends its clicks to this fragment, and onClick dispatches on the view id.
     */
    private void bindViews(View view) {
        containerAv = (LinearLayout) getView().findViewById(R.id.container_av);
        view.findViewById(R.id.btn_rate).setOnClickListener(this);
        view.findViewById(R.id.btn_navi).setOnClickListener(this);
        view.findViewById(R.id.btn_splash).setOnClickListener(this);
        view.findViewById(R.id.btn_blur).setOnClickListener(this);
        view.findViewById(R.id.btn_mirror).setOnClickListener(this);
        view.findViewById(R.id.btn_square).setOnClickListener(this);
        view.findViewById(R.id.btn_studio).setOnClickListener(this);
        view.findViewById(R.id.btn_free).setOnClickListener(this);
        view.findViewById(R.id.btn_av).setOnClickListener(this);
        view.findViewById(R.id.btn_more).setOnClickListener(this);
        avImage = (CircleImageView) view.findViewById(R.id.img_av);
        avText = (TextView) view.findViewById(R.id.tv_av);
    }

    @Override
    public void run() {
        // With no active network it returns without re-posting, so the rotation stays stopped
        // until the next onResume or onLoaded post.
        if (connectivityManager.getActiveNetworkInfo() == null) {
            return;
        }

        if (topCrossApps.isEmpty()) {
            return;
        }
        // onResume and onLoaded can both post this, so pending copies are cleared here; with
        // postDelayed below, at most one delayed run stays queued.
        handler.removeCallbacks(this);
        // With three top apps, nextInt(3) gives 0, 1 or 2; the same app can be picked twice in a
        // row.
        currentIndex = new Random().nextInt(topCrossApps.size());

        avText.setText(topCrossApps.get(currentIndex).getName());

        // The icon loads asynchronously. On completion the bitmap is set and the shake replays; if
        // the load fails or is cancelled, the previous icon stays.
        ImageLoader.getInstance().displayImage(topCrossApps.get(currentIndex).getIconUrl(), avImage, null, new ImageLoadingListener() {
            @Override
            public void onLoadingStarted(String imageUri, View view) {

            }

            @Override
            public void onLoadingFailed(String imageUri, View view, FailReason failReason) {

            }

            @Override
            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                avImage.setImageBitmap(loadedImage);
                avImage.startAnimation(shakeAnimation);
            }

            @Override
            public void onLoadingCancelled(String imageUri, View view) {

            }
        });
        Logger.log("xxxxxxxxxx " + topCrossApps.get(currentIndex).getIconUrl());
        // This shake runs right away, before the new icon arrives, so it plays on the icon already
        // shown.
        avImage.startAnimation(shakeAnimation);
        // 15 * 1000 = 15000 ms between banner changes while the fragment is resumed.
        handler.postDelayed(this, 15 * 1000);
    }

    @Override
    public void onClick(View v) {
        // Each editing button launches FunctionActivity with an int extra under the key "0x00".
        // The value is 1 to 4 for the first four buttons, or one of FunctionActivity's mode
        // constants.
        switch (v.getId()) {
            case R.id.btn_navi:
                openNavigation();
                break;
            case R.id.btn_splash:
                Intent splashIntent = new Intent(getActivity(), FunctionActivity.class);
                splashIntent.putExtra("0x00", 1);
                startActivity(splashIntent);
                break;
            case R.id.btn_blur:
                Intent blurIntent = new Intent(getActivity(), FunctionActivity.class);
                blurIntent.putExtra("0x00", 2);
                startActivity(blurIntent);
                break;
            case R.id.btn_mirror:
                Intent mirrorIntent = new Intent(getActivity(), FunctionActivity.class);
                mirrorIntent.putExtra("0x00", 3);
                startActivity(mirrorIntent);
                break;
            case R.id.btn_square:
                Intent squareIntent = new Intent(getActivity(), FunctionActivity.class);
                squareIntent.putExtra("0x00", 4);
                startActivity(squareIntent);
                break;
            case R.id.btn_free:
                Intent freeIntent = new Intent(getActivity(), FunctionActivity.class);
                freeIntent.putExtra("0x00", FunctionActivity.MODE_FREE);
                startActivity(freeIntent);
                break;
            case R.id.btn_studio:
                Intent studioIntent = new Intent(getActivity(), FunctionActivity.class);
                studioIntent.putExtra("0x00", FunctionActivity.MODE_STUDIO);
                startActivity(studioIntent);
                break;

            case R.id.btn_av:
                // Taps are ignored while offline or before the feed has loaded. Otherwise the
                // app's package name is URL-encoded into a Play Store details link and opened with
                // ACTION_VIEW.
                if (connectivityManager.getActiveNetworkInfo() == null) {
                    return;
                }
                if (crossApps.isEmpty()) {
                    return;
                }

                getActivity().startActivity(
                        new Intent(Intent.ACTION_VIEW,
                                Uri.parse("https://play.google.com/store/apps/details?id="
                                        + Uri.encode(crossApps.get(currentIndex).getPackageName())))
                );
                break;
            case R.id.btn_rate:
                ImageOptions.rateApp(getActivity());
                break;
            case R.id.btn_more:
                // The dialog can be dismissed by back or an outside tap; the tag
                // "crsDialogFragment" identifies it in the fragment manager.
                CrossDialogFragment crossDialog = new CrossDialogFragment();
                crossDialog.setCancelable(true);
                crossDialog.show(getActivity().getSupportFragmentManager(), "crsDialogFragment");
                break;
            default:
                break;
        }
    }

    /**
     * NavigationFragment is added on top of frame_navi, not in place of it. The four animations
     * are enter, exit, pop-enter and pop-exit, and the back-stack entry lets back or its own exit
     * button remove the panel.
     */
    private void openNavigation() {
        NavigationFragment nav = new NavigationFragment();
        FragmentTransaction tr = getActivity().getSupportFragmentManager().beginTransaction();
        tr.setCustomAnimations(R.anim.slide_left_enter, R.anim.slide_right_exit,
                R.anim.silde_right_enter, R.anim.slide_left_exit);
        tr.add(R.id.frame_navi, nav)
                .addToBackStack(NavigationFragment.class.getSimpleName())
                .commit();
    }

    /**
     * Runs on the thread-pool executor so it doesn't queue behind other serial AsyncTasks; the
     * outer catch only covers failures while starting the task.
     */
    private void loadCrossApps() {
        try {
            new AsyncTask<Void, Void, Void>() {
                // filled in the background, handed to the fragment on the main thread (onLoaded)
                private final ArrayList<ItemData> apps = new ArrayList<>(), topApps = new ArrayList<>();

                @Override
                protected Void doInBackground(Void... params) {
                    return loadAppsInBackground(params);
                }

                @Override
                protected void onPostExecute(Void aVoid) {
                    onLoaded(aVoid);
                }

                // Each line of the feed is one JSON entry; this app and installed apps are skipped.
                protected Void loadAppsInBackground(Void... params) {
                    // try-with-resources closes the stream. A failure while connecting or reading
                    // goes to the outer catch, which skips sorting and top-three selection; apps
                    // keeps what was read so far and topApps stays empty.
                    try (BufferedReader br = new BufferedReader(new InputStreamReader(
                            new URL("https://promo.example/apps/cross_apps.txt").openConnection().getInputStream()))) {
                        String line;
                        while ((line = br.readLine()) != null) {
                            try {
                                // Each line is parsed on its own; a malformed line or a missing
                                // key throws into the inner catch and drops just that entry.
                                JSONObject jsonObject = new JSONObject(line);
                                ItemData item = new ItemData();
                                item.setPriority(jsonObject.getInt("prio"));
                                item.setName(jsonObject.getString("title"));
                                item.setPackageName(jsonObject.getString("id"));
                                item.setIconUrl(jsonObject.getString("icon_url"));

                                // The running app's own package is excluded, compared without
                                // regard to case.
                                if (item.getPackageName().equalsIgnoreCase(
                                        getActivity().getPackageName())) {
                                    continue;
                                }

                                // Only apps not already installed on the device are offered.
                                if (!isPackageInstalled(item.getPackageName(), getActivity().getPackageManager())) {
                                    apps.add(item);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        Logger.log("xxxx", "0000 " + apps.size());
                        // Sorts by descending priority: for prio 5 versus 9, compare returns 9 - 5
                        // = 4, so the 9 entry comes first.
                        Collections.sort(apps, new Comparator<ItemData>() {
                            @Override
                            public int compare(ItemData lhs, ItemData rhs) {
                                return rhs.getPriority() - lhs.getPriority();
                            }
                        });

                        // Keep the three highest-priority apps for the rotating banner.
                        for (int i = 0; i < apps.size(); i++) {
                            // With five apps, indices 0 to 2 are copied; with two, both are; with
                            // none, topApps stays empty and the banner never starts.
                            if (i < 3) {
                                topApps.add(apps.get(i));
                            }
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    return null;
                }

                // Called from onPostExecute on the main thread; super.onPostExecute is AsyncTask's
                // own no-op default.
                protected void onLoaded(Void result) {
                    super.onPostExecute(result);
                    // The worker thread has finished with these lists, so handing them over by
                    // reference needs no copy.
                    crossApps = apps;
                    topCrossApps = topApps;
                    // the banner waits for the feed: start it now if the screen is showing
                    if (isResumed()) {
                        handler.post(HomeFragment.this);
                    }
                }
            }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * getPackageInfo throws NameNotFoundException for unknown packages, and that maps to false.
     * Other exceptions propagate to the caller, where the per-line catch drops the entry.
     */
    public static boolean isPackageInstalled(String packageName, PackageManager packageManager) {
        try {
            packageManager.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    @Override
    public void onReady() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops the rotation while the screen is hidden, so run() doesn't update views in the
        // background.
        handler.removeCallbacks(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Restarts the rotation; run() itself returns early if the device is offline or the feed
        // hasn't arrived.
        handler.post(this);
    }
}
