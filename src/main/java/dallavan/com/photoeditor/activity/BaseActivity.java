/*
 * When a language code is saved in the default preferences, makes it the default locale and the
 * resources' locale.
 */
package dallavan.com.photoeditor.activity;

import android.content.res.Configuration;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v7.app.AppCompatActivity;

import java.util.Locale;

// Every screen starts in the language chosen in the settings.
public class BaseActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Null when no language was ever chosen, so the device language stays.
        String language = PreferenceManager.getDefaultSharedPreferences(this).getString("com.dallavan.keys.LANG", null);
        if (language != null) {
            Locale locale = new Locale(language);
            Locale.setDefault(locale);
            Configuration config = new Configuration(getResources().getConfiguration());
            config.locale = locale;
            getResources().updateConfiguration(config, getResources().getDisplayMetrics());
        }
        // Runs after the locale change, so anything a subclass inflates in its own onCreate uses
        // the chosen language.
        super.onCreate(savedInstanceState);
    }
}
