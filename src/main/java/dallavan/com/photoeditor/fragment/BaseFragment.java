/*
 * Gives the app's fragments shared plumbing: a context cached in onAttach, one tracked alert
 * dialog that is closed when the fragment stops, and a permission request that first shows an
 * explanation when Android says one is due. Subclasses must implement onReady.
 */
package dallavan.com.photoeditor.fragment;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;

import com.dawn.auroral.effect.R;

abstract public class BaseFragment extends Fragment{

    /**
     * Set in onAttach and never cleared in this class, so getContext keeps returning it even after
     * the framework's own context is gone.
     */
    protected Context context = null;
    /**
     * Holds only the latest dialog from showAlertDialog, so onStop closes that one; an earlier
     * dialog is no longer referenced here.
     */
    private AlertDialog dialog;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;

    }

    @Nullable
    @Override
    public Context getContext() {
        return context != null ? context : super.getContext();
    }

    @Override
    public void onStop() {
        super.onStop();
        // The null check covers fragments that never showed a dialog, and isShowing skips a dialog
        // the user already closed.
        if(dialog != null && dialog.isShowing())
        {
            dialog.dismiss();
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Every subclass is registered to take part in the options menu.
        setHasOptionsMenu(true);
    }

    /**
     * If Android asks for a rationale, the system prompt is requested only after the user taps OK
     * on the explanation dialog; Cancel has no listener and just closes it. Otherwise the prompt
     * is requested at once. Either way the result goes to the activity's permission callback with
     * requestCode.
     */
    protected void requestPermission(final String permission, String rationale, final int requestCode){
        if (ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), permission)) {

                showAlertDialog(getString(R.string.permission_title_rationale),
                        rationale,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                ActivityCompat.requestPermissions(getActivity(),
                                        new String[]{permission},
                                        requestCode);
                            }
                        },
                        getString(R.string.label_ok),
                        null, getString(R.string.label_cancel));

        } else {
            // request the permission.
            ActivityCompat.requestPermissions(getActivity(),
                    new String[]{permission},
                    requestCode);
        }
    }

    /**
     * Builds and shows the dialog immediately, using the activity as its context, and keeps it for
     * onStop. A null button listener makes that button simply close the dialog.
     */
    protected void showAlertDialog(@Nullable String title, @Nullable String message,
                                   @Nullable DialogInterface.OnClickListener onPositiveButtonClickListener,
                                   @NonNull String positiveText,
                                   @Nullable DialogInterface.OnClickListener onNegativeButtonClickListener,
                                   @NonNull String negativeText) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(title);
        builder.setMessage(message);
        builder.setPositiveButton(positiveText, onPositiveButtonClickListener);
        builder.setNegativeButton(negativeText, onNegativeButtonClickListener);
        dialog = builder.show();

    }

    /**
     * Each subclass must supply this hook; AdjustFragment leaves it empty.
     */
    public abstract void onReady();
}
