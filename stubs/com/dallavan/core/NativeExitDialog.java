// Stand-in for the maker's exit dialog with a native ad (com.dallavan.core): the app's own ExitDialog,
// which asks before leaving and whose exit button calls the listener; no ad server here, so no ad shows.
package com.dallavan.core;

import android.app.Activity;

import dallavan.com.lib_scrapbook.customview.dialog.ExitDialog;

public class NativeExitDialog {
    private final ExitDialog dialog;

    private NativeExitDialog(Builder builder) {
        final OnExitListener listener = builder.listener;
        dialog = new ExitDialog(builder.activity, new ExitDialog.ExitListener() {
            @Override
            public void onExitClicked() {
                listener.onExit();
            }
        });
        dialog.setCancelable(builder.cancelable);
    }

    public boolean show() {
        dialog.show();
        return true;
    }

    public static class Builder {
        private final Activity activity;
        private final OnExitListener listener;
        private boolean cancelable = true;

        public Builder(Activity activity, String adUnitId, OnExitListener listener) {
            this.activity = activity;
            this.listener = listener;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder setDebug(boolean debug) {
            return this;
        }

        public NativeExitDialog build() {
            return new NativeExitDialog(this);
        }
    }
}
