// Stand-in for Google Mobile Ads' banner AdView: no ad server here, so no ad ever loads and the view
// stays empty; its listener hears "failed to load".
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
    private AdListener adListener;

    public AdView(Context context) {
        super(context);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest request) {
        // Fails at once, unlike the real asynchronous load.
        if (adListener != null) {
            adListener.onAdFailedToLoad(AdRequest.ERROR_CODE_NO_FILL);
        }
    }

    // releases the view: a destroyed ad view loads and reports nothing more
    public void destroy() {
        adListener = null;
        removeAllViews();
    }
}
