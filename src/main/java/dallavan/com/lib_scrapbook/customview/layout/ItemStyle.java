/*
 * Holds a sticker frame's style and loads its artwork. The style covers a fill choice (solid
 * colour, gradient colours with an orientation, or a background image), an image style, four
 * margins, a border width, and asset file names for four corners and four edges. The bitmap
 * getters decode a stored name into a Bitmap through the context inherited from MaterialIcon, and
 * return null when no name is set. The StickerFrame methods forward to those getters and report
 * the margins as padding, so code holding this as a StickerFrame reads pieces and insets from one
 * object. The inherited context must be non-null before any bitmap getter runs with a name set.
 */
package dallavan.com.lib_scrapbook.customview.layout;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.GradientDrawable;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

public class ItemStyle extends MaterialIcon implements StickerFrame {
    /**
     * Kind of fill. The fillType field starts at NORMAL, and this class only stores it and does
     * not act on it.
     */
    public enum FillType {
        NORMAL,
        GRADIENT,
        BGIMAGE
    }

    /**
     * No default is given, so getImageStyle returns null until setImageStyle is called.
     */
    public enum ImageStyle {
        IMAGE,
        NINE
    }

    /**
     * Solid colour value, stored without checks; it is 0 until set.
     */
    private int color;
    /**
     * The four margins double as the StickerFrame padding. No unit or range is checked, so
     * negative values pass through unchanged.
     */
    private int marginLeft;
    private int marginRight;
    private int marginTop;
    private int marginBottom;
    private int borderWidth;

    private String name;
    /**
     * Each image field holds an asset path passed to AssetManager.open. Null means that piece is
     * absent, and its getter then returns null without touching the assets.
     */
    private String topRightImage;
    private String bottomLeftImage;
    private String bottomRightImage;
    private String topLeftImage;
    private String leftImage;

    private String topImage;
    private String rightImage;
    private String bottomImage;

    /**
     * The list reference is kept as passed, so later changes made by the caller show through. It
     * is null until set.
     */
    private List<Integer> gradientColors;
    private FillType fillType = FillType.NORMAL;
    private ImageStyle imageStyle;
    /**
     * Gradient direction; it stays LEFT_RIGHT unless changed.
     */
    private GradientDrawable.Orientation orientation = GradientDrawable.Orientation.LEFT_RIGHT;

    public GradientDrawable.Orientation getOrientation() {
        return orientation;
    }

