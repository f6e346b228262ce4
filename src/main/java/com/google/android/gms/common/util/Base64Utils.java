/*
 * Null-passing wrappers over android.util.Base64: a null input returns null, and any other input
 * is encoded or decoded with a fixed flag set for each method.
 */
package com.google.android.gms.common.util;

import android.util.Base64;

/**
 * Wraps Base64 encoders and decoders.
 */
public final class Base64Utils {
    public static byte[] decodeUrlSafeNoPadding(byte[] bytes) {
        if (bytes == null) {
            return null;
        }
        // URL_SAFE uses '-' and '_' in place of '+' and '/', NO_WRAP adds no line breaks, and
        // NO_PADDING leaves out trailing '=' characters.
        return Base64.decode(bytes, Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
    }

    public static byte[] decodeUrlSafeNoPadding(String str) {
        if (str == null) {
            return null;
        }
        return Base64.decode(str, Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
    }

    public static String encodeUrlSafeNoPadding(byte[] input) {
        if (input == null) {
            return null;
        }
        return Base64.encodeToString(input, Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
    }

    public static byte[] decodeUrlSafe(String str) {
        if (str == null) {
            return null;
        }
        return Base64.decode(str, Base64.URL_SAFE | Base64.NO_WRAP);
    }

    public static String encodeUrlSafe(byte[] input) {
        if (input == null) {
            return null;
        }
        return Base64.encodeToString(input, Base64.URL_SAFE | Base64.NO_WRAP);
    }

    public static byte[] decode(String str) {
        if (str == null) {
            return null;
        }
        // DEFAULT uses the standard alphabet with padding, and its encoder inserts line breaks.
        // Malformed input makes decode throw IllegalArgumentException.
        return Base64.decode(str, Base64.DEFAULT);
    }

    public static String encode(byte[] input) {
        if (input == null) {
            return null;
        }
        return Base64.encodeToString(input, Base64.DEFAULT);
    }
}
