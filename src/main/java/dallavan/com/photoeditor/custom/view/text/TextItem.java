package dallavan.com.photoeditor.custom.view.text;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.text.TextPaint;

import com.dawn.auroral.effect.R;

// A line of text on the CollageView. Its bitmap holds the text drawn in its colour or texture, font,
// letter spacing and shadow; its opacity is the paint's alpha, applied when the bitmap is drawn.
public class TextItem extends OverlayItem {
    /**
     * In pixels, as passed to the text paint.
     */
    public static final int DEFAULT_TEXT_SIZE = 60;
    private static final int MARGIN = 4;

    private final TextPaint textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private String text;
    private int spacing;
    private int shadow;

    public TextItem(CollageView collageView) {
        super(collageView);
        text = collageView.getContext().getString(R.string.text_default);
        textPaint.setTextSize(DEFAULT_TEXT_SIZE);
        render();
    }

    @Override
    public ItemType getType() {
        return ItemType.TEXT;
    }

    public void setText(String text) {
        this.text = text;
        render();
    }

    public void setColor(int color) {
        textPaint.setColor(color);
        // setColor also takes the alpha from the colour, so the item's opacity is put back.
        textPaint.setAlpha(paint.getAlpha());
        render();
    }

    // A texture (a tiled BitmapShader) in place of the colour; null goes back to the colour
    public void setShader(Shader shader) {
        textPaint.setShader(shader);
        render();
    }

    public float getTextSize() {
        return textPaint.getTextSize();
    }

    public void setTextSize(int size) {
        textPaint.setTextSize(size);
        render();
    }

    // The letter spacing, in hundredths of the text size
    public float getSpacing() {
        return spacing;
    }

    public void setSpacing(int spacing) {
        this.spacing = spacing;
        // Letter spacing is in ems: 10 gives 0.1 of the text size.
        textPaint.setLetterSpacing(spacing / 100f);
        render();
    }

    public void setTypeface(Typeface typeface) {
        textPaint.setTypeface(typeface);
        render();
    }

    // A shadow below and right of the text, blurred and offset by level pixels; 0 takes it off
    public void setShadow(int level) {
        shadow = level;
        if (level > 0) {
            textPaint.setShadowLayer(level, level, level, Color.GRAY);
        } else {
            textPaint.clearShadowLayer();
        }
        render();
    }

    public void setAlpha(int alpha) {
        textPaint.setAlpha(alpha);
        // Both paints are set so that render, which saves and restores the text paint's alpha,
        // keeps the opacity.
        paint.setAlpha(alpha);
    }

    public TextPaint getPaint() {
        return textPaint;
    }

    private void render() {
        // The margin grows 2 px per shadow level so that the offset, blurred shadow fits. Level 3
        // gives 10 px on each side.
        int margin = MARGIN + 2 * shadow;
        Paint.FontMetrics metrics = textPaint.getFontMetrics();
        // An empty text measures 0 and still gives a bitmap 2*margin wide.
        int width = (int) Math.ceil(textPaint.measureText(text)) + 2 * margin;
        int height = (int) Math.ceil(metrics.descent - metrics.ascent) + 2 * margin;
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        int alpha = textPaint.getAlpha();
        // The text is drawn opaque into the bitmap because the item paint applies the opacity once
        // at draw time; otherwise it would apply twice.
        textPaint.setAlpha(255);
        new Canvas(bitmap).drawText(text, margin, margin - metrics.ascent, textPaint);
        textPaint.setAlpha(alpha);
        // The centre is kept, so edits grow the text around where it stands.
        placeBitmap(bitmap);
    }
}
