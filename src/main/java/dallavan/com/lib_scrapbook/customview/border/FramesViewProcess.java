/*
 * A view that shows one border bitmap stretched over its width and height. setResource frees the
 * previous bitmap, then either decodes and scales the resource's picture or renders a nine-piece
 * border from a FrameStyle built from the resource. onDraw only paints whatever bitmap is
 * currently held. The owner must set the public width and height before calling setResource,
 * because both branches size the bitmap from them.
 */
package dallavan.com.lib_scrapbook.customview.border;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import dallavan.com.lib_scrapbook.customview.layout.FrameStyle;
import dallavan.com.lib_scrapbook.util.BitmapUtil;

public class FramesViewProcess extends View {
    /**
     * Set by the owner rather than taken from the view's measured size.
     */
    public int width, height;
    Paint paint = new Paint();
    Matrix matrix = new Matrix();
    private BorderResource resource;
    private Bitmap bitmap = null;
    private Context context;
    private boolean rendered = false;

    public FramesViewProcess(Context context) {
        super(context);
        this.context = context;
    }

    public FramesViewProcess(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (bitmap != null && !bitmap.isRecycled()) {
            // A zero height makes the drawn area square, so width 600 gives a 600 by 600
            // rectangle.
            if (height == 0) {
                height = width;
            }
            canvas.drawBitmap(bitmap, null, new Rect(0, 0, width, height), paint);
        }
    }

    public void setResource(BorderResource resource) {
        this.resource = resource;
        // The old bitmap is recycled first, so a caller still holding it from getBitmap must stop
        // using it.
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
        }
        bitmap = null;
        if (this.resource == null) {
            invalidate();
            return;
        }

        FrameStyle material = new FrameStyle(getContext());
        material.setFolderName(resource.getFolderName());
        material.setLabel2(resource.getLabel2());
        material.setText(resource.getText());
        material.setHint(resource.getHint());
        material.setPrefix(resource.getPrefix());
        material.setTag2(resource.getTag2());
        material.setSuffix(resource.getSuffix());
        material.setUrl(resource.getUrl());
        material.setUri(resource.getUri());
        if (resource.getContentType() != null && resource.getContentType() == BorderResource.ContentType.IMAGE) {
            Bitmap picture = resource.decodeBitmap();
            bitmap = BitmapUtil.resizeBitmap(picture, width);
            // If resizeBitmap returns a new object, the decoded original is freed. If it returns
            // the same object, that object is kept as the result.
            if (picture != bitmap && !picture.isRecycled()) {
                picture.recycle();
            }
        } else {
            bitmap = BorderRenderer.render(context, width, height, material, null);
        }
        rendered = true;
        invalidate();
    }

    public BorderResource getCurrentRes() {
        return resource;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    /**
     * Unlike setResource with null, this does not invalidate. The view keeps showing its last
     * frame until something triggers a redraw, which then paints nothing.
     */
    public void clear() {
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
        }
        bitmap = null;
        resource = null;
    }

}
