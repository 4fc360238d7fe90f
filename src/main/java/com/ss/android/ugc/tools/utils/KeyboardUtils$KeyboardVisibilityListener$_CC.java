/*
 * Holds static no-op bodies for the listener's onShow and onHide defaults, with the listener
 * passed in as _this.
 */
package com.ss.android.ugc.tools.utils;

public final class KeyboardUtils$KeyboardVisibilityListener$_CC {
  public static void $default$onShow(KeyboardUtils.KeyboardVisibilityListener _this) {
  }

  public static void $default$onHide(KeyboardUtils.KeyboardVisibilityListener _this) {
  }
}
