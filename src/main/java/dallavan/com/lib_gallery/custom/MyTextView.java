/*
 * A TextView that loads a thin display typeface from the app assets in each of its four
 * constructors and sets it with the bold style, so every instance uses that face whatever text
 * attributes it was inflated with.
 */
package dallavan.com.lib_gallery.custom;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.TextView;

@SuppressLint("AppCompatCustomView")
public class MyTextView extends TextView {

    public MyTextView(Context context) {
        super(context);
        applyFont();
    }

    public MyTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyFont();
    }

    public MyTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        applyFont();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public MyTextView(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
        super(context, attrs, defStyle, defStyleRes);
        applyFont();
    }

    private void applyFont() {
        Typeface font = Typeface.createFromAsset(getResources().getAssets(), "font/SF-UI-Display-Thin.otf");
        // When the loaded face is not itself bold, passing BOLD makes the framework draw a
        // synthetic bold on top of the thin face.
        setTypeface(font, Typeface.BOLD);
    }
}
