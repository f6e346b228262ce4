/*
 * Adds SettingsFragment, a platform preference fragment, over the content of a MainActivity
 * started with permissions, then drives two preferences by hand. The storage preference opens a
 * document tree picker, and the result the test delivers must set both the summary and the stored
 * value. The language preference must save its value and start a new MainActivity that shows its
 * texts in that language.
 */
package dallavan.com.photoeditor.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.preference.ListPreference;
import android.preference.Preference;
import android.preference.PreferenceManager;
import android.widget.TextView;

import com.dawn.auroral.effect.R;

import dallavan.com.photoeditor.MainActivity;
import dallavan.com.photoeditor.MainActivityTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SettingsFragmentTest {

    private static SettingsFragment open(MainActivity activity) {
        SettingsFragment settings = SettingsFragment.newInstance();
        // commitNow builds the preferences; the idle lets any posted work finish before the test
        // reads them.
        activity.getFragmentManager().beginTransaction().add(android.R.id.content, settings).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        return settings;
    }

    @Test
    public void storageFolderIsPickedAsATreeAndKeptUnderItsOwnKey() {
        MainActivity activity = MainActivityTest.startWithPermissions();
        SettingsFragment settings = open(activity);
        Preference store = settings.findPreference("key_pref_store");
        // Before anything is picked, the summary shows MainActivity.imageDirectory.
        assertEquals(MainActivity.imageDirectory, store.getSummary());

        // The click listener is called directly, which starts the tree picker for a result.
        store.getOnPreferenceClickListener().onPreferenceClick(store);
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_OPEN_DOCUMENT_TREE, pick.getAction());

        Uri tree = Uri.parse("content://com.android.externalstorage.documents/tree/primary%3APictures%2FEdits");
        // The tree id primary%3APictures%2FEdits decodes to primary:Pictures/Edits, so the
        // expected folder is external storage plus /Pictures/Edits and then /SnapLidow/.
        settings.onActivityResult(273, Activity.RESULT_OK, new Intent().setData(tree));
        String folder = Environment.getExternalStorageDirectory() + "/Pictures/Edits/SnapLidow/";
        assertEquals(folder, store.getSummary());
        assertEquals(folder, PreferenceManager.getDefaultSharedPreferences(activity).getString("key_pref_store", null));
    }

    @Test
    public void languageIsSavedAndTheScreenRestartsInIt() {
        MainActivity activity = MainActivityTest.startWithPermissions();
        ListPreference language = (ListPreference) open(activity).findPreference("dallavan_language");
        // setValue on a ListPreference notifies its change listener, which here both stores the
        // language and restarts the screen.
        language.setValue("fr");

        assertEquals("fr", PreferenceManager.getDefaultSharedPreferences(activity).getString("com.dallavan.keys.LANG", null));
        Intent restart = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), restart.getComponent().getClassName());
        // Building a MainActivity from the restart intent yields a new activity whose locale and
        // button texts follow the saved language.
        MainActivity restarted = Robolectric.buildActivity(MainActivity.class, restart).setup().get();
        assertNotSame(activity, restarted);
        assertEquals("fr", restarted.getResources().getConfiguration().locale.getLanguage());
        assertEquals("Mon studio", ((TextView) restarted.findViewById(R.id.btn_studio)).getText().toString());
    }
}
