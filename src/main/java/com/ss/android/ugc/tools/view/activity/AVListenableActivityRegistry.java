package com.ss.android.ugc.tools.view.activity;

/**
 * An activity that passes its results and key presses on to the listeners registered with it.
 */
public interface AVListenableActivityRegistry {
    void registerActivityResultListener(AVActivityResultListener listener);

    void unRegisterActivityResultListener(AVActivityResultListener listener);

    void registerActivityOnKeyDownListener(AVActivityOnKeyDownListener listener);

    void unRegisterActivityOnKeyDownListener(AVActivityOnKeyDownListener listener);

    void registerActivityOnKeyDownListenerHead(AVActivityOnKeyDownListener listener);
}
