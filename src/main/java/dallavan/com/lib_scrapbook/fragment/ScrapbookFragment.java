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

import dallavan.com.lib_scrapbook.ResIds;

import com.c.a.b.c_2;
import com.c.a.b.d_2;
import com.c.a.b.e_2;

public abstract class ScrapbookFragment extends Fragment implements View.OnClickListener {
    final protected int baseRequestCode = 100;
    protected final static int PERMISSION_REQUEST_CODE = 101;
    private AlertDialog alertDialog;

    protected View findView(int id) {
        return U().findViewById(id);
    }

    public void initImageLoader(Context context) {
        c_2 options =
                new c_2.a_2().a(new com.c.a.b.c.c(200))
                        .d(true).b(true).d();

        e_2.a_2 config = new e_2.a_2(context);
        config.b(3);
        config.a();
        config.a(com.c.a.b.a.g.LIFO);
        config.a(options);
        d_2.a().a(config.c());
    }

    protected abstract void initViews();

    protected void requestPermission(final String permission, String rationale, final int requestCode) {
        if (ActivityCompat.shouldShowRequestPermissionRationale(x(), permission)) {
            showConfirmDialog(b(ResIds.string.permission_title_rationale), rationale,
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            ActivityCompat.requestPermissions(x(), new String[]{permission}, requestCode);
                        }
                    }, b(ResIds.string.label_ok),
                    null, b(ResIds.string.label_cancel));
        } else {
            ActivityCompat.requestPermissions(x(), new String[]{permission}, requestCode);
        }
    }

    public abstract void onReady();

    protected void showConfirmDialog(@Nullable String title, @Nullable String message,
                                     @Nullable DialogInterface.OnClickListener okListener,
                                     @NonNull String positiveButtonTitle,
                                     @Nullable DialogInterface.OnClickListener cancelListener,
                                     @NonNull String cancelButtonTitle) {
        AlertDialog.Builder builder = new AlertDialog.Builder(x());
        builder.a(title);
        builder.b(message);
        builder.a(positiveButtonTitle, okListener);
        builder.b(cancelButtonTitle, cancelListener);
        alertDialog = builder.c();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews();
    }

    @Override
    public void onClick(View v) {

    }
}
