/*
 * drives the sticker and text panels inside a real FunctionActivity under Robolectric and checks
 * what each panel reports. show() attaches a panel to container_main and flushes the main looper,
 * and find() then reaches the panel's views through the activity. The opacity, sticker-menu and
 * text panels all get the one recording proxy as their listener, so each of those tests ends by
 * comparing the calls list, in order, with what its clicks and seek-bar moves should cause. The
 * picker test instead hands StickerFragment a StickerCaller fragment and reads the picks it kept.
 */
package dallavan.com.photoeditor.fragment;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import com.dawn.auroral.effect.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import dallavan.com.lib_scrapbook.AssetRegistry;
import dallavan.com.photoeditor.activity.FunctionActivity;
import dallavan.com.photoeditor.adapter.sticker.StickerPickerDialog;
import dallavan.com.photoeditor.custom.view.text.CollageView;
import dallavan.com.photoeditor.custom.view.text.TextItem;
import dallavan.com.photoeditor.fragment.sticker.OpacityFragment;
import dallavan.com.photoeditor.fragment.sticker.StickerPreviewFragment;
import dallavan.com.photoeditor.fragment.sticker.TextStyleFragment;
import dallavan.com.photoeditor.fragment.text.TextSettingsFragment;
import dallavan.com.photoeditor.util.AppConfig;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class StickerAndTextPanelsTest {
    /**
     * a fresh activity for each test, since JUnit builds a new instance of the class for every
     * test method; calls starts empty each time for the same reason
     */
    private final FunctionActivity activity = Robolectric.buildActivity(FunctionActivity.class).setup().get();
    private final List<String> calls = new ArrayList<>();
    // one listener of every panel, recording "method [arguments]"
    private final Object listener = Proxy.newProxyInstance(getClass().getClassLoader(), new Class[]{
            OpacityFragment.OnAlphaChangedListener.class,
            TextStyleFragment.StickerMenuListener.class, TextSettingsFragment.OnTextOptionChangedListener.class,
            TextSettingsFragment.OnColorSelectedListener.class}, (proxy, method, args) -> {
        // a method with no arguments gets a null args array, which Arrays.toString turns into
        // "null", hence entries such as "onOpacityClick null"
        calls.add(method.getName() + " " + Arrays.toString(args));
        return null;
    });

    private View show(Fragment fragment) {
        // commitNow creates the fragment's view at once, and the idle then runs whatever the panel
        // posted to the main looper, so getView() and the asserts see a settled panel
        activity.getSupportFragmentManager().beginTransaction().add(R.id.container_main, fragment).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        return fragment.getView();
    }

    private View find(int id) {
        return activity.findViewById(id);
    }

    // the sticker panels' caller, a fragment as the editor and the square are: records the stickers picked
    public static class StickerCaller extends Fragment implements StickerPickerDialog.StickerPickListener {
        private final List<String> picks = new ArrayList<>();

        @Override
        public void onStickerSelected(String sticker) {
            picks.add(sticker);
        }
    }

    @Test
    public void categoryOpensItsStickersAndATapPicksOne() {
        ArrayList<String> icons = new ArrayList<>();
        for (int i = 1; i <= 12; i++) {
            // each of the twelve categories, sticker1 to sticker12, must hold exactly s1.png and
            // s2.png; the first of each becomes that category's icon
            assertEquals(Arrays.asList("sticker" + i + "/s1.png", "sticker" + i + "/s2.png"),
                    AssetRegistry.assetLists.get("sticker" + i));
            icons.add(AssetRegistry.assetLists.get("sticker" + i).get(0));
        }
        StickerCaller caller = new StickerCaller();
        // added with no container, the caller lives in the fragment manager, where the panels can
        // hand picks back to it
        activity.getSupportFragmentManager().beginTransaction().add(caller, null).commitNow();
        // child 2 of the category row is the third icon, so the click below opens sticker3
        show(StickerFragment.newInstance(null, icons, caller, R.id.container_main));
        ((RecyclerView) find(R.id.sticker_rview)).getChildAt(2).performClick();
        // the click commits the preview through a pending transaction, which must run before the
        // grid can be found
        activity.getSupportFragmentManager().executePendingTransactions();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView grid = (RecyclerView) find(R.id.sticker_preview_grid);
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.container_main)
                instanceof StickerPreviewFragment);
        // one cell for each of sticker3's two assets
        assertEquals(2, grid.getChildCount());
        grid.getChildAt(1).performClick();
        // child 1 is the second cell, so the only pick reported is sticker3/s2.png
        assertEquals(Arrays.asList("sticker3/s2.png"), caller.picks);
    }

    @Test
    public void opacityStartsFromTheStickerAndTellsTheNewValue() {
        AppConfig.stickerAlpha = 120;
        SeekBar seekBar = (SeekBar) show(OpacityFragment.newInstance(null,
                (OpacityFragment.OnAlphaChangedListener) listener)).findViewById(R.id.seekbar_opacity);
        // a stored alpha of 120 shows as progress 100, so the panel converts the sticker's alpha
        // rather than showing it as is
        assertEquals(100, seekBar.getProgress());
        seekBar.setProgress(50);
        assertEquals(Arrays.asList("onAlphaChanged [50]"), calls);
    }

    @Test
    public void stickerMenuButtonsCallTheirSteps() {
        ViewGroup menu = (ViewGroup) show(TextStyleFragment.newInstance(null,
                (TextStyleFragment.StickerMenuListener) listener));
        // clicks every child of the menu layout in layout order, so the expected list below is
        // also the buttons' order on screen
        for (int i = 0; i < menu.getChildCount(); i++) {
            menu.getChildAt(i).performClick();
        }
        assertEquals(Arrays.asList("onOpacityClick null", "onRotateRight null", "onRotateLeft null",
                "onShadowUp null", "onShadowDown null", "onShadowLeft null", "onShadowRight null",
                "onZoomIn null", "onZoomOut null"), calls);
    }

    @Test
    public void textPanelWritesTheWordsAndTellsEachOption() {
        CollageView collageView = new CollageView(activity);
        // the panel looks the collage up by id, so it needs a real id and a place among the
        // activity's views
        collageView.setId(View.generateViewId());
        activity.addContentView(collageView, new ViewGroup.LayoutParams(400, 400));
        TextItem text = new TextItem(collageView);
        collageView.addItem(text);
        collageView.activate();
        TextSettingsFragment panel = TextSettingsFragment.newInstance(collageView.getId(),
                (TextSettingsFragment.OnTextOptionChangedListener) listener,
                (TextSettingsFragment.OnColorSelectedListener) listener);
        Bundle arguments = new Bundle();
        // opening arguments: a text size of 40 and a padding of 5, which the size and spacing bars
        // show below
        arguments.putBoolean("EXPAND_KEY", true);
        arguments.putFloat("TEXT_SIZE", 40);
        arguments.putFloat("PADDING_TEXT", 5);
        panel.setArguments(arguments);
        show(panel);
        // width of the item's bitmap before typing; rendering the typed words must make it wider
        int width = text.getBitmap().getWidth();
        ((EditText) find(R.id.edit_text_input)).setText("Hello world");
        assertTrue(text.getBitmap().getWidth() > width);

        find(R.id.tab_text_color).performClick();
        // tab index 1 is the color page, and the input page is hidden while it shows
        assertEquals(1, panel.getSelectedTab());
        assertEquals(View.GONE, find(R.id.page_text_input).getVisibility());
        assertEquals(View.VISIBLE, find(R.id.page_text_color).getVisibility());
        ((LinearLayout) find(R.id.text_color_list)).getChildAt(2).performClick();
        ((LinearLayout) find(R.id.text_texture_list)).getChildAt(0).performClick();
        ((LinearLayout) find(R.id.text_font_list)).getChildAt(3).performClick();
        SeekBar size = (SeekBar) find(R.id.seekbar_text_size);
        SeekBar spacing = (SeekBar) find(R.id.seekbar_text_spacing);
        // the size bar sits 10 below the text size: 40 shows as 30, and moving the bar to 50
        // reports 60; spacing shows 5 and reports 7 as set
        assertEquals(30, size.getProgress());
        assertEquals(5, spacing.getProgress());
        size.setProgress(50);
        spacing.setProgress(7);
        ((SeekBar) find(R.id.seekbar_text_shadow)).setProgress(3);
        ((SeekBar) find(R.id.seekbar_text_opacity)).setProgress(100);
        // each list reports the entry at the clicked position: the third color is red, the first
        // texture is texture_1.png and the fourth font is serif; shadow and opacity pass their
        // progress through unchanged
        assertEquals(Arrays.asList("onColorSelected [" + Color.RED + "]", "onTextureSelected [texture/texture_1.png]",
                "onFontSelected [" + Typeface.SERIF + "]", "onTextSizeChanged [60]", "onTextSpacingChanged [7]",
                "onTextShadowChanged [3]", "onTextAlphaChanged [100]"), calls);
    }
}
