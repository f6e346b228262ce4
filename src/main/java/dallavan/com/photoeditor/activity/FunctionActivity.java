package dallavan.com.photoeditor.activity;

import android.os.Bundle;

import com.dawn.auroral.effect.R;

// Hosts the tools that the home screen starts; the int extra "0x00" says which one.
public class FunctionActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_function);
    }
}
