// Stand-in for the maker's dialog helpers (com.dallavan.core): the listener a closing dialog calls.
package com.dallavan.core;

public class DialogHelper {
    public interface OnFinishListener {
        void onFinish();
    }
}
