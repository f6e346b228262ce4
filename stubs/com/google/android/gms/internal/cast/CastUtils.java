// Stand-in for play-services-cast's internal CastUtils (play-services-cast is not served).
package com.google.android.gms.internal.cast;

import com.google.android.gms.common.internal.Objects;

public final class CastUtils {
    private CastUtils() {
    }

    public static boolean equal(Object a, Object b) {
        return Objects.equal(a, b);
    }
}
