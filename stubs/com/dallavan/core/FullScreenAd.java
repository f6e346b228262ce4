// Stand-in for the maker's full-screen ad (com.dallavan.core): no ad server here, so no ad ever loads
// or shows.
package com.dallavan.core;

import android.content.Context;

public class FullScreenAd {
    public static FullScreenAd create(Context context) {
        return new FullScreenAd();
    }

    public FullScreenAd setAutoShow(boolean autoShow) {
        return this;
    }

    public FullScreenAd setAdUnitId(String adUnitId) {
        return this;
    }

    public void load() {
    }

    public void show() {
    }
}
