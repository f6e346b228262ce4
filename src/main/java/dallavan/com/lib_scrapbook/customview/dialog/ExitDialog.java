/*
 * Shows a title-less exit confirmation dialog with a native ad slot. onCreate inflates the layout,
 * gets the connectivity service, wires the cancel and exit buttons and starts an ad request. When
 * an ad arrives, it is inflated into an ad view, filled by populateAdView and placed in the
 * container. A background image covers the slot when there is no network or the ad fails, and is
 * hidden once an ad loads. The dialog keeps the current ad so it can destroy it when a newer one
 * replaces it and when the dialog detaches.
 */
package dallavan.com.lib_scrapbook.customview.dialog;

import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import dallavan.com.lib_scrapbook.R;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.NativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

public class ExitDialog extends Dialog implements View.OnClickListener {

    private FrameLayout adContainer;
    private Context context;
    private String tag = "ExitDialogClass";
    private ImageView background;
    private ConnectivityManager connectivity;
    private ExitListener listener;
    private AdLoader adLoader;
    private UnifiedNativeAd nativeAd;

    public ExitDialog(@NonNull Context context, ExitListener listener) {
        super(context);
        this.context = context;
        this.listener = listener;
    }

    public interface ExitListener {
        void onExitClicked();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This must come before setContentView, because the platform throws if a window feature is
        // requested after content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.exit_dialog);

        // Obtained before setupViews, which reads the active network to set the background's
        // visibility.
        connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

        setupViews();
        // Runs after setupViews because the ad listeners change the background view that
        // setupViews looks up.
        loadAd();
    }

    private void setupViews() {
        background = findViewById(R.id.img_bg_dialog);

        findViewById(R.id.dialog_cancel).setOnClickListener(this);
        findViewById(R.id.dialog_exit).setOnClickListener(this);

        // The placeholder background is shown only while offline
        if (connectivity.getActiveNetworkInfo() != null) {
            // Any active network counts as online. The ad may still fail, in which case the
            // background is shown again.
            background.setVisibility(View.GONE);
        } else {
            background.setVisibility(View.VISIBLE);
        }
    }

    private void loadAd() {
        adContainer = findViewById(R.id.dialog_adView);
        // The ad unit id comes from a string resource. The builder collects the loaded-ad callback
        // and the listener before build is called.
        AdLoader.Builder adLoaderBuilder = new AdLoader.Builder(getContext(), getContext().getString(R.string.admob_native_ad))
                .forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
                    @Override
                    public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
                        // Destroys the previous ad before replacing it, so only one ad is held at
                        // a time.
                        if (nativeAd != null) nativeAd.destroy();
                        nativeAd = unifiedNativeAd;
                        // The container is looked up in loadAd before the request starts. If it is
                        // null, the ad is kept but not shown.
                        if (adContainer != null) {
                            final UnifiedNativeAdView adView = (UnifiedNativeAdView) getLayoutInflater()
                                    .inflate(R.layout.ad_app_install, null);
                            populateAdView(unifiedNativeAd, adView);
                            // Clearing first keeps a single ad view in the container when a second
                            // ad arrives.
                            adContainer.removeAllViews();
                            adContainer.addView(adView);
                        }
                    }
                });

        adLoaderBuilder.withAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                // Runs on success alongside the loaded-ad callback and hides the background so the
                // ad is visible.
                background.setVisibility(View.GONE);
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                super.onAdFailedToLoad(errorCode);
                // Shows the background over the empty slot; errorCode is only passed on to the
                // superclass.
                background.setVisibility(View.VISIBLE);
            }
        });

        adLoaderBuilder.build().loadAd(new AdRequest.Builder().build());
    }

    /**
     * Registers each asset view with the ad view, then fills it from the ad. Headline, body and
     * call to action are set unconditionally. Icon, price, store, star rating and advertiser are
     * each set to INVISIBLE when absent, which keeps their layout space. setNativeAd comes last,
     * so the ad is bound only after every asset view is registered.
     */
    private void populateAdView(UnifiedNativeAd unifiedNativeAd, UnifiedNativeAdView nativeAdView) {
        nativeAdView.setMediaView((MediaView) nativeAdView.findViewById(R.id.ad_media));

        nativeAdView.setHeadlineView(nativeAdView.findViewById(R.id.ad_headline));
        nativeAdView.setBodyView(nativeAdView.findViewById(R.id.ad_body));
        nativeAdView.setCallToActionView(nativeAdView.findViewById(R.id.ad_call_to_action));
        nativeAdView.setIconView(nativeAdView.findViewById(R.id.ad_icon));
        nativeAdView.setPriceView(nativeAdView.findViewById(R.id.ad_price));
        nativeAdView.setStarRatingView(nativeAdView.findViewById(R.id.ad_stars));
        nativeAdView.setStoreView(nativeAdView.findViewById(R.id.ad_store));
        nativeAdView.setAdvertiserView(nativeAdView.findViewById(R.id.ad_advertiser));

        ((TextView) nativeAdView.getHeadlineView()).setText(unifiedNativeAd.getHeadline());
        ((TextView) nativeAdView.getBodyView()).setText(unifiedNativeAd.getBody());
        ((Button) nativeAdView.getCallToActionView()).setText(unifiedNativeAd.getCallToAction());

        NativeAd.Image icon = unifiedNativeAd.getIcon();

        if (icon == null) {
            nativeAdView.getIconView().setVisibility(View.INVISIBLE);
        } else {
            ((ImageView) nativeAdView.getIconView()).setImageDrawable(icon.getDrawable());
            nativeAdView.getIconView().setVisibility(View.VISIBLE);
        }

        if (unifiedNativeAd.getPrice() == null) {
            nativeAdView.getPriceView().setVisibility(View.INVISIBLE);
        } else {
            nativeAdView.getPriceView().setVisibility(View.VISIBLE);
            ((TextView) nativeAdView.getPriceView()).setText(unifiedNativeAd.getPrice());
        }

        if (unifiedNativeAd.getStore() == null) {
            nativeAdView.getStoreView().setVisibility(View.INVISIBLE);
        } else {
            nativeAdView.getStoreView().setVisibility(View.VISIBLE);
            ((TextView) nativeAdView.getStoreView()).setText(unifiedNativeAd.getStore());
        }

        if (unifiedNativeAd.getStarRating() == null) {
            nativeAdView.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
            ((RatingBar) nativeAdView.getStarRatingView())
                    .setRating(unifiedNativeAd.getStarRating().floatValue());
            nativeAdView.getStarRatingView().setVisibility(View.VISIBLE);
        }

        if (unifiedNativeAd.getAdvertiser() == null) {
            nativeAdView.getAdvertiserView().setVisibility(View.INVISIBLE);
        } else {
            ((TextView) nativeAdView.getAdvertiserView()).setText(unifiedNativeAd.getAdvertiser());
            nativeAdView.getAdvertiserView().setVisibility(View.VISIBLE);
        }

        nativeAdView.setNativeAd(unifiedNativeAd);
    }

    @Override
    public void onDetachedFromWindow() {
        // Releases the ad when the dialog is detached; nulling the field prevents a second
        // destroy.
        super.onDetachedFromWindow();
        if (nativeAd != null) nativeAd.destroy();
        nativeAd = null;
    }

    @Override
    public void onClick(View view) {
        // Cancel dismisses the dialog. Exit only notifies the listener and leaves dismissing or
        // finishing to it.
        if (view.getId() == R.id.dialog_cancel) {
            dismiss();
        } else if (view.getId() == R.id.dialog_exit) {
            if (listener != null) {
                listener.onExitClicked();
            }
        }
    }

}
