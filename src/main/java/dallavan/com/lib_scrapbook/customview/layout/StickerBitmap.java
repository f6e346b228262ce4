package dallavan.com.lib_scrapbook.customview.layout;

import android.graphics.Bitmap;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.Log;

/**
 * Bitmap of a sticker, drawn on the canvas with an optional border, shadow or frame
 */
public class StickerBitmap {
    /**
     * Only TYPE_TILED stickers draw their frame in draw().
     */
    public static final int TYPE_TILED = 1;
    public static final int TYPE_SIMPLE = 2;

    public float width, height;
    public float borderWidth;
    public int borderColor;
    public float offsetX, offsetY;
    public float extraScale;
    public int fixedWidth, fixedHeight;
    /**
     * Size the frame pieces are drawn for. computeScale fits the padded part of it to the bitmap.
     */
    static int baseSize = 1250;
    Bitmap cachedShadow;
    protected Bitmap bitmap;
    protected int maxWidth;
    protected int maxHeight;
    protected int alpha;
    protected Paint paint;
    public Matrix matrix;
    protected boolean fixedSize;
    private int resourceId;
    private boolean fullSize;
    private boolean borderVisible;
    private boolean shadowEnabled;
    private int shadowColor;
    private Bitmap background;
    Paint borderPaint;
    BlurMaskFilter blurFilter;
    Paint shadowPaint;
    private int mode = -1;
    private int type = -1;
    private StickerFrame frame;
    private Bitmap topLeftCorner, bottomLeftCorner, topRightCorner, bottomRightCorner;
    private Bitmap leftEdge, topEdge, rightEdge, bottomEdge;
    private Bitmap leftEdgeTiled, topEdgeTiled, rightEdgeTiled, bottomEdgeTiled;
    private float leftEdgeWidth, leftEdgeHeight, topEdgeHeight, topEdgeWidth, rightEdgeWidth, rightEdgeHeight, bottomEdgeWidth, bottomEdgeHeight;
    private int topLeftWidth, topLeftHeight;
    private float bottomLeftWidth, bottomLeftHeight, bottomRightWidth, bottomRightHeight, topRightWidth, topRightHeight;
    private Paint decorPaint;
    private Matrix tempMatrix;
    private Canvas tempCanvas;
    private float scale;

    /**
     * maxSize caps both sides. Unless fullSize is set, setBitmap shrinks any bitmap that reaches
     * it.
     */
    public StickerBitmap(int type, int maxSize) {
        this.type = type;
        this.alpha = 0xFF;
        this.matrix = new Matrix();
        this.paint = new Paint();

        fixedSize = false;
        resourceId = 0;
        fullSize = false;
        borderVisible = true;
        shadowEnabled = false;
        shadowColor = Color.BLACK;
        borderPaint = new Paint();
        blurFilter = new BlurMaskFilter(10, BlurMaskFilter.Blur.OUTER);
        shadowPaint = new Paint();

        paint.setDither(true);
        paint.setFilterBitmap(true);
        paint.setAntiAlias(true);
        this.maxWidth = maxSize;
        this.maxHeight = maxSize;
        decorPaint = new Paint();
        tempMatrix = new Matrix();
        tempCanvas = new Canvas();
    }

    /**
     * type stays -1 here, so a frame set on this sticker is never drawn. fixedWidth and
     * fixedHeight are reported by getWidth and getHeight only when fixedSize is true.
     */
    public StickerBitmap(int maxWidth, int fixedWidth, int fixedHeight) {
        this.alpha = 0xFF;
        this.matrix = new Matrix();
        this.paint = new Paint();

        fixedSize = false;
        resourceId = 0;
        fullSize = false;
        borderVisible = true;
        shadowEnabled = false;
        shadowColor = Color.BLACK;
        borderPaint = new Paint();
        blurFilter = new BlurMaskFilter(10, BlurMaskFilter.Blur.OUTER);
        shadowPaint = new Paint();

        paint.setDither(true);
        paint.setFilterBitmap(true);
        paint.setAntiAlias(true);
        this.maxWidth = maxWidth;
        this.maxHeight = maxWidth;
        this.fixedWidth = fixedWidth;
        this.fixedHeight = fixedHeight;
        decorPaint = new Paint();
        tempMatrix = new Matrix();
        tempCanvas = new Canvas();
    }

