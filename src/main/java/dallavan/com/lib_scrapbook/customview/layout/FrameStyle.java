package dallavan.com.lib_scrapbook.customview.layout;

import android.content.Context;

import dallavan.com.lib_scrapbook.customview.border.BorderResource;

// A border resource bound to a context, as FramesViewProcess hands it to BorderRenderer.
public class FrameStyle extends BorderResource {

    public FrameStyle(Context context) {
        setContext(context);
    }
}
