/*
 * Drives the side navigation panel that HomeFragment adds over frame_navi. Once its view exists,
 * it wires its buttons and preloads an interstitial ad that is shown only when the ads button is
 * tapped. The other buttons hand off to ImageOptions helpers for sharing, social pages and a
 * feedback email. Others open the more-apps dialog, push a settings screen into the same frame, or
 * pop the back stack to close the panel.
 */
package dallavan.com.photoeditor.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import dallavan.com.photoeditor.util.ImageOptions;
import dallavan.com.photoeditor.util.Logger;

import com.dallavan.core.CrossDialogFragment;
import com.dallavan.core.InterstitialAdHelper;
import com.dawn.auroral.effect.R;

public class NavigationFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Assigned in onViewCreated; onClick checks it for null before showing.
     */
    private InterstitialAdHelper interstitialAd;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fm_navigation, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        bindButtons();
        loadFullscreenAd();

    }

    /**
     * Uses getView(), which is only non-null after onCreateView returns, so this must stay in
     * onViewCreated or later.
     */
    private void bindButtons() {
        getView().findViewById(R.id.btn_share).setOnClickListener(this);
        getView().findViewById(R.id.btn_face).setOnClickListener(this);
        getView().findViewById(R.id.btn_tw).setOnClickListener(this);
        getView().findViewById(R.id.btn_ins).setOnClickListener(this);
        getView().findViewById(R.id.btn_feed).setOnClickListener(this);
        getView().findViewById(R.id.btn_more).setOnClickListener(this);
        getView().findViewById(R.id.btn_settings).setOnClickListener(this);
        getView().findViewById(R.id.btn_navi_exit).setOnClickListener(this);
        getView().findViewById(R.id.btn_ads).setOnClickListener(this);
    }

    private void loadFullscreenAd() {
        // The load starts here, but with setShowAfterLoad(false) the ad waits until the user taps
        // the ads button.
        interstitialAd = InterstitialAdHelper.with(getContext())
                .setShowAfterLoad(false)
                .setAdUnitId(getString(R.string.ads_full));
        interstitialAd.load();
    }

    @Override
    public void onReady() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_ads:
                if (interstitialAd != null) {
                    interstitialAd.show();
                }
                break;
            case R.id.btn_navi_exit:
                // Pops the top back-stack entry; when this panel is on top, that is the entry
                // openNavigation added.
                getFragmentManager().popBackStack();
                break;
            case R.id.btn_share:
                // The app name from resources is passed as the shared text.
                ImageOptions.shareText(getActivity(), getResources().getString(R.string.app_name));
                break;
            case R.id.btn_face:
                ImageOptions.openFacebook(getActivity());
                break;
            case R.id.btn_tw:
                ImageOptions.openTwitter(getActivity());
                break;
            case R.id.btn_feed:
                ImageOptions.sendFeedbackEmail(
                        getActivity(), getResources().getString(R.string.app_name),
                        getResources().getString(R.string.dallavan_email));
                break;
            case R.id.btn_more:
                openMoreDialog();
                break;
            case R.id.btn_settings:
                Logger.log("btn_settings", "btn_settings");
                // Replaces the content of frame_navi through the activity's framework fragment
                // manager; the back-stack name "SettingsFragment" lets back return to the previous
                // content.
                getActivity().getFragmentManager()
                        .beginTransaction()
                        .replace(R.id.frame_navi,
                                SettingsFragment.newInstance())
                        .addToBackStack("SettingsFragment")
                        .commit();
                break;
            default:
                break;
        }
    }

    /**
     * Same cancelable more-apps dialog and tag as on the home screen.
     */
    private void openMoreDialog() {
        CrossDialogFragment crossDialog = new CrossDialogFragment();
        crossDialog.setCancelable(true);
        crossDialog.show(getActivity().getSupportFragmentManager(), "crsDialogFragment");
    }

}