    /**
     * type stays -1 here as well, so no frame is drawn.
     */
    public StickerBitmap(int maxWidth, int maxHeight, boolean fullSize, int mode) {
        this.alpha = 0xFF;
        this.matrix = new Matrix();
        this.paint = new Paint();

        fixedSize = false;
        resourceId = 0;
        this.fullSize = false;
        borderVisible = true;
        shadowEnabled = false;
        shadowColor = Color.BLACK;
        borderPaint = new Paint();
        blurFilter = new BlurMaskFilter(10, BlurMaskFilter.Blur.OUTER);
        shadowPaint = new Paint();

        paint.setDither(true);
        paint.setFilterBitmap(true);
        paint.setAntiAlias(true);
        this.maxWidth = maxWidth;
        this.maxHeight = maxHeight;
        this.fullSize = fullSize;
        borderVisible = true;
        this.mode = mode;
        decorPaint = new Paint();
        tempMatrix = new Matrix();
        tempCanvas = new Canvas();
    }

    /**
     * Always TYPE_TILED, so a frame set on this sticker is drawn. The paint flags keep their
     * defaults here.
     */
    public StickerBitmap(boolean fullSize, int mode) {
        this.type = StickerBitmap.TYPE_TILED;
        this.alpha = 0xFF;
        this.matrix = new Matrix();
        this.paint = new Paint();

        fixedSize = false;
        resourceId = 0;
        this.fullSize = false;
        borderVisible = true;
        shadowEnabled = false;
        shadowColor = Color.BLACK;
        borderPaint = new Paint();
        blurFilter = new BlurMaskFilter(10, BlurMaskFilter.Blur.OUTER);
        shadowPaint = new Paint();

        this.fullSize = fullSize;
        borderVisible = true;
        this.mode = mode;
        decorPaint = new Paint();
        tempMatrix = new Matrix();
        tempCanvas = new Canvas();
        Log.d("loadBitmapfromAsset ", "22222222");
    }

    public boolean isFullSize() {
        return fullSize;
    }

    public void setFullSize(boolean fullSize) {
        this.fullSize = fullSize;
    }

    public void setBorderVisible(boolean borderVisible) {

        this.borderVisible = borderVisible;
    }

    public boolean isBorderVisible() {

        return borderVisible;
    }

    /**
     * The shadow is cached. Turning it off frees the cache, unless the cache is the sticker bitmap
     * itself, which createShadow returns for a sticker with no size.
     */
    public void setShadowEnabled(boolean shadowEnabled) {
        this.shadowEnabled = shadowEnabled;
        if (!shadowEnabled && cachedShadow != null) {
            if (cachedShadow != bitmap && !cachedShadow.isRecycled()) {
                cachedShadow.recycle();
            }
            cachedShadow = null;
        }
    }

    public void setShadowEnabledWithColor(boolean shadowEnabled, int shadowColor) {
        this.shadowEnabled = shadowEnabled;
        // Turning the shadow off, or changing its color, drops the cache so draw() rebuilds it
        // with the new color.
        if (!shadowEnabled || (shadowEnabled && this.shadowColor != shadowColor)) {
            if (cachedShadow != null) {
                if (cachedShadow != bitmap && !cachedShadow.isRecycled()) {
                    cachedShadow.recycle();
                }
                cachedShadow = null;
            }
        }

        this.shadowColor = shadowColor;
    }

    public boolean isShadowEnabled() {
        return shadowEnabled;
    }

    public int getMode() {
        return mode;
    }

