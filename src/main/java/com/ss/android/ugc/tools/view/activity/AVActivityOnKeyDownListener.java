package com.ss.android.ugc.tools.view.activity;

import android.view.KeyEvent;

/**
 * Receives an activity's key presses through its AVListenableActivityRegistry; true consumes the key.
 */
public interface AVActivityOnKeyDownListener {
    boolean onKeyDown(int keyCode, KeyEvent event);
}
