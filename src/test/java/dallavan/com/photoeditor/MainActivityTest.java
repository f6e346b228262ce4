/*
 * Starts MainActivity under Robolectric in two ways: with storage and camera permissions granted
 * beforehand, or without them. In the second case the launched Dexter request activity is built by
 * hand and answered with denials. The tests check the home fragment, the picture folder and image
 * loader set-up, the permission dialog whose button finishes the activity, and the exit dialog
 * shown on back. startWithPermissions is public so other screens' tests can reach a started home
 * screen.
 */
package dallavan.com.photoeditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.support.v7.app.AlertDialog;

import com.dawn.auroral.effect.R;
import com.karumi.dexter.DexterActivity;
import com.nostra13.universalimageloader.core.ImageLoader;

import dallavan.com.photoeditor.fragment.HomeFragment;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * The three permissions the start path asks for; the denial below answers them in this order.
     */
    private static final String[] PERMISSIONS = {Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};

    // Starts the app as a device does once its permissions are granted (Dexter then answers at once).
    public static MainActivity startWithPermissions() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PERMISSIONS);
        return start();
    }

    static MainActivity start() {
        // setup() creates, starts and resumes the activity. Idling the main looper afterwards runs
        // whatever those steps posted before the caller inspects the screen.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void grantedPermissionsShowHomeAndCreateThePictureFolder() {
        MainActivity activity = startWithPermissions();
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.frame_navi) instanceof HomeFragment);
        assertTrue(new File(MainActivity.imageDirectory).isDirectory());
        assertTrue(MainActivity.imageDirectory.endsWith("Pictures/SnapLidow"));
        assertTrue(ImageLoader.getInstance().isInited());
    }

    @Test
    public void refusedPermissionsShowThePermissionDialogWhoseButtonClosesTheApp() {
        ActivityController<MainActivity> launch = Robolectric.buildActivity(MainActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        MainActivity activity = launch.get();
        // With nothing granted, the activity starts DexterActivity to ask. The intent is taken
        // from the shadow's queue so the request can be built and answered by hand.
        Intent dexter = shadowOf(activity).getNextStartedActivity();
        assertEquals(DexterActivity.class.getName(), dexter.getComponent().getClassName());
        // one launch, one request: no second one fails with "Error occurred!"
        assertNull(ShadowToast.getLatestToast());
        DexterActivity request = Robolectric.buildActivity(DexterActivity.class, dexter).setup().get();
        // All three permissions come back denied, in the order of PERMISSIONS.
        request.onRequestPermissionsResult(42, PERMISSIONS, new int[]{PackageManager.PERMISSION_DENIED,
                PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        shadowOf(Looper.getMainLooper()).idle();
        // back from the request, the app does not ask again
        shadowOf(activity).clearNextStartedActivities();
        // The queue was cleared just before, so any intent found after this pause and resume could
        // only have been started by the resume.
        launch.pause().resume();
        assertNull(shadowOf(activity).getNextStartedActivity());

        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The permission dialog's positive button must finish the activity once the looper has
        // handled the click.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backOnHomeAsksBeforeExiting() {
        MainActivity activity = startWithPermissions();
        // The first back press only shows the exit dialog. dialog_cancel dismisses it and keeps
        // the activity open; a second back press followed by dialog_exit finishes it.
        activity.onBackPressed();
        Dialog exitDialog = ShadowDialog.getLatestDialog();
        assertTrue(exitDialog.isShowing());
        assertFalse(activity.isFinishing());

        exitDialog.findViewById(R.id.dialog_cancel).performClick();
        assertFalse(exitDialog.isShowing());
        assertFalse(activity.isFinishing());

        activity.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_exit).performClick();
        assertTrue(activity.isFinishing());
    }
}
