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
        // URL_SAFE | NO_WRAP | NO_PADDING
        return Base64.decode(bytes, 11);
    }

    public static byte[] decodeUrlSafeNoPadding(String str) {
        if (str == null) {
            return null;
        }
        // URL_SAFE | NO_WRAP | NO_PADDING
        return Base64.decode(str, 11);
    }

    public static String encodeUrlSafeNoPadding(byte[] input) {
        if (input == null) {
            return null;
        }
        // URL_SAFE | NO_WRAP | NO_PADDING
        return Base64.encodeToString(input, 11);
    }

    public static byte[] decodeUrlSafe(String str) {
        if (str == null) {
            return null;
        }
        // URL_SAFE | NO_WRAP
        return Base64.decode(str, 10);
    }

    public static String encodeUrlSafe(byte[] input) {
        if (input == null) {
            return null;
        }
        // URL_SAFE | NO_WRAP
        return Base64.encodeToString(input, 10);
    }

    public static byte[] decode(String str) {
        if (str == null) {
            return null;
        }
        return Base64.decode(str, 0);
    }

    public static String encode(byte[] input) {
        if (input == null) {
            return null;
        }
        return Base64.encodeToString(input, 0);
    }
}
