/*
 * Receives a screen height; AVStatusView forwards it to slot views implementing this.
 */
package com.ss.android.ugc.tools.view.widget.statusview;

public interface IAVScreenSizeView {
    void setUseScreenHeight(int height);
}
