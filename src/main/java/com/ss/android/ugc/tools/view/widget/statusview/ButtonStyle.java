/*
 * Button looks for status views; AVStatusView's error-view builders pass BORDER.
 */
package com.ss.android.ugc.tools.view.widget.statusview;

public enum ButtonStyle {
    SOLID,
    BORDER
}
