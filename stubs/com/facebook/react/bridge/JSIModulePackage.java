package com.facebook.react.bridge;

/** Stand-in for React Native's JSI module package (react-android, not served; no JS engine here). */
public interface JSIModulePackage {
}
