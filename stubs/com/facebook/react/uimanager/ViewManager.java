package com.facebook.react.uimanager;

import android.view.View;

/** Stand-in for React Native's native view manager (react-android, not served). */
public abstract class ViewManager<T extends View, C> {
    public abstract String getName();
}
