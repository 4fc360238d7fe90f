package com.swmansion.reanimated;

import com.facebook.react.bridge.JSIModulePackage;

/** Stand-in for react-native-reanimated's JSI package (not served; no JS engine here). */
public class ReanimatedJSIModulePackage implements JSIModulePackage {
}
