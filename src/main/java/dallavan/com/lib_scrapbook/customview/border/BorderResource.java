/*
 * Holds the settings of one border choice as plain properties on top of MaterialIcon.
 * FramesViewProcess reads the content type to choose between decoding a picture and drawing a
 * nine-piece border. For the nine-piece case it copies the text, naming and link fields into a
 * FrameStyle.
 */
package dallavan.com.lib_scrapbook.customview.border;

import android.graphics.drawable.GradientDrawable;

import dallavan.com.lib_scrapbook.customview.layout.MaterialIcon;

import java.util.List;

public class BorderResource extends MaterialIcon {
    private ContentType type;
    private String tag2;
    private String label2;
    private String text;
    private String hint;
    private String prefix;
    private String suffix;
    private String url;
    private String uri;
    private int count;
    /**
     * These defaults give a left-to-right gradient and a NORMAL fill until a setter changes them.
     */
    private GradientDrawable.Orientation orientation = GradientDrawable.Orientation.LEFT_RIGHT;
    private FillType fillType = FillType.NORMAL;
    private List<Integer> colors;
    private String name;

    public GradientDrawable.Orientation getOrientation() {
        return orientation;
    }

    public void setOrientation(GradientDrawable.Orientation orientation) {
        this.orientation = orientation;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getLabel2() {
        return label2;
    }

    public void setLabel2(String label) {
        this.label2 = label;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getHint() {
        return hint;
    }

    public void setHint(String hint) {
        this.hint = hint;
    }

    public String getPrefix() {
        return prefix;
    }

    public void setPrefix(String prefix) {
        this.prefix = prefix;
    }

    public String getTag2() {
        return tag2;
    }

    public void setTag2(String tag) {
        this.tag2 = tag;
    }

    public String getSuffix() {
        return suffix;
    }

    public void setSuffix(String suffix) {
        this.suffix = suffix;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getUri() {
        return uri;
    }

    public void setUri(String uri) {
        this.uri = uri;
    }

    /**
     * Returns null when setContentType was never called. FramesViewProcess treats null the same as
     * NINE and renders a nine-piece border.
     */
    public ContentType getContentType() {
        return type;
    }

    public void setContentType(ContentType contentType) {
        this.type = contentType;
    }

    public FillType getFillType() {
        return fillType;
    }

    public void setFillType(FillType fillType) {
        this.fillType = fillType;
    }

    public List<Integer> getColors() {
        return colors;
    }

    /**
     * Stores the caller's list itself, so later changes to that list show through getColors.
     */
    public void setColors(List<Integer> colors) {
        this.colors = colors;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * IMAGE marks a single picture to be scaled. NINE marks a border assembled from separate edge
     * and corner images.
     */
    public enum ContentType {IMAGE, NINE;}

    public enum FillType {NORMAL, GRADIENT, BGIMAGE;}
}
