/*
 * Draws the thumbnail through its parent, then, if asked, an outlined rectangle in the border
 * colour and width, and a picture stretched over the whole view. Each setter stores its value and
 * asks for a redraw.
 */
package dallavan.com.photoeditor.custom.view.border;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;

// A list thumbnail that can show itself selected: a coloured border around it and a picture (a frame
// or a check mark) stretched over it.
public class BorderImageView extends IgnoreRecycleImageView {
    private final Paint borderPaint = new Paint();
    private boolean showBorder;
    private boolean showBorderImage;
    private Bitmap borderImage;

    public BorderImageView(Context context) {
        super(context);
        // Stroke style makes drawRect an outline rather than a fill; both constructors set it,
        // since either may build the view.
        borderPaint.setStyle(Paint.Style.STROKE);
    }

    public BorderImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        borderPaint.setStyle(Paint.Style.STROKE);
    }

    public void setBorderColor(int color) {
        borderPaint.setColor(color);
        invalidate();
    }

    public void setBorderWidth(float width) {
        borderPaint.setStrokeWidth(width);
        invalidate();
    }

    public void setShowBorder(boolean showBorder) {
        this.showBorder = showBorder;
        // Hiding the border also hides the border image, but showing the border again does not
        // bring the image back; that takes another setBorderImage call.
        if (!showBorder) {
            showBorderImage = false;
        }
        invalidate();
    }

    public void setBorderImage(boolean show, Bitmap image) {
        showBorderImage = show;
        borderImage = image;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (showBorder) {
            // A stroke is centred on its path, so an inset of half the width keeps the whole line
            // inside the view; width 4 gives inset 2.
            float inset = borderPaint.getStrokeWidth() / 2;
            canvas.drawRect(inset, inset, getWidth() - inset, getHeight() - inset, borderPaint);
        }
        // The image is drawn whether or not the border shows, and is skipped once recycled,
        // because drawing a recycled bitmap throws.
        if (showBorderImage && borderImage != null && !borderImage.isRecycled()) {
            canvas.drawBitmap(borderImage, null, new Rect(0, 0, getWidth(), getHeight()), null);
        }
    }
}
