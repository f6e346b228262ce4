// Stand-in for the maker's permission dialog (com.dallavan.core): explains that the app needs its
// permissions; its button does what the caller passes, and "settings" opens the app's system settings
// for the caller's request code.
package com.dallavan.core;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.support.v7.app.AlertDialog;

public class PermissionDialog {
    public static void show(final Activity activity, final int requestCode, DialogInterface.OnClickListener listener) {
        new AlertDialog.Builder(activity)
                .setTitle("Permissions needed")
                .setMessage("This app needs storage and camera permissions to open and save photos.")
                .setCancelable(false)
                .setPositiveButton(android.R.string.ok, listener)
                .setNeutralButton("Settings", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        activity.startActivityForResult(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                Uri.fromParts("package", activity.getPackageName(), null)), requestCode);
                    }
                })
                .show();
    }
}