    /**
     * Null or recycled bitmaps are ignored. Unless fullSize is set, a bitmap reaching either limit
     * is scaled down with its aspect ratio kept, and the passed bitmap is recycled when a copy was
     * made.
     */
    public void setBitmap(Bitmap bitmap) {
        if (bitmap != null && !bitmap.isRecycled()) {
            Log.d("bmpppppp ", "111111 " + bitmap.getHeight() + "__" + bitmap.getWidth());
            Log.d("bmpppppp ", "22222 " + bitmap.getHeight() + "__" + bitmap.getWidth());
            if (!fullSize) {
                clearCachedShadow();
                if (bitmap.getWidth() >= maxWidth || bitmap.getHeight() >= maxHeight) {
                    float widthRatio = (float) bitmap.getWidth() / maxWidth;
                    float heightRatio = (float) bitmap.getHeight() / maxHeight;
                    // For example, 2500x1000 with a limit of 1250 gives ratios of 2.0 and 0.8.
                    // Dividing by 2.0 gives 1250x500.
                    float max = Math.max(widthRatio, heightRatio);
                    int newWidth = (int) (bitmap.getWidth() / max);
                    int newHeight = (int) (bitmap.getHeight() / max);
                    Bitmap newBitmap = Bitmap.createScaledBitmap(bitmap, newWidth, newHeight, false);
                    // createScaledBitmap can hand back the same object when no scaling is needed.
                    // Recycling it then would free the kept bitmap.
                    if (bitmap != newBitmap) {
                        bitmap.recycle();
                    }

                    this.bitmap = newBitmap;
                    Log.d("bmpsticker ", "333333 " + bitmap);
                } else {
                    this.bitmap = bitmap;
                    Log.d("bmpsticker ", "44444 " + bitmap);
                }
            } else {
                if (cachedShadow != null && cachedShadow != this.bitmap && !cachedShadow.isRecycled()) {
                    cachedShadow.recycle();
                    cachedShadow = null;
                }
                Log.d("bmpsticker ", "2222222 " + bitmap);
                this.bitmap = bitmap;
            }
            // width and height follow the bitmap actually kept, after any scaling.
            width = this.bitmap.getWidth();
            height = this.bitmap.getHeight();
        }
    }

    public Bitmap getBitmap() {
        return this.bitmap;
    }

    /**
     * fixedSize overrides the bitmap width. With no bitmap and no fixed size the result is 0.
     */
    public int getWidth() {
        int result = 0;
        if (bitmap != null) {
            result = bitmap.getWidth();
        }

        if (fixedSize) {
            result = fixedWidth;
        }

        return result;
    }

    public int getHeight() {
        int result = 0;
        if (bitmap != null) {
            result = bitmap.getHeight();
        }

        if (fixedSize) {
            result = fixedHeight;
        }

        return result;
    }

