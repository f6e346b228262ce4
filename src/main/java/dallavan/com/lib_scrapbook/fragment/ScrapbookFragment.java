/*
 * Base for the scrapbook fragments: it finds child views, configures the shared ImageLoader and
 * asks for runtime permissions, showing a confirmation dialog when the platform says a rationale
 * should be shown. Its onViewCreated calls the subclass's initViews, so subclasses that override
 * onViewCreated must call super first before touching the views initViews assigns.
 */
package dallavan.com.lib_scrapbook.fragment;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.view.View;

import dallavan.com.lib_scrapbook.R;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;

public abstract class ScrapbookFragment extends Fragment implements View.OnClickListener {
    /**
     * baseRequestCode is 100 and PERMISSION_REQUEST_CODE is 101; requestPermission takes whatever
     * code the caller passes.
     */
    final protected int baseRequestCode = 100;
    protected final static int PERMISSION_REQUEST_CODE = 101;
    /**
     * Holds the most recent dialog from showConfirmDialog; each call replaces it.
     */
    private AlertDialog alertDialog;

    protected View findView(int id) {
        // getView is only non-null from onViewCreated until the view is destroyed, so this must
        // not be called earlier, for example in onCreate.
        return getView().findViewById(id);
    }

    public void initImageLoader(Context context) {
        // The defaults fade each image in over 200 ms and cache it both on disk and in memory.
        DisplayImageOptions options =
                new DisplayImageOptions.Builder().displayer(new FadeInBitmapDisplayer(200))
                        .cacheOnDisk(true).cacheInMemory(true).build();

        ImageLoaderConfiguration.Builder config = new ImageLoaderConfiguration.Builder(context);
        // LIFO processing loads the newest requests first, and denying multiple sizes keeps only
        // one cached size of each image in memory.
        config.threadPriority(3);
        config.denyCacheImageMultipleSizesInMemory();
        config.tasksProcessingOrder(QueueProcessingType.LIFO);
        config.defaultDisplayImageOptions(options);
        // Initialises the global ImageLoader singleton, which must happen before any displayImage
        // call, such as the one in IconAdapter.
        ImageLoader.getInstance().init(config.build());
    }

    protected abstract void initViews();

    protected void requestPermission(final String permission, String rationale, final int requestCode) {
        // When a rationale is due, the request waits until the user confirms; cancel has no
        // listener, so it only closes the dialog and no request is made.
        if (ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), permission)) {
            showConfirmDialog(getString(R.string.permission_title_rationale), rationale,
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            // The request is sent through the activity, so the result comes back
                            // in the activity's permission callback with the same requestCode.
                            ActivityCompat.requestPermissions(getActivity(), new String[]{permission}, requestCode);
                        }
                    }, getString(R.string.label_ok),
                    null, getString(R.string.label_cancel));
        } else {
            ActivityCompat.requestPermissions(getActivity(), new String[]{permission}, requestCode);
        }
    }

    public abstract void onReady();

    protected void showConfirmDialog(@Nullable String title, @Nullable String message,
                                     @Nullable DialogInterface.OnClickListener okListener,
                                     @NonNull String positiveButtonTitle,
                                     @Nullable DialogInterface.OnClickListener cancelListener,
                                     @NonNull String cancelButtonTitle) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(title);
        builder.setMessage(message);
        builder.setPositiveButton(positiveButtonTitle, okListener);
        builder.setNegativeButton(cancelButtonTitle, cancelListener);
        // show both builds and displays the dialog; the returned dialog is kept in alertDialog.
        alertDialog = builder.show();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Called here so every subclass has its views looked up as soon as the view exists,
        // without overriding onViewCreated.
        initViews();
    }

    @Override
    public void onClick(View v) {

    }
}
