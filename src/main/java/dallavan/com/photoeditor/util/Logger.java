/*
 * Writes debug messages to Android's log only while MyApplication.DEBUG is true; the one-argument
 * form uses the fixed tag PhotoEditor.
 */
package dallavan.com.photoeditor.util;

import android.util.Log;

import dallavan.com.photoeditor.MyApplication;

public class Logger {
    private static final String TAG = "PhotoEditor";

    public static void log(String msg) {
        log(TAG, msg);
    }

    public static void log(String tag, String msg) {
        if (MyApplication.DEBUG) {
            Log.d(tag, msg);
        }
    }
}
