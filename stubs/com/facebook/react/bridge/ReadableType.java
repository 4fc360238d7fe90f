package com.facebook.react.bridge;

/** Stand-in for React Native's bridge value kinds (react-android, not served). */
public enum ReadableType {
    Null, Boolean, Number, String, Map, Array
}
