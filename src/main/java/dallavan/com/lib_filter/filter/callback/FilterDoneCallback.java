package dallavan.com.lib_filter.filter.callback;

// Told when a filter has been applied.
public interface FilterDoneCallback {
    /**
     * Called with no arguments, so no result travels with it.
     */
    void onDone();
}
