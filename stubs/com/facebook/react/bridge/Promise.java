package com.facebook.react.bridge;

/** Stand-in for React Native's promise handed to native methods (react-android, not served). */
public interface Promise {
    void resolve(Object value);

    void reject(String code, WritableMap userInfo);
}
