// Stand-in for the maker's interstitial ad manager (com.dallavan.core): no ad server here, so no ad
// ever loads or shows.
package com.dallavan.core;

import android.content.Context;

public class AdsManager {
    public static AdsManager create(Context context) {
        return new AdsManager();
    }

    public AdsManager setAutoShow(boolean autoShow) {
        return this;
    }

    public AdsManager setAdUnitId(String adUnitId) {
        return this;
    }

    public void loadAd() {
    }

    public void showAd() {
    }
}
