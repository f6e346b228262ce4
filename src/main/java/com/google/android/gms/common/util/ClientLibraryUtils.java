/*
 * Reads the client library version that an installed package declares as an integer in its
 * manifest meta-data, and reports whether a package is in the stopped state, both through the
 * wrapped package manager. getPackageInfo supplies package info with meta-data loaded, the version
 * lookup reads from it, and any missing link in that chain gives the unknown value of -1.
 */
package com.google.android.gms.common.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.Nullable;

public class ClientLibraryUtils {
    public static final int GMS_CLIENT_VERSION_UNKNOWN = -1;

    private ClientLibraryUtils() {
    }

    public static int getClientVersion(Context context, String packageName) {
        return getClientVersion(getPackageInfo(context, packageName));
    }

    public static int getClientVersion(PackageInfo packageInfo) {
        if (packageInfo == null || packageInfo.applicationInfo == null) {
            return GMS_CLIENT_VERSION_UNKNOWN;
        }
        Bundle metaData = packageInfo.applicationInfo.metaData;
        // A missing key also falls back to the unknown value.
        return metaData == null ? GMS_CLIENT_VERSION_UNKNOWN : metaData.getInt("com.google.android.gms.version", GMS_CLIENT_VERSION_UNKNOWN);
    }

    public static boolean isPackageSide() {
        // Always false in this class.
        return false;
    }

    @Nullable
    public static PackageInfo getPackageInfo(Context context, String packageName) {
        try {
            // GET_META_DATA is needed so that applicationInfo.metaData is filled in for the
            // version lookup. An unknown package gives null.
            return com.google.android.gms.common.wrappers.Wrappers.packageManager(context).getPackageInfo(packageName, PackageManager.GET_META_DATA);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    public static boolean isPackageStopped(Context context, String packageName) {
        "com.google.android.gms".equals(packageName);
        try {
            // The stopped bit is tested in the application flags, and an unknown package reports
            // false.
            if ((com.google.android.gms.common.wrappers.Wrappers.packageManager(context).getApplicationInfo(packageName, 0).flags & ApplicationInfo.FLAG_STOPPED) != 0) {
                return true;
            }
        } catch (PackageManager.NameNotFoundException e) {
        }
        return false;
    }
}
