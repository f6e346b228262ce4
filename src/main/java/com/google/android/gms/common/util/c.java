package com.google.android.gms.common.util;

import android.util.Base64;

/**
 * Wraps Base64 encoders and decoders.
 */
public final class c {
    public static byte[] a(byte[] bytes) {
        if (bytes == null) {
            return null;
        }
        // URL_SAFE | NO_WRAP | NO_PADDING
        return Base64.decode(bytes, 11);
    }

    public static byte[] c(String str) {
        if (str == null) {
            return null;
        }
        // URL_SAFE | NO_WRAP | NO_PADDING
        return Base64.decode(str, 11);
    }

    public static String d(byte[] input) {
        if (input == null) {
            return null;
        }
        // URL_SAFE | NO_WRAP | NO_PADDING
        return Base64.encodeToString(input, 11);
    }

    public static byte[] b(String str) {
        if (str == null) {
            return null;
        }
        // URL_SAFE | NO_WRAP
        return Base64.decode(str, 10);
    }

    public static String c(byte[] input) {
        if (input == null) {
            return null;
        }
        // URL_SAFE | NO_WRAP
        return Base64.encodeToString(input, 10);
    }

    public static byte[] a(String str) {
        if (str == null) {
            return null;
        }
        return Base64.decode(str, 0);
    }

    public static String b(byte[] input) {
        if (input == null) {
            return null;
        }
        return Base64.encodeToString(input, 0);
    }
}
