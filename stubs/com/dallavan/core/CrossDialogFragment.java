// Stand-in for the maker's "more apps" dialog (com.dallavan.core): its cross-promotion server is not
// here, so the list of apps is empty.
package com.dallavan.core;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;

public class CrossDialogFragment extends DialogFragment {
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(getActivity())
                .setTitle("More apps")
                .setItems(new String[0], null)
                .setNegativeButton(android.R.string.cancel, null)
                .create();
    }
}
