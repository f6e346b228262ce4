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
    public enum FillType {
        NORMAL,
        GRADIENT,
        BGIMAGE
    }

    public enum ImageStyle {
        IMAGE,
        NINE
    }

    private int color;
    private int marginLeft;
    private int marginRight;
    private int marginTop;
    private int marginBottom;
    private int borderWidth;

    private String name;
    private String sideImage;
    private String cornerImage;
    private String edgeImage;
    private String frameImage;
    private String centerImage;

    private String topImage;
    private String bottomImage;
    private String backgroundImage;

    private List<Integer> gradientColors;
    private FillType fillType = FillType.NORMAL;
    private ImageStyle imageStyle;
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

    public String getCenterImage() {
        return centerImage;
    }

    public void setCenterImage(String centerImage) {
        this.centerImage = centerImage;
    }

    public String getBottomImage() {
        return bottomImage;
    }

    public void setBottomImage(String bottomImage) {
        this.bottomImage = bottomImage;
    }

    public String getTopImage() {
        return topImage;
    }

    public void setTopImage(String topImage) {
        this.topImage = topImage;
    }

    public String getBackgroundImage() {
        return backgroundImage;
    }

    public void setBackgroundImage(String backgroundImage) {
        this.backgroundImage = backgroundImage;
    }

    public String getFrameImage() {
        return frameImage;
    }

    public void setFrameImage(String frameImage) {
        this.frameImage = frameImage;
    }

    public String getCornerImage() {
        return cornerImage;
    }

    public void setCornerImage(String cornerImage) {
        this.cornerImage = cornerImage;
    }

    public String getSideImage() {
        return sideImage;
    }

    public void setSideImage(String sideImage) {
        this.sideImage = sideImage;
    }

    public String getEdgeImage() {
        return edgeImage;
    }

    public void setEdgeImage(String edgeImage) {
        this.edgeImage = edgeImage;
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

    public void setGradientColors(List<Integer> gradienColors) {
        this.gradientColors = gradienColors;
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


    public Bitmap getFrameBitmap() {
        if(this.frameImage != null) {
            return loadBitmapFromAssets(this.context, this.frameImage);
        } else
            return null;
    }

    public Bitmap getCornerBitmap() {
        if(this.cornerImage != null) {
            return loadBitmapFromAssets(this.context, this.cornerImage);
        } else
            return null;
    }

    public Bitmap getSideBitmap() {
        if(this.sideImage != null) {
            return loadBitmapFromAssets(this.context, this.sideImage);
        } else
            return null;
    }


    public Bitmap getEdgeBitmap() {
        if(this.edgeImage != null) {
            return loadBitmapFromAssets(this.context, this.edgeImage);
        } else
            return null;
    }

    public Bitmap getCenterBitmap() {
        if(this.centerImage != null) {
            return loadBitmapFromAssets(this.context, this.centerImage);
        } else
            return null;
    }

    public Bitmap getTopBitmap() {
        Log.d("getTopBitmap ", " " + topImage);
        if(this.topImage != null) {
            return loadBitmapFromAssets(this.context, this.topImage);
        } else
            return null;
    }

    public Bitmap getBottomBitmap() {
        if(this.bottomImage != null) {
            return loadBitmapFromAssets(this.context, this.bottomImage);
        } else
            return null;
    }

    public Bitmap getBackgroundBitmap() {
        if(this.backgroundImage != null) {
            return loadBitmapFromAssets(this.context, this.backgroundImage);
        } else
            return null;
    }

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
    // left_bottom, left_top, right, right_bottom, right_top, top) and BorderProvider hands them in under
    // these names, so each corner and edge is read from the field that holds its file.
    @Override
    public Bitmap getTopLeftCorner() {
        return getFrameBitmap();
    }

    @Override
    public Bitmap getBottomLeftCorner() {
        return getCornerBitmap();
    }

    @Override
    public Bitmap getTopRightCorner() {
        return getSideBitmap();
    }

    @Override
    public Bitmap getBottomRightCorner() {
        return getEdgeBitmap();
    }

    @Override
    public Bitmap getLeftEdge() {
        return getCenterBitmap();
    }

    @Override
    public Bitmap getTopEdge() {
        return getTopBitmap();
    }

    @Override
    public Bitmap getRightEdge() {
        return getBottomBitmap();
    }

    @Override
    public Bitmap getBottomEdge() {
        return getBackgroundBitmap();
    }

    @Override
    public int getPaddingLeft() {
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
