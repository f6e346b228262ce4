// Stand-in for the maker's exit listener (com.dallavan.core): called when the user confirms leaving.
package com.dallavan.core;

public interface OnExitListener {
    void onExit();
}
