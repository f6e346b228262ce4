package dallavan.com.lib_scrapbook.customview.border;

// Handed to FreeView after the canvas ratio changes; FreeFragment declares no methods on it.
public interface FrameCallback {
}
