/*
 * Wraps the system InputMethodManager for a Context to query, show, hide or restart the soft
 * keyboard. Each method looks the manager up again through getSystemService and does nothing when
 * the lookup returns null. The boolean results report only whether a manager was found, not
 * whether the keyboard actually changed state.
 */
package com.google.android.gms.common.util;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class KeyboardUtils {
  private KeyboardUtils() {
  }

  public static boolean isKeyboardAcceptingText(Context context) {
    InputMethodManager inputMethodManager = getInputMethodManager(context);
    // With no manager available, reports false.
    return inputMethodManager != null ? inputMethodManager.isAcceptingText() : false;
  }

  public static boolean showKeyboard(Context context, View view) {
    InputMethodManager inputMethodManager = getInputMethodManager(context);
    if (inputMethodManager != null) {
      // Flags 0 asks for the keyboard with no extra show flags.
      inputMethodManager.showSoftInput(view, 0);
      return true;
    } else {
      return false;
    }
  }

  private static InputMethodManager getInputMethodManager(Context context) {
    return (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
  }

  public static boolean hideKeyboard(Context context, View view) {
    InputMethodManager inputMethodManager = getInputMethodManager(context);
    if (inputMethodManager != null) {
      // The keyboard to hide is identified by the view's window token, which is null for a view
      // not attached to a window.
      inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
      return true;
    } else {
      return false;
    }
  }

  public static void restartInput(Context context, View view) {
    InputMethodManager inputMethodManager = getInputMethodManager(context);
    if (inputMethodManager != null) {
      inputMethodManager.restartInput(view);
    }
  }
}
