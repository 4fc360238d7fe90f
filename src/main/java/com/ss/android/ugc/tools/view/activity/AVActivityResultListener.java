package com.ss.android.ugc.tools.view.activity;

import android.content.Intent;

/**
 * Receives an activity's results through its AVListenableActivityRegistry; true consumes the result.
 */
public interface AVActivityResultListener {
    boolean onActivityResult(int requestCode, int resultCode, Intent data);
}