    public void draw(Canvas canvas) {
        Log.d("drawInCanvas", "1111" + canvas);
        // Turns on anti-aliasing and bitmap filtering for every paint drawn on this canvas.
        canvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));
        Path path = new Path();
        path.moveTo(0, 0);
        path.lineTo(width, 0);
        path.lineTo(width, height);
        path.lineTo(0, height);
        path.close();
        path.transform(this.matrix);
        borderPaint.setAntiAlias(true);
        borderPaint.setFilterBitmap(true);
        float[] mappedCorner = {0, 0, width, 0, width, height, 0, height};//corners, mapped through the matrix below
        matrix.mapPoints(mappedCorner);
        synchronized (this) {
            if (bitmap != null && !bitmap.isRecycled()) {
                // With the shadow on, only the shadow image is drawn. It already contains the
                // bitmap, and no border or frame is added.
                if (shadowEnabled) {
                    // Built on the first draw at the bitmap's size, then reused until cleared.
                    if (cachedShadow == null) {
                        cachedShadow = createShadow(bitmap, bitmap.getWidth(), bitmap.getHeight(), blurFilter);
                    }

                    canvas.drawBitmap(cachedShadow, matrix, paint);
                } else {
                    if (cachedShadow != null && cachedShadow != bitmap && !cachedShadow.isRecycled()) {
                        cachedShadow.recycle();
                        cachedShadow = null;
                    }
                    Log.d("stickerBorderRes", " 111111111 " + bitmap);
                    if (frame == null) {
                        borderPaint.setStyle(Paint.Style.STROKE);
                        // The stroke is half of borderWidth plus one, so borderWidth 6 gives a 4
                        // px stroke.
                        borderPaint.setStrokeWidth(borderWidth / 2 + 1);
                        borderPaint.setColor(borderColor);
                        // The outline is stroked under the bitmap and the four edges again on top.
                        // The bitmap covers the inner half of the first stroke.
                        if (borderVisible) {
                            canvas.drawPath(path, borderPaint);
                        }
                        canvas.drawBitmap(bitmap, matrix, paint);


                        if (borderVisible) {
                            borderPaint.setStyle(Paint.Style.STROKE);
                            borderPaint.setStrokeWidth(borderWidth / 2 + 1);
                            canvas.drawLine(mappedCorner[0], mappedCorner[1], mappedCorner[2], mappedCorner[3], borderPaint);
                            canvas.drawLine(mappedCorner[2], mappedCorner[3], mappedCorner[4], mappedCorner[5], borderPaint);
                            canvas.drawLine(mappedCorner[0], mappedCorner[1], mappedCorner[6], mappedCorner[7], borderPaint);
                            canvas.drawLine(mappedCorner[6], mappedCorner[7], mappedCorner[4], mappedCorner[5], borderPaint);
                        }
                    } else {
                        Log.d("stickerBorderRes", " " + bitmap);
                        canvas.drawBitmap(bitmap, matrix, paint);
                        if (type == StickerBitmap.TYPE_TILED) {
                            int bitmapWidth = bitmap.getWidth();
                            int bitmapHeight = bitmap.getHeight();

                            drawFrame(bitmapWidth, bitmapHeight, frame, canvas, matrix);
                        }
                    }
                }
            }
        }
    }

    /**
     * Draws four corners and four pre-tiled edges in bitmap coordinates, mapped through the
     * sticker matrix. Corners sit 4/10 outside and 6/10 inside the bitmap edge, and edges are
     * centred on it. setFrame must already have loaded the pieces and sizes.
     */
    protected void drawFrame(int bitmapWidth, int bitmapHeight, StickerFrame frame, Canvas canvas, Matrix stickerMatrix) {
        Log.d("loadBitmapfromAsset ", "33333333");
        canvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.FILTER_BITMAP_FLAG));
        long startTime;

        decorPaint.setAntiAlias(true);
        decorPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
        try {
            tempMatrix.set(stickerMatrix);
            // For example, a top-left corner scaled to 50 px wide starts 20 px left of the bitmap,
            // so 30 px overlap it.
            tempMatrix.preTranslate(-topLeftWidth / 10f * 4, -topLeftHeight / 10f * 4);
            // Scales the corner's native pixels to the bitmap. The tiled edges were built at the
            // scaled size, so they get no preScale.
            tempMatrix.preScale(scale, scale);
            //--------------------------//TOPLEFT

            startTime = System.currentTimeMillis();
            canvas.drawBitmap(topLeftCorner, tempMatrix, decorPaint);
            long endTime = System.currentTimeMillis();
            Log.d("left_top_cornor_height ", "2222 " + (endTime - startTime));


//--------------------------//BOTTOMLEFT
            tempMatrix = new Matrix(stickerMatrix);
            tempMatrix.preTranslate(-bottomLeftWidth / 10f * 4, bitmapHeight - bottomLeftHeight / 10f * 6);
            tempMatrix.preScale(scale, scale);

            canvas.drawBitmap(bottomLeftCorner, tempMatrix, null);

//--------------------------//TOPRIGHT
            tempMatrix.set(stickerMatrix);
            tempMatrix.preTranslate(bitmapWidth - topRightWidth / 10f * 6, -topRightHeight / 10f * 4);
            tempMatrix.preScale(scale, scale);

            canvas.drawBitmap(topRightCorner, tempMatrix, null);
//--------------------------//BOTTOMRIGHT
            tempMatrix.set(stickerMatrix);
            tempMatrix.preTranslate(bitmapWidth - bottomRightWidth / 10f * 6, bitmapHeight - bottomRightHeight / 10f * 6);
            tempMatrix.preScale(scale, scale);

            canvas.drawBitmap(bottomRightCorner, tempMatrix, null);

            //--------------------------//LEFTEDGE
            tempMatrix.set(stickerMatrix);
            // The left edge starts where the inner 6/10 of the top-left corner ends, matching the
            // height tiled in computeLeftEdge.
            tempMatrix.preTranslate(-leftEdgeWidth / 2, topLeftHeight / 10f * 6);

            if (leftEdgeTiled != null) canvas.drawBitmap(leftEdgeTiled, tempMatrix, null);

            //--------------------------//TOPEDGE
            tempMatrix.set(stickerMatrix);
            tempMatrix.preTranslate(topLeftWidth / 10f * 6, -topEdgeHeight / 2 + 0.5f);
            if (topEdgeTiled != null) canvas.drawBitmap(topEdgeTiled, tempMatrix, null);

            //--------------------------//RIGHTEDGE
            tempMatrix.set(stickerMatrix);
            tempMatrix.preTranslate(bitmapWidth - rightEdgeWidth / 2, topRightHeight / 10f * 6);
            if (rightEdgeTiled != null) canvas.drawBitmap(rightEdgeTiled, tempMatrix, null);
            //--------------------------//BOTTOMEDGE
            Log.d("line_newBitmap3 ", " " + bottomEdgeTiled);

            tempMatrix.set(stickerMatrix);
            tempMatrix.preTranslate(bottomLeftWidth / 10f * 6, bitmapHeight - bottomEdgeHeight / 2);
            if (bottomEdgeTiled != null) canvas.drawBitmap(bottomEdgeTiled, tempMatrix, null);

        } catch (OutOfMemoryError e) {
            e.printStackTrace();
        }
    }


    /**
     * Ratio of the padded base size to the bitmap, using the smaller axis. For example, paddings
     * of 25 on each side and a 600x400 bitmap give 1200/600 = 2 and 1200/400 = 3, so the result is
     * 2.
     */
    protected float computeScale(int bitmapWidth, int bitmapHeight, StickerFrame frame) {

        float scaleX = baseSize - frame.getPaddingLeft() - frame.getPaddingRight();
        float scaleY = baseSize - frame.getPaddingTop() - frame.getPaddingBottom();
        scaleX /= bitmapWidth;
        scaleY /= bitmapHeight;
        if (scaleX < scaleY) {
            return scaleX;
        } else {
            return scaleY;
        }
    }

    /**
     * Rounds half up for non-negative sizes: 12.5 gives 13 and 12.4 gives 12.
     */
    private static int scaleDimension(int oldSize, float scale) {
        float scaled = (oldSize * scale);
        int truncated = (int) scaled;
        if (Math.abs(scaled - truncated) < 0.5f) {
            return truncated;
        } else {
            return truncated + 1;
        }
    }

    // Fills a bitmap of the given width by repeating the edge piece downwards
    private Bitmap tileVertically(Bitmap piece, int remainHeight, int width, int height) {

        // Draws whole pieces from the top plus one more, clipped at the bitmap's bottom. For
        // example, remainHeight 250 with a piece height of 100 draws three pieces at 0, 100 and
        // 200, and the last is cut at 250. When not even one piece fits, the piece is stretched
        // over the whole area.
        int multipleOfFit = remainHeight / height;

        int tiledHeight = remainHeight;
        if ((remainHeight % height) != 0) {
            tiledHeight = remainHeight + height;
        }

        // The result is exactly width x remainHeight. Callers only pass a positive remainHeight.
        Bitmap tiled = Bitmap.createBitmap(width, remainHeight, Bitmap.Config.ARGB_8888);
        // tempCanvas is shared by both tiling methods and is left pointing at the last tiled
        // bitmap.
        tempCanvas.setBitmap(tiled);
        final Rect fullRect = new Rect(0, 0, width, remainHeight);

        if (multipleOfFit == 0) {
            tempCanvas.drawBitmap(piece,
                    null,
                    fullRect,
                    null);
        } else {
            final RectF rectDest = new RectF(0, 0, width, height);
            for (int i = 0; i <= multipleOfFit; ++i) {
                tempCanvas.drawBitmap(piece,
                        null,
                        rectDest,
                        null);
                rectDest.top += height;
                rectDest.bottom += height;
            }
        }
        return tiled;
    }

    // Fills a bitmap of the given height by repeating the edge piece to the right
    private Bitmap tileHorizontally(Bitmap piece, int remainWidth, int width, int height) {
        Paint bitmapPaint = new Paint();
        bitmapPaint.setAntiAlias(true);
        bitmapPaint.setColor(Color.WHITE);

        // Same scheme across: whole pieces from the left plus one more, clipped at remainWidth. A
        // piece wider than the area is stretched to fit it.
        int multipleOfFit = remainWidth / width;

        int tiledWidth = remainWidth;
        if ((remainWidth % width) != 0) {
            tiledWidth = remainWidth + width;
        }
        if (tiledWidth <= 0) tiledWidth = remainWidth;


        Bitmap tiled = Bitmap.createBitmap(remainWidth, height, Bitmap.Config.ARGB_8888);
        tempCanvas.setBitmap(tiled);
        final Rect fullRect = new Rect(0, 0, remainWidth, height);

        if (multipleOfFit == 0) {

            tempCanvas.drawBitmap(piece, null, fullRect, bitmapPaint);
        } else {
            final RectF rectDest = new RectF(0, 0, width, height);

            Log.d("TileBitmapHorizon", " " + width);
            for (int i = 0; i <= multipleOfFit; ++i) {
                Log.d("detailWidth ", " " + rectDest.right);
                tempCanvas.drawBitmap(piece,
                        null,
                        rectDest,
                        bitmapPaint);
                rectDest.right += width;
                rectDest.left += width;
            }
        }
        return tiled;
    }

    /**
     * Returns a new bitmap 20 px larger in each direction (100x80 becomes 120x100), holding the
     * source at about a 10 px offset and its OUTER-blurred alpha in shadowColor. Returns the
     * source itself when the sticker has no size, which is why callers compare cachedShadow with
     * bitmap before recycling.
     */
    public Bitmap createShadow(final Bitmap originalBitmap, int width, int height, BlurMaskFilter blurMaskFilter) {
        if (getWidth() < 1 || getHeight() < 1) {
            return originalBitmap;
        }

        Bitmap dest = Bitmap.createBitmap(width + 20, height + 20, Bitmap.Config.ARGB_8888);
        shadowPaint.setAntiAlias(true);
        shadowPaint.setFilterBitmap(true);
        shadowPaint.setMaskFilter(blurMaskFilter);
        shadowPaint.setColor(shadowColor);

        Canvas canvas = new Canvas(dest);
        paint.setAntiAlias(true);
        paint.setFilterBitmap(true);
        int[] offsetXY = {originalBitmap.getWidth() / 2, originalBitmap.getHeight() / 2};
        Bitmap shadowBitmap = originalBitmap.extractAlpha(shadowPaint, offsetXY);
        Bitmap sourceBitmap;
        if (originalBitmap != shadowBitmap && originalBitmap != originalBitmap && originalBitmap != null && !originalBitmap.isRecycled()) {
            originalBitmap.recycle();
            sourceBitmap = null;
        } else {
            sourceBitmap = originalBitmap;
        }


        // The mask filter is cleared so the already blurred alpha is painted once in shadowColor,
        // without being blurred again.
        shadowPaint.setMaskFilter(null);

        RectF dstRect = new RectF(10 - 1, 10 - 1, width + 10, height + 10);

        canvas.drawBitmap(originalBitmap, null, dstRect, paint);
        canvas.drawBitmap(shadowBitmap, 0, 0, shadowPaint);

        // The alpha bitmap is only needed for this draw into dest.
        if (shadowBitmap != originalBitmap) {
            shadowBitmap.recycle();
        }

        if (sourceBitmap != originalBitmap && sourceBitmap != null && !sourceBitmap.isRecycled()) {
            sourceBitmap.recycle();
        }

        return dest;
    }

    /**
     * Applied to paint only, so it fades the bitmap and the shadow image but not the border or
     * frame pieces.
     */
    public void setAlpha(int value) {
        this.alpha = value;
        this.paint.setAlpha(value);
    }

    public int getAlpha() {

        return this.alpha;
    }

    /**
     * Changing the resource recycles and drops any background bitmap.
     */
    public void setResourceId(int resourceId) {

        try {
            if (this.background != null && !this.background.isRecycled()) {
                background.recycle();

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        this.background = null;
        this.resourceId = resourceId;
    }

    public int getResourceId() {

        return this.resourceId;
    }

    /**
     * Setting a background clears resourceId to 0.
     */
    public void setBackground(Bitmap bitmap) {

        this.resourceId = 0;
        this.background = bitmap;
    }

    public boolean isFixedSize() {
        return fixedSize;
    }

    /**
     * The cache is kept when it is the sticker bitmap itself, since that bitmap is still drawn.
     */
    public void clearCachedShadow() {
        if (cachedShadow != null && cachedShadow != bitmap && !cachedShadow.isRecycled()) {
            cachedShadow.recycle();
            cachedShadow = null;
        }
    }

    /**
     * The frame pieces are loaded and the edges tiled only when a bitmap is already set. A null
     * frame just stops the frame from being drawn. The order matters, because the edges use the
     * scale and corner sizes computed first.
     */
    public void setFrame(StickerFrame frame) {
        Log.d("loadBitmapfromAsset", " 1111111");
        this.frame = frame;
        if (null != frame && bitmap != null) {
            loadFrameBitmaps();
            computeCornerScales();
            computeLeftEdge();
            computeTopEdge();
            computeRightEdge();
            computeBottomEdge();
        }
    }

    private void loadFrameBitmaps() {

        topLeftCorner = frame.getTopLeftCorner();
        bottomLeftCorner = frame.getBottomLeftCorner();
        topRightCorner = frame.getTopRightCorner();
        bottomRightCorner = frame.getBottomRightCorner();
        leftEdge = frame.getLeftEdge();
        topEdge = frame.getTopEdge();
        rightEdge = frame.getRightEdge();
        bottomEdge = frame.getBottomEdge();
    }

    private void computeCornerScales() {
        // Inverse of computeScale, so a ratio of 2 draws the frame pieces at half size.
        scale = 1.0f / computeScale(bitmap.getWidth(), bitmap.getHeight(), frame);

        topLeftWidth = scaleDimension(topLeftCorner.getWidth(), scale);
        topLeftHeight = scaleDimension(topLeftCorner.getHeight(), scale);
        bottomLeftWidth = scaleValue(bottomLeftCorner.getWidth(), scale);
        bottomLeftHeight = scaleValue(bottomLeftCorner.getHeight(), scale);
        bottomRightWidth = scaleValue(bottomRightCorner.getWidth(), scale);
        bottomRightHeight = scaleValue(bottomRightCorner.getHeight(), scale);
        topRightWidth = scaleValue(topRightCorner.getWidth(), scale);
        topRightHeight = scaleValue(topRightCorner.getHeight(), scale);
    }

    private void computeLeftEdge() {
        leftEdgeWidth = scaleValue(leftEdge.getWidth(), scale);
        leftEdgeHeight = scaleValue(leftEdge.getHeight(), scale);
        // Height left between the inner 6/10 of the two left corners. For example, height 500 with
        // corners 50 high gives 500 - 30 - 30 = 440. Nothing is tiled when the corners fill the
        // side.
        int remainHeightLeft = (int) ((height) - (topLeftHeight / 10f * 6) - (bottomLeftHeight / 10f * 6));
        if (remainHeightLeft > 0) {
            Log.d("leftBmp ", " " + leftEdgeWidth + "__" + leftEdgeHeight + " __" + remainHeightLeft);
            // Piece sizes are floored to at least 1 px so the tiling never divides by zero.
            leftEdgeTiled = tileVertically(leftEdge, remainHeightLeft, Math.max(1, (int) leftEdgeWidth), Math.max(1, (int) leftEdgeHeight));
        }
    }

    private void computeTopEdge() {

        topEdgeHeight = scaleValue(topEdge.getHeight(), scale);
        topEdgeWidth = scaleValue(topEdge.getWidth(), scale);
        int remainWidthTop = (int) ((width) - (topLeftWidth / 10f * 6) - (topRightWidth / 10f * 6));
        Log.d("topScaleWidth ", " " + remainWidthTop);
        if (remainWidthTop > 0) {
            topEdgeTiled = tileHorizontally(topEdge, remainWidthTop, Math.max(1, (int) topEdgeWidth), Math.max(1, (int) topEdgeHeight));
        }
    }

    private void computeRightEdge() {

        rightEdgeWidth = scaleValue(rightEdge.getWidth(), scale);
        rightEdgeHeight = scaleValue(rightEdge.getHeight(), scale);


        int remainHeightRight = (int) ((height) - (topRightHeight / 10f * 6) - (bottomRightHeight / 10f * 6));
        if (remainHeightRight > 0) {
            rightEdgeTiled = tileVertically(rightEdge, remainHeightRight, Math.max(1, (int) rightEdgeWidth), Math.max(1, (int) rightEdgeHeight));

        }
    }

    private void computeBottomEdge() {

        bottomEdgeWidth = scaleValue(bottomEdge.getWidth(), scale);
        bottomEdgeHeight = scaleValue(bottomEdge.getHeight(), scale);
        int remainWidthBottom = (int) ((width) - (bottomLeftWidth / 10f * 6) - (bottomRightWidth / 10f * 6));
        if (remainWidthBottom > 0) {
            bottomEdgeTiled = tileHorizontally(bottomEdge, remainWidthBottom, Math.max(1, (int) bottomEdgeWidth), Math.max(1, (int) bottomEdgeHeight));
        }
    }

    private float scaleValue(int size, float scale) {
        return size*scale;
    }
}
