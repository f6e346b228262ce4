package com.google.android.gms.common.util;

import android.os.SystemClock;

public class g {
    public static long a(Clock unused) {
        return SystemClock.currentThreadTimeMillis();
    }
}
