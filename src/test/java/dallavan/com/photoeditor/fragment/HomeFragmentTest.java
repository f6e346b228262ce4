/*
 * Drives the home and navigation screens of MainActivity, started through
 * MainActivityTest.startWithPermissions before each test, and checks the intents their buttons
 * start and the fragment that ends up in frame_navi. click performs the tap, idles the main looper
 * and returns the next activity the shadow saw started, or null if there was none.
 */
package dallavan.com.photoeditor.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.view.View;

import com.dallavan.core.CrossDialogFragment;
import com.dawn.auroral.effect.R;

import dallavan.com.photoeditor.MainActivity;
import dallavan.com.photoeditor.MainActivityTest;
import dallavan.com.photoeditor.activity.FunctionActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {
    private MainActivity activity;

    @Before
    public void setUp() {
        activity = MainActivityTest.startWithPermissions();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private Intent click(int id) {
        activity.findViewById(id).performClick();
        idle();
        return shadowOf(activity).getNextStartedActivity();
    }

    private Fragment top() {
        return activity.getSupportFragmentManager().findFragmentById(R.id.frame_navi);
    }

    @Test
    public void toolButtonsStartFunctionActivityInTheirMode() {
        // The buttons are listed in the order of their mode numbers, so button i must send i + 1
        // in the "0x00" extra, splash as 1 and studio as 6.
        int[] buttons = {R.id.btn_splash, R.id.btn_blur, R.id.btn_mirror, R.id.btn_square, R.id.btn_free, R.id.btn_studio};
        for (int i = 0; i < buttons.length; i++) {
            Intent intent = click(buttons[i]);
            assertEquals(FunctionActivity.class.getName(), intent.getComponent().getClassName());
            assertEquals(i + 1, intent.getIntExtra("0x00", 0));
        }
    }

    @Test
    public void rateOpensTheStorePageAndMoreShowsTheMoreAppsDialog() {
        Intent rate = click(R.id.btn_rate);
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        // Rating opens the store details page for this app's own package name.
        assertEquals("market://details?id=" + activity.getPackageName(), rate.getDataString());

        click(R.id.btn_more);
        CrossDialogFragment more = (CrossDialogFragment) activity.getSupportFragmentManager().findFragmentByTag("crsDialogFragment");
        assertTrue(more.getDialog().isShowing());
        // The more-apps dialog is found by its tag; under the test it shows with an empty list.
        assertEquals(0, ((AlertDialog) more.getDialog()).getListView().getCount());
    }

    @Test
    public void crossPromoBannerIsShownForTheFeedToFill() {
        // The banner container must already be visible when the activity starts.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.container_av).getVisibility());
    }

    @Test
    public void navigationPanelOpensItsIntentsAndClosesBackToHome() {
        click(R.id.btn_navi);
        assertTrue(top() instanceof NavigationFragment);

        // Share wraps an ACTION_SEND text, starting with the app name and ": ", in a chooser.
        Intent share = click(R.id.btn_share);
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        Intent text = share.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, text.getAction());
        assertTrue(text.getStringExtra(Intent.EXTRA_TEXT).startsWith(activity.getString(R.string.app_name) + ": "));

        assertEquals("fb://page/100000000000000", click(R.id.btn_face).getDataString());
        assertEquals("https://twitter.com/ExampleStudio", click(R.id.btn_tw).getDataString());

        // Feedback is also a chooser; inside it is an ACTION_SENDTO whose address is the app's
        // email string.
        Intent mail = click(R.id.btn_feed).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals(activity.getString(R.string.dallavan_email), mail.getData().getSchemeSpecificPart());

        click(R.id.btn_settings);
        // Settings is a platform fragment, so it is looked up through getFragmentManager, not the
        // support manager.
        assertTrue(activity.getFragmentManager().findFragmentById(R.id.frame_navi) instanceof SettingsFragment);

        // Settings is popped off first; then the exit button closes the navigation panel and
        // HomeFragment is back on top.
        activity.getFragmentManager().popBackStack();
        click(R.id.btn_navi_exit);
        assertTrue(top() instanceof HomeFragment);
    }
}