    public void setOrientation(GradientDrawable.Orientation orientation) {
        this.orientation = orientation;
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public String getLeftImage() {
        return leftImage;
    }

    public void setLeftImage(String leftImage) {
        this.leftImage = leftImage;
    }

    public String getRightImage() {
        return rightImage;
    }

    public void setRightImage(String rightImage) {
        this.rightImage = rightImage;
    }

    public String getTopImage() {
        return topImage;
    }

    public void setTopImage(String topImage) {
        this.topImage = topImage;
    }

    public String getBottomImage() {
        return bottomImage;
    }

    public void setBottomImage(String bottomImage) {
        this.bottomImage = bottomImage;
    }

    public String getTopLeftImage() {
        return topLeftImage;
    }

    public void setTopLeftImage(String topLeftImage) {
        this.topLeftImage = topLeftImage;
    }

    public String getBottomLeftImage() {
        return bottomLeftImage;
    }

    public void setBottomLeftImage(String bottomLeftImage) {
        this.bottomLeftImage = bottomLeftImage;
    }

    public String getTopRightImage() {
        return topRightImage;
    }

    public void setTopRightImage(String topRightImage) {
        this.topRightImage = topRightImage;
    }

    public String getBottomRightImage() {
        return bottomRightImage;
    }

    public void setBottomRightImage(String bottomRightImage) {
        this.bottomRightImage = bottomRightImage;
    }

    public ImageStyle getImageStyle() {
        return imageStyle;
    }

    public void setImageStyle(ImageStyle imageStyle) {
        this.imageStyle = imageStyle;
    }

    public FillType getFillType() {
        return fillType;
    }

    public void setFillType(FillType fillType) {
        this.fillType = fillType;
    }

    public List<Integer> getGradientColors() {
        return gradientColors;
    }

    public void setGradientColors(List<Integer> gradientColors) {
        this.gradientColors = gradientColors;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getMarginLeft() {
        return marginLeft;
    }

    public void setMarginLeft(int marginLeft) {
        this.marginLeft = marginLeft;
    }

    public int getMarginRight() {
        return marginRight;
    }

    public void setMarginRight(int marginRight) {
        this.marginRight = marginRight;
    }

    public int getMarginTop() {
        return marginTop;
    }

    public void setMarginTop(int marginTop) {
        this.marginTop = marginTop;
    }

    public int getMarginBottom() {
        return marginBottom;
    }

    public void setMarginBottom(int marginBottom) {
        this.marginBottom = marginBottom;
    }

    public int getBorderWidth() {
        return borderWidth;
    }

    public void setBorderWidth(int borderWidth) {
        this.borderWidth = borderWidth;
    }


    /**
     * Each call decodes the asset again and returns a new Bitmap. Nothing is cached, so callers
     * that draw often should keep the result.
     */
    public Bitmap getTopLeftBitmap() {
        if(this.topLeftImage != null) {
            return loadBitmapFromAssets(this.context, this.topLeftImage);
        } else
            return null;
    }

    public Bitmap getBottomLeftBitmap() {
        if(this.bottomLeftImage != null) {
            return loadBitmapFromAssets(this.context, this.bottomLeftImage);
        } else
            return null;
    }

    public Bitmap getTopRightBitmap() {
        if(this.topRightImage != null) {
            return loadBitmapFromAssets(this.context, this.topRightImage);
        } else
            return null;
    }


    public Bitmap getBottomRightBitmap() {
        if(this.bottomRightImage != null) {
            return loadBitmapFromAssets(this.context, this.bottomRightImage);
        } else
            return null;
    }

    public Bitmap getLeftBitmap() {
        if(this.leftImage != null) {
            return loadBitmapFromAssets(this.context, this.leftImage);
        } else
            return null;
    }

    public Bitmap getTopBitmap() {
        // Logs the name before the null check, so a null name is logged too.
        Log.d("getTopBitmap ", " " + topImage);
        if(this.topImage != null) {
            return loadBitmapFromAssets(this.context, this.topImage);
        } else
            return null;
    }

    public Bitmap getRightBitmap() {
        if(this.rightImage != null) {
            return loadBitmapFromAssets(this.context, this.rightImage);
        } else
            return null;
    }

    public Bitmap getBottomBitmap() {
        if(this.bottomImage != null) {
            return loadBitmapFromAssets(this.context, this.bottomImage);
        } else
            return null;
    }

    /**
     * Opens the named asset, decodes it, and closes the stream through try-with-resources. A
     * missing or unreadable file raises IOException, which is printed and turns into a null
     * result. Data BitmapFactory cannot decode also yields null, so every caller must handle null.
     */
    protected Bitmap loadBitmapFromAssets(Context context, String fileName) {
        Log.d("readFromAssert ", " " );
        Bitmap bitmap = null;
        try (InputStream inputStream = context.getAssets().open(fileName)) {
            bitmap = BitmapFactory.decodeStream(inputStream);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return bitmap;

    }

    // The nine-part frame: a border folder lists its pieces in name order (bottom, icon, left,
    // left_bottom, left_top, right, right_bottom, right_top, top) and BorderProvider hands each to the
    // field of its name.
    @Override
    public Bitmap getTopLeftCorner() {
        // Each of the eight corner and edge accessors forwards to its matching bitmap getter, so
        // every call also reloads the asset.
        return getTopLeftBitmap();
    }

    @Override
    public Bitmap getBottomLeftCorner() {
        return getBottomLeftBitmap();
    }

    @Override
    public Bitmap getTopRightCorner() {
        return getTopRightBitmap();
    }

    @Override
    public Bitmap getBottomRightCorner() {
        return getBottomRightBitmap();
    }

    @Override
    public Bitmap getLeftEdge() {
        return getLeftBitmap();
    }

    @Override
    public Bitmap getTopEdge() {
        return getTopBitmap();
    }

    @Override
    public Bitmap getRightEdge() {
        return getRightBitmap();
    }

    @Override
    public Bitmap getBottomEdge() {
        return getBottomBitmap();
    }

    @Override
    public int getPaddingLeft() {
        // Padding is the margin itself: after setMarginLeft(12), getPaddingLeft() returns 12.
        return marginLeft;
    }

    @Override
    public int getPaddingRight() {
        return marginRight;
    }

    @Override
    public int getPaddingTop() {
        return marginTop;
    }

    @Override
    public int getPaddingBottom() {
        return marginBottom;
    }
}
