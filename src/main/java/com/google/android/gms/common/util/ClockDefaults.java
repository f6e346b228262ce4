/*
 * Returns the calling thread's CPU time in milliseconds, ignoring the clock argument.
 */
package com.google.android.gms.common.util;

import android.os.SystemClock;

public class ClockDefaults {
    public static long currentThreadTimeMillis(Clock unused) {
        return SystemClock.currentThreadTimeMillis();
    }
}
