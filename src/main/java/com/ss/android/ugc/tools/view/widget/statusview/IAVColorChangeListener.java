/*
 * Callback for switching a view between the white (0) and black (1) color modes.
 */
package com.ss.android.ugc.tools.view.widget.statusview;

public interface IAVColorChangeListener {
    interface IColorMode {
         int WHITE_MODE = 0;// 白色模式
         int BLACK_MODE = 1;// 黑色模式
    }

    /**
     * 切换黑白样式
     */
    void onColorModeChange(int colorMode);
}
