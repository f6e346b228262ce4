/*
 * Runs the settings screen built from R.xml.setting_layout as a framework PreferenceFragment and
 * reacts to three preference keys: a checkbox, a language choice and the image store folder. The
 * store folder is chosen through the system document-tree picker on Lollipop and later, or through
 * a directory chooser dialog on older systems. Either way the path is written to the default
 * SharedPreferences under key_pref_store and shown as that preference's summary. A
 * SharedPreferences listener registered in onResume and removed in onPause reacts to a language
 * change by rewriting the locale and restarting the activity.
 */
package dallavan.com.photoeditor.fragment;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.preference.CheckBoxPreference;
import android.preference.Preference;
import android.preference.PreferenceCategory;
import android.preference.PreferenceFragment;
import android.preference.PreferenceManager;
import android.support.annotation.NonNull;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;

import dallavan.com.photoeditor.MainActivity;
import dallavan.com.photoeditor.util.Logger;
import dallavan.com.photoeditor.util.UriUtils;

import com.dawn.auroral.effect.R;

import java.io.File;
import java.util.Locale;

import net.rdrei.android.dirchooser.DirectoryChooserConfig;
import net.rdrei.android.dirchooser.DirectoryChooserFragment;

public class SettingsFragment extends PreferenceFragment implements SharedPreferences.OnSharedPreferenceChangeListener,
                                                                    Preference.OnPreferenceClickListener {

    /**
     * Request code that ties the tree picker's result back to this fragment; both onActivityResult
     * and handleTreeResult check it.
     */
    private static final int REQUEST_DIRECTORY = 273;

    public static SettingsFragment newInstance() {
        return new SettingsFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Preferences must be inflated here, before findPreference and getPreferenceScreen are
        // used in onViewCreated and onResume.
        addPreferencesFromResource(R.xml.setting_layout);
        setHasOptionsMenu(true);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // it shares frame_navi with the support fragments: cover the panel beneath
        view.setBackgroundResource(R.color.background);

        // Shows the store path and, when one is saved, copies it into the static
        // MainActivity.imagePath.
        updateStorageSummary();
        bindClickListeners(this);
    }

    /**
     * A saved key_pref_store value wins and overwrites MainActivity.imagePath; with none saved,
     * the current MainActivity.imagePath is only shown as the summary.
     */
    private void updateStorageSummary() {
        Preference preference = findPreference("key_pref_store");
        String storePath = PreferenceManager.getDefaultSharedPreferences(getActivity()).getString("key_pref_store", null);
        if(storePath != null){
            preference.setSummary(storePath);
            MainActivity.imagePath = storePath;
        }else{
            Logger.log("paaaaaa "+ MainActivity.imagePath);
            preference.setSummary(MainActivity.imagePath);
        }
    }

    /**
     * Walks exactly two levels, categories then their children; each top-level entry must be a
     * PreferenceCategory or the cast throws.
     */
    private void bindClickListeners(Preference.OnPreferenceClickListener listener) {
        for (int j = 0; j < getPreferenceScreen().getPreferenceCount(); j++) {
            PreferenceCategory preferenceCategory = (PreferenceCategory)getPreferenceScreen().getPreference(j);
            for (int i = 0; i < preferenceCategory.getPreferenceCount(); i++) {
                preferenceCategory.getPreference(i).setOnPreferenceClickListener(listener);
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Paired with the registration in onResume so preference changes are not handled while the
        // screen is paused.
        getPreferenceScreen().getSharedPreferences().unregisterOnSharedPreferenceChangeListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-reads the store path on each resume, which also syncs MainActivity.imagePath with any
        // folder chosen meanwhile.
        updateStorageSummary();
        getPreferenceScreen().getSharedPreferences().registerOnSharedPreferenceChangeListener(this);
        // The view must be focusable and focused to receive key events; back is acted on only at
        // key-up, and every other event returns false and is passed on.
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();
        getView().setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
                    // Uses the framework fragment manager, which is the one holding this
                    // PreferenceFragment.
                    getActivity().getFragmentManager().popBackStack();
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        // The first two keys get no extra handling; the final false lets the framework run each
        // preference's own click behaviour.
        if (preference.getKey().equals("dallavan_enable_ls")) {

        } else if (preference.getKey().equals("dallavan_language")) {

        } else if (preference.getKey().equals("key_pref_store")) {
            // The document-tree picker needs Lollipop or later; older systems fall back to the
            // in-app directory chooser.
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
                openDocumentTree();
            }else{
                showDirectoryChooser(preference);
            }
        }
        return false;
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private void openDocumentTree() {
        Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT_TREE);
        // Started from the fragment so the result is delivered to this fragment's
        // onActivityResult.
        startActivityForResult(intent, REQUEST_DIRECTORY);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public final void handleTreeResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_DIRECTORY && resultCode == Activity.RESULT_OK) {
            Uri treeUri = data.getData();
            // Builds the readable path by appending a fixed folder name and a trailing separator,
            // so a tree resolving to /storage/emulated/0/Pictures is saved as that path plus the
            // folder name and a final slash.
            String fullTreePath = UriUtils.getPath(treeUri) + File.separator + "SnapLidow" + File.separator;
            Logger.log("tttttt " + treeUri.toString());
            Logger.log("fullTreePath " + fullTreePath);

            findPreference("key_pref_store").setSummary(fullTreePath);

            // Stores the raw tree URI under its own key next to the readable path saved below.
            PreferenceManager.getDefaultSharedPreferences(getActivity()).edit()
                    .putString("com.dallavan.keys.URI", treeUri.toString())
                    .apply();

            PreferenceManager.getDefaultSharedPreferences(getActivity()).edit()
                    .putString("key_pref_store", fullTreePath)
                    .apply();

            // Keep access to the chosen tree across restarts
            int takeFlags = data.getFlags() & (Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            // Only the read and write grant bits may be passed to takePersistableUriPermission, so
            // the result's flags are masked to those two.
            getActivity().getContentResolver().takePersistableUriPermission(treeUri, takeFlags);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker gives a different result code, leaving the saved path and summary
        // unchanged.
        if (requestCode == REQUEST_DIRECTORY && resultCode == Activity.RESULT_OK) {
            Logger.log("yyyyy ", "xxxxxxxxxxxx");
            handleTreeResult(requestCode, resultCode, data);
        }
    }

    private void showDirectoryChooser(final Preference preference) {
        // The chooser suggests creating a folder with a fixed name, which the user may edit.
        final DirectoryChooserFragment directoryChooser =
        DirectoryChooserFragment.newInstance(DirectoryChooserConfig.builder()
                .newDirectoryName("SnapLidow")
                .allowNewDirectoryNameModification(true)
                .build());

        directoryChooser.setDirectoryChooserListener(new DirectoryChooserFragment.OnFragmentInteractionListener() {
            @Override
            public void onSelectDirectory(@NonNull String path) {
                // On this path only the plain folder path is saved, with no tree URI;
                // MainActivity.imagePath catches up the next time updateStorageSummary runs.
                PreferenceManager.getDefaultSharedPreferences(getActivity()).edit()
                        .putString("key_pref_store", path)
                        .apply();
                preference.setSummary(path);
                directoryChooser.dismiss();
            }

            @Override
            public void onCancelChooser() {
                directoryChooser.dismiss();
            }
        });
        // Shown through the framework fragment manager with no tag.
        directoryChooser.show(getFragmentManager(), null);
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        if (key.equals("dallavan_enable_ls")) {
            CheckBoxPreference checkBoxPreference = (CheckBoxPreference)findPreference(key);
            if (checkBoxPreference.isChecked()) {

            } else if (key.equals("key_pref_store")) {

            }
        } else if (key.equals("dallavan_language")) {
            // The chosen code is also copied under a second key, then becomes the default Locale
            // and the resources' locale.
            String languageToLoad = sharedPreferences.getString(key,null);
            Log.d("tag", "languageToLoad: " + languageToLoad);
            if(languageToLoad != null){
                PreferenceManager.getDefaultSharedPreferences(getActivity()).edit()
                        .putString("com.dallavan.keys.LANG", languageToLoad)
                        .apply();
                Locale locale = new Locale(languageToLoad);
                Locale.setDefault(locale);
                Configuration config = new Configuration();
                config.locale = locale;
                getResources().updateConfiguration(config, getResources().getDisplayMetrics());
            }

            // Recreates the activity from its own intent so every screen reloads its strings; this
            // happens even when no language value is stored.
            getActivity().finish();
            getActivity().startActivity(getActivity().getIntent());

        }
    }
}
