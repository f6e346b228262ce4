/*
 * Robolectric tests that drive FilterFragment inside FunctionActivity. Each test adds the fragment
 * over a 40x30 source bitmap, with a listener that collects results, and idles the main looper so
 * its views exist. It then taps rows of the filter list or the save and exit buttons. The tests
 * check that a group unfolds and folds its filters, that a filter tap shows a result, that save
 * hands on a new 40x30 bitmap and removes the fragment, that exit delivers nothing, and that save
 * still reaches the opening fragment after the activity is recreated.
 */
package dallavan.com.lib_filter.filter;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import com.dawn.auroral.effect.R;

import dallavan.com.photoeditor.activity.FunctionActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class FilterFragmentTest {
    /**
     * The 40x30 size lets the save tests check that the result keeps the source's width and
     * height.
     */
    private final Bitmap source = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
    /**
     * Filled by the received::add reference passed to newInstance; each delivered bitmap adds one
     * element.
     */
    private final List<Bitmap> received = new ArrayList<>();
    private FragmentActivity activity;
    private FilterFragment fragment;
    private RecyclerView list;
    private ImageView picture;

    @Before
    public void openOnABitmap() {
        activity = Robolectric.buildActivity(FunctionActivity.class).setup().get();
        fragment = FilterFragment.newInstance(source, received::add);
        activity.getSupportFragmentManager().beginTransaction()
                .add(R.id.container_main, fragment).addToBackStack("FilterFragment").commit();
        // The commit is asynchronous; idling the looper runs it, so findViewById below finds the
        // fragment's views.
        shadowOf(getMainLooper()).idle();
        list = (RecyclerView) activity.findViewById(R.id.recycle_filter);
        picture = (ImageView) activity.findViewById(R.id.img_filter);
    }

    @Test
    public void showsThePictureAndTenGroups() {
        assertSame(source, ((BitmapDrawable) picture.getDrawable()).getBitmap());
        // Before any tap the list shows ten rows, all of them groups.
        assertEquals(10, list.getAdapter().getItemCount());
    }

    @Test
    public void aGroupTapUnfoldsItsFiltersAfterItAndATapOnAFilterShowsTheHelpersResult() {
        tapGroup(1);
        // Tapping group row 1 inserts three filter rows at positions 2 to 4 (10 + 3 = 13), so row
        // 5 is the next group.
        assertEquals(13, list.getAdapter().getItemCount());
        assertEquals(R.id.filter_img_child, itemView(2).getId());
        assertEquals(R.id.filter_img_child, itemView(4).getId());
        assertEquals(R.id.filter_img_parent, itemView(5).getId());

        // Clearing the drawable first lets waitUntil detect the new one that the filter tap sets.
        picture.setImageDrawable(null);
        itemView(3).performClick();
        waitUntil(() -> picture.getDrawable() != null);
        // No OpenGL ES under Robolectric: the helper hands back the source itself.
        assertSame(source, ((BitmapDrawable) picture.getDrawable()).getBitmap());

        // A second tap on the same group folds it back to ten rows, and row 2 is a group again.
        tapGroup(1);
        assertEquals(10, list.getAdapter().getItemCount());
        assertEquals(R.id.filter_img_parent, itemView(2).getId());
    }

    @Test
    public void saveHandsACopyOfThePictureOnAndCloses() {
        activity.findViewById(R.id.btn_filter_save).performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals(1, received.size());
        // assertNotSame shows that save passes a different bitmap object, not the source itself.
        assertNotSame(source, received.get(0));
        assertEquals(40, received.get(0).getWidth());
        assertEquals(30, received.get(0).getHeight());
        assertFalse(fragment.isAdded());
    }

    @Test
    public void exitClosesWithoutAResult() {
        activity.findViewById(R.id.btn_filter_exit).performClick();
        shadowOf(getMainLooper()).idle();
        assertTrue(received.isEmpty());
        assertFalse(fragment.isAdded());
    }

    // The screen that opens the filter and takes its result, as the editor, the square and the free collage do
    public static class Opener extends Fragment implements FilterFragment.OnBitmapReadyListener {
        /**
         * Set by onBitmapReady; it stays null until save delivers a bitmap.
         */
        Bitmap result;

        @Override
        public void onBitmapReady(Bitmap bitmap) {
            result = bitmap;
        }
    }

    @Test
    public void afterTheScreenTurnsSaveStillHandsThePictureToTheScreenThatOpenedTheFilter() {
        ActivityController<FunctionActivity> controller = Robolectric.buildActivity(FunctionActivity.class).setup();
        Opener opener = new Opener();
        // commitNow adds this headless opener at once, so it is already in the manager when the
        // filter is given it as the listener.
        controller.get().getSupportFragmentManager().beginTransaction().add(opener, "opener").commitNow();
        controller.get().getSupportFragmentManager().beginTransaction()
                .add(R.id.container_main, FilterFragment.newInstance(source, opener)).addToBackStack(null).commit();
        shadowOf(getMainLooper()).idle();
        // recreate destroys and rebuilds the activity and its fragments, so the result must reach
        // the restored opener, looked up again by tag below, not the instance created here.
        controller.recreate();
        shadowOf(getMainLooper()).idle();

        controller.get().findViewById(R.id.btn_filter_save).performClick();
        shadowOf(getMainLooper()).idle();
        Bitmap result = ((Opener) controller.get().getSupportFragmentManager().findFragmentByTag("opener")).result;
        assertEquals(40, result.getWidth());
        assertEquals(30, result.getHeight());
    }

    private void tapGroup(int position) {
        itemView(position).findViewById(R.id.filter_img_parent).performClick();
        shadowOf(getMainLooper()).idle();
    }

    // The row's image view that takes the taps: the group icon or the filter preview.
    private android.view.View itemView(int position) {
        // Measuring and laying out a 2000x200 area makes the RecyclerView bind view holders;
        // without a layout, findViewHolderForAdapterPosition finds no holder.
        list.measure(0, 0);
        list.layout(0, 0, 2000, 200);
        android.view.View row = list.findViewHolderForAdapterPosition(position).itemView;
        android.view.View child = row.findViewById(R.id.filter_img_child);
        // Filter rows contain filter_img_child; group rows have none, so the lookup falls back to
        // filter_img_parent.
        return child != null ? child : row.findViewById(R.id.filter_img_parent);
    }

    private static void waitUntil(BooleanSupplier done) {
        // Polls up to 500 times with 10 ms sleeps, about five seconds, and idles the looper each
        // round so posted results are delivered. On timeout it returns quietly and leaves the next
        // assertion to fail.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            shadowOf(getMainLooper()).idle();
        }
    }
}
