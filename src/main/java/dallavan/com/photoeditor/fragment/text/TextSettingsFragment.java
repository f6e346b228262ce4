/*
 * Builds the text panel's tabs, seek bars and option lists, and turns each touch into a callback
 * or into a change of the current TextItem. Colour swatches, texture tiles and font samples are
 * made in code and carry their value in the view tag. One onClick sorts them by the tag's type and
 * falls back to the tab ids. Seek bar moves go to the option listener by bar id, with the size bar
 * offset by MIN_TEXT_SIZE. Typed text skips the listeners: afterTextChanged finds the CollageView
 * in the activity by the id given at creation.
 */
package dallavan.com.photoeditor.fragment.text;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.annotation.ColorInt;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.dawn.auroral.effect.R;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.IOException;

import dallavan.com.photoeditor.custom.view.text.CollageView;
import dallavan.com.photoeditor.custom.view.text.OverlayItem;
import dallavan.com.photoeditor.custom.view.text.TextItem;

// The panel of the selected text, in five tabs: the words (typed straight into the canvas's current
// TextItem), colour, texture (the tiles under assets/texture), font, and size / spacing / shadow / opacity
// (told to the listeners). Arguments: EXPAND_KEY (false: the pages start folded), TEXT_SIZE and
// PADDING_TEXT (the text's size and spacing); preference "txt_height": the pages' height.
public class TextSettingsFragment extends Fragment implements View.OnClickListener,
        SeekBar.OnSeekBarChangeListener, TextWatcher {
    private static final String TEXTURE_FOLDER = "texture";
    /**
     * The size bar's zero: progress is the text size minus 10, so the listener never gets a size
     * below 10.
     */
    private static final int MIN_TEXT_SIZE = 10;
    /**
     * onClick treats any Integer tag as a colour.
     */
    private static final int[] COLORS = {Color.BLACK, Color.WHITE, Color.RED, Color.YELLOW, Color.GREEN,
            Color.CYAN, Color.BLUE, Color.MAGENTA, Color.GRAY};
    /**
     * A Typeface tag marks a font sample.
     */
    private static final Typeface[] FONTS = {Typeface.DEFAULT, Typeface.DEFAULT_BOLD, Typeface.SANS_SERIF,
            Typeface.SERIF, Typeface.MONOSPACE};
    /**
     * TABS and PAGES are parallel: the tab at index i shows the page at index i.
     */
    private static final int[] TABS = {R.id.tab_text_input, R.id.tab_text_color, R.id.tab_text_texture,
            R.id.tab_text_font, R.id.tab_text_style};
    private static final int[] PAGES = {R.id.page_text_input, R.id.page_text_color, R.id.page_text_texture,
            R.id.page_text_font, R.id.page_text_style};

    /**
     * The CollageView id, looked up in the host activity on every text change.
     */
    private int collageViewId;
    private OnTextOptionChangedListener optionListener;
    private OnColorSelectedListener colorListener;
    /**
     * The index into TABS and PAGES of the tab last opened; it stays 0 until selectTab runs.
     */
    private int selectedTab;

    public interface OnTextOptionChangedListener {
        void onTextSizeChanged(int size);

        void onTextSpacingChanged(int spacing);

        void onFontSelected(Typeface typeface);

        // texturePath: the tile's path under assets/
        void onTextureSelected(String texturePath);

        void onTextShadowChanged(int level);

        void onTextAlphaChanged(int alpha);
    }

    public interface OnColorSelectedListener {
        void onColorSelected(@ColorInt int color);
    }

    public static TextSettingsFragment newInstance(int collageViewId, OnTextOptionChangedListener optionListener,
                                                   OnColorSelectedListener colorListener) {
        TextSettingsFragment fragment = new TextSettingsFragment();
        fragment.collageViewId = collageViewId;
        fragment.optionListener = optionListener;
        fragment.colorListener = colorListener;
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fm_text_settings, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        for (int tab : TABS) {
            view.findViewById(tab).setOnClickListener(this);
        }
        View pages = view.findViewById(R.id.text_pages);
        // The stored height is a string, and the default "0" keeps the layout's own height. A
        // value that is not a whole number makes parseInt throw NumberFormatException.
        int height = Integer.parseInt(PreferenceManager.getDefaultSharedPreferences(getActivity())
                .getString("txt_height", "0"));
        if (height > 0) {
            pages.getLayoutParams().height = height;
        }
        Bundle arguments = getArguments();
        // Without arguments the pages stay visible; with arguments, a missing or false EXPAND_KEY
        // folds them.
        if (arguments != null && !arguments.getBoolean("EXPAND_KEY")) {
            pages.setVisibility(View.GONE);
        }
        // Without arguments, the size falls back to DEFAULT_TEXT_SIZE and the spacing to 0.
        float textSize = arguments != null ? arguments.getFloat("TEXT_SIZE") : TextItem.DEFAULT_TEXT_SIZE;
        float spacing = arguments != null ? arguments.getFloat("PADDING_TEXT") : 0;
        // For example, a size of 60 sets progress 50, and onProgressChanged adds 10 back to report
        // 60.
        initSeekBar(view, R.id.seekbar_text_size, (int) textSize - MIN_TEXT_SIZE);
        initSeekBar(view, R.id.seekbar_text_spacing, (int) spacing);
        // The shadow bar starts at 0, meaning no shadow, and the opacity bar starts at progress
        // 255.
        initSeekBar(view, R.id.seekbar_text_shadow, 0);
        initSeekBar(view, R.id.seekbar_text_opacity, 255);
        ((EditText) view.findViewById(R.id.edit_text_input)).addTextChangedListener(this);

        Context context = getActivity();
        LinearLayout colors = (LinearLayout) view.findViewById(R.id.text_color_list);
        for (int color : COLORS) {
            View swatch = new View(context);
            swatch.setBackgroundColor(color);
            addOption(colors, swatch, color);
        }
        LinearLayout textures = (LinearLayout) view.findViewById(R.id.text_texture_list);
        try {
            for (String file : context.getAssets().list(TEXTURE_FOLDER)) {
                ImageView tile = new ImageView(context);
                ImageLoader.getInstance().displayImage("assets://" + TEXTURE_FOLDER + "/" + file, tile);
                addOption(textures, tile, TEXTURE_FOLDER + "/" + file);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        LinearLayout fonts = (LinearLayout) view.findViewById(R.id.text_font_list);
        for (Typeface font : FONTS) {
            TextView sample = new TextView(context);
            sample.setText(R.string.text_default);
            sample.setTypeface(font);
            addOption(fonts, sample, font);
        }
    }

    private void initSeekBar(View view, int id, int progress) {
        SeekBar seekBar = (SeekBar) view.findViewById(id);
        // The progress is set before the listener is attached, so the starting values are not
        // reported back.
        seekBar.setProgress(progress);
        seekBar.setOnSeekBarChangeListener(this);
    }

    // An option of a list: a square of the list's height that carries its value in its tag
    private void addOption(LinearLayout list, View option, Object value) {
        // This is 48 dp in pixels: at a density of 2.0, each option is 96 x 96 px.
        int size = (int) (48 * getResources().getDisplayMetrics().density);
        // The tag is how onClick tells this option's kind and value.
        option.setTag(value);
        option.setOnClickListener(this);
        list.addView(option, new LinearLayout.LayoutParams(size, size));
    }

    public int getSelectedTab() {
        return selectedTab;
    }

    // Shows the tab's page (unfolding the pages) and puts the keyboard away
    public void selectTab(int tab) {
        // getView must be non-null, so this may only run while the view exists; a tab outside 0 to
        // 4 hides every page.
        selectedTab = tab;
        View view = getView();
        view.findViewById(R.id.text_pages).setVisibility(View.VISIBLE);
        for (int i = 0; i < PAGES.length; i++) {
            view.findViewById(PAGES[i]).setVisibility(i == tab ? View.VISIBLE : View.GONE);
        }
        ((InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE))
                .hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    @Override
    public void onClick(View v) {
        Object value = v.getTag();
        // The tag types do not overlap, so the order of these checks does not change the result.
        if (value instanceof Integer) {
            colorListener.onColorSelected((Integer) value);
        } else if (value instanceof String) {
            optionListener.onTextureSelected((String) value);
        } else if (value instanceof Typeface) {
            optionListener.onFontSelected((Typeface) value);
        } else {
            // Views without a tag fall through to this loop; only the tab buttons match an id, and
            // any other view is ignored.
            for (int i = 0; i < TABS.length; i++) {
                if (TABS[i] == v.getId()) {
                    selectTab(i);
                }
            }
        }
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Spacing, shadow and opacity go out as the raw progress.
        switch (seekBar.getId()) {
            case R.id.seekbar_text_size:
                optionListener.onTextSizeChanged(progress + MIN_TEXT_SIZE);
                break;
            case R.id.seekbar_text_spacing:
                optionListener.onTextSpacingChanged(progress);
                break;
            case R.id.seekbar_text_shadow:
                optionListener.onTextShadowChanged(progress);
                break;
            case R.id.seekbar_text_opacity:
                optionListener.onTextAlphaChanged(progress);
                break;
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    // The typed words go to the canvas's current text
    @Override
    public void afterTextChanged(Editable s) {
        // The CollageView is found anew on each edit. When the current item is not a TextItem, the
        // typed text is dropped.
        CollageView collageView = (CollageView) getActivity().findViewById(collageViewId);
        OverlayItem item = collageView.getCurrentItem();
        if (item instanceof TextItem) {
            ((TextItem) item).setText(s.toString());
            // invalidate redraws the canvas with the bitmap that setText has just rendered.
            collageView.invalidate();
        }
    }
}
