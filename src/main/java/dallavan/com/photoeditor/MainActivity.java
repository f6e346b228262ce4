/*
 * Hosts the main screen: it shows HomeFragment in the frame_navi container, asks for storage and
 * camera permissions, and prepares an exit dialog and a full-screen ad. A full grant creates the
 * picture folder; any refusal shows a dialog whose click closes the activity, and a result
 * returning under that dialog's request code asks again. Back navigation depends on the current
 * fragment: a NavigationFragment is popped, while HomeFragment starts the exit ad flow, whose exit
 * callback finishes the activity. The save location lives in public static fields so other code
 * can read it.
 */
package dallavan.com.photoeditor;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.widget.ImageView;
import android.widget.Toast;

import dallavan.com.photoeditor.activity.BaseActivity;
import dallavan.com.photoeditor.fragment.HomeFragment;
import dallavan.com.photoeditor.fragment.NavigationFragment;
import dallavan.com.photoeditor.util.AppConfig;

import com.dallavan.core.AdHelper;
import com.dallavan.core.DialogHelper;
import com.dallavan.core.InterstitialAdHelper;
import com.dallavan.core.NativeExitDialog;
import com.dallavan.core.OnExitListener;
import com.dallavan.core.PermissionDialog;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.DexterError;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.PermissionRequestErrorListener;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import java.io.File;
import java.util.List;

public class MainActivity extends BaseActivity implements DialogHelper.OnFinishListener {

    FragmentManager fragmentManager;

    /**
     * Passed to PermissionDialog and matched in onActivityResult to restart the permission
     * request.
     */
    private static final int PERMISSION_REQUEST_CODE = 101;

    /**
     * Computed once at class load: external storage root, then Pictures, then the app folder name,
     * joined with the platform separator.
     */
    public static String imageDirectory = Environment.getExternalStorageDirectory() + File.separator +
            Environment.DIRECTORY_PICTURES + File.separator + AppConfig.FOLDER_NAME;
    // the folder that saved pictures go to: the one picked in the settings, else imageDirectory
    public static String imagePath = imageDirectory;

    private ImageView imageView;
    private AdHelper adHelper;
    private NativeExitDialog nativeAd;
    private InterstitialAdHelper interstitialAd;

    public MainActivity() {
        fragmentManager = getSupportFragmentManager();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(com.dawn.auroral.effect.R.layout.activity_main);

        getWindow().addFlags(android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN);// Fullscreen

        getSupportFragmentManager().beginTransaction().replace(com.dawn.auroral.effect.R.id.frame_navi, new HomeFragment()).commit();

        requestPermissions();


        setupAds();
    }

    private void createImageDirectory() {

        // mkdirs also creates missing parent folders; its result is ignored, and it runs only
        // after every permission is granted.
        File folder = new File(imageDirectory);
        folder.mkdirs();
    }

    private void requestPermissions() {
        // All three permissions must be granted; a single refusal leads to the closing dialog.
        Dexter.withActivity(this).withPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
                .withListener(new MultiplePermissionsListener() {
                    @Override
                    public void onPermissionsChecked(MultiplePermissionsReport report) {
                        // check if all permissions are granted
                        if (report.areAllPermissionsGranted()) {
                            createImageDirectory();
                        }
                        else {
                            // some permission is missing, the dialog closes the app when clicked
                            PermissionDialog.show(MainActivity.this, PERMISSION_REQUEST_CODE, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    MainActivity.this.finish();
                                }
                            });

                        }
                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions,
                                                                   PermissionToken token) {
                        // Continues straight to the system prompt without showing any rationale
                        // first.
                        token.continuePermissionRequest();
                    }
                }).withErrorListener(new PermissionRequestErrorListener() {
            @Override
            public void onError(DexterError error) {
                // Errors only show a toast; the image folder is not created on this path.
                Toast.makeText(getApplicationContext(), "Error occurred! ", Toast.LENGTH_SHORT).show();
            }
        }).onSameThread().check();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Re-runs the whole check, so granting now creates the folder and refusing again shows the
        // dialog again.
        if (requestCode == PERMISSION_REQUEST_CODE) {
            requestPermissions();
        }
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is never called, so back does nothing when frame_navi is empty or
        // holds another fragment type.
        Fragment fragment = getSupportFragmentManager().findFragmentById(com.dawn.auroral.effect.R.id.frame_navi);
        if (fragment != null) {
            if (fragment instanceof NavigationFragment) {
                getSupportFragmentManager().popBackStack();
            }
            else if (fragment instanceof HomeFragment) {
                showInterstitialAd();
            }
        }
    }

    private void setupAds() {
        // Built once here and shown from the home screen's back press; leaving through it finishes
        // the activity.
        nativeAd = new NativeExitDialog.Builder(this, getString(com.dawn.auroral.effect.R.string.admob_native_ad), new OnExitListener() {
            @Override
            public void onExit() {
                MainActivity.this.finish();
            }
        }).setCancelable(false).setDebug(false).build();

        interstitialAd = InterstitialAdHelper.with(this).setDebug(false).build(getString(com.dawn.auroral.effect.R.string.ads_full));
        // Loaded at startup so an ad can be ready when back is pressed on the home screen.
        interstitialAd.loadAd();
    }

    private void showInterstitialAd() {
        // The interstitial is shown only when nativeAd.show() returns true; both helpers are built
        // in setupAds during onCreate, before any back press.
        if (nativeAd.show() && interstitialAd != null) {
            interstitialAd.showAd();
        }
    }

    @Override
    public void onFinish() {
        // Callback from DialogHelper.OnFinishListener; closes the activity.
        finish();
    }

    private void recheckPermissions() {
        requestPermissions();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
