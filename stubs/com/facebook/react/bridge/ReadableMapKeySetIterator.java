package com.facebook.react.bridge;

/** Stand-in for React Native's key iterator over a bridge map (react-android, not served). */
public interface ReadableMapKeySetIterator {
    boolean hasNextKey();

    String nextKey();
}
