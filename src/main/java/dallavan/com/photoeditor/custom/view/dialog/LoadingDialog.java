package dallavan.com.photoeditor.custom.view.dialog;

import android.app.ProgressDialog;
import android.content.Context;

public class LoadingDialog {

    /** A spinning, not cancelable progress dialog; the caller shows and dismisses it. */
    public static ProgressDialog create(Context context, String message) {
        ProgressDialog dialog = new ProgressDialog(context);
        dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        // Back and outside taps cannot close it, so the caller must always dismiss it.
        dialog.setCancelable(false);
        // With a null message only the spinner shows.
        if (message != null) {
            dialog.setMessage(message);
        }
        return dialog;
    }
}
