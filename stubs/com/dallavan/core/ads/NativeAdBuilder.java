// Stand-in for the maker's native ad builder (com.dallavan.core): no ad server here, so the container
// stays empty.
package com.dallavan.core.ads;

import android.content.Context;
import android.widget.FrameLayout;

public class NativeAdBuilder {
    public NativeAdBuilder(Context context) {
    }

    public NativeAdBuilder setContainer(FrameLayout container) {
        return this;
    }

    public NativeAdBuilder setAdUnitId(String adUnitId) {
        return this;
    }

    public NativeAdBuilder build() {
        return this;
    }

    public void load() {
    }
}
