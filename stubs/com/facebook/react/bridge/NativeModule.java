package com.facebook.react.bridge;

/** Stand-in for React Native's native module (react-android, not served). */
public interface NativeModule {
    String getName();
}
