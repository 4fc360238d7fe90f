package com.facebook.react.bridge;

/** Stand-in for React Native's JS-side module interface (react-android, not served). */
public interface JavaScriptModule {
}
