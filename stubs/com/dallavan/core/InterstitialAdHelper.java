// Stand-in for the maker's interstitial ad helper (com.dallavan.core): no ad server here, so no ad
// ever loads or shows.
package com.dallavan.core;

import android.content.Context;

public class InterstitialAdHelper {
    public static InterstitialAdHelper with(Context context) {
        return new InterstitialAdHelper();
    }

    public InterstitialAdHelper setDebug(boolean debug) {
        return this;
    }

    public InterstitialAdHelper setShowAfterLoad(boolean showAfterLoad) {
        return this;
    }

    public InterstitialAdHelper setAdUnitId(String adUnitId) {
        return this;
    }

    public InterstitialAdHelper build(String adUnitId) {
        return this;
    }

    public void loadAd() {
    }

    public void load() {
    }

    public void showAd() {
    }

    public void show() {
    }
}
