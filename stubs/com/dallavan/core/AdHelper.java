// Stand-in for the maker's ad library (com.dallavan.core, not published): an ad helper that never shows
// an ad.
package com.dallavan.core;

public class AdHelper {
}
