package dallavan.com.photoeditor;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Build;
import android.preference.PreferenceManager;
import android.support.v7.app.AppCompatDelegate;

import dallavan.com.photoeditor.util.Logger;

import com.c.a.b.a.g;
import com.c.a.b.c_2;
import com.c.a.b.d_2;
import com.c.a.b.e_2;
import com.dawn.auroral.effect.R;

public class MyApplication extends Application {

    public static final boolean DEBUG = false;

    private static MyApplication instance;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;

        initImageLoader();

        com.karumi.dexter.c.a(this);

        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT) {
            AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        }


    }

    private void initImageLoader() {
        c_2 options = new c_2.a_2().a(new com.c.a.b.c.c(200)).d(true).b(true).d();
        e_2.a_2 builder = new e_2.a_2(this);
        builder.b(3);


        builder.a();

        builder.a(g.LIFO);
        builder.a(options);
        d_2.a().a(builder.c());
    }

    public static Context getContext() {
        return instance;
    }

    public static String getUriTree() {
        Logger.log("getUriTree " + instance);
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(instance);
        String tree = sharedPreferences.getString("com.dallavan.keys.URI", null);
        return tree;
    }

    public static c_2 getDisplayImageOptions() {
        d_2.a().d();
        d_2.a().h();
        return new c_2.a_2().b(R.drawable.ic_no_image).c(R.drawable.ic_no_image).d(R.drawable.ic_no_image).b(false)
                .d(false).e(true).d();
    }

    public static c_2 getRoundImageOptions() {
        d_2.a().d();
        d_2.a().h();
        return new c_2.a_2().b(R.drawable.ic_no_image).c(R.drawable.ic_no_image).d(R.drawable.ic_no_image)
                .b(true).d(true).e(true).a(Bitmap.Config.RGB_565).d();
    }
}
