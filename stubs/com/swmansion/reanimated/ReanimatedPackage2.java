package com.swmansion.reanimated;

import com.facebook.react.ReactInstanceManager;
import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for react-native-reanimated's package (not served; its native part needs the JS engine,
 * which is not here): it adds no modules.
 */
public class ReanimatedPackage2 implements ReactPackage {
    @Override
    public List<NativeModule> createNativeModules(ReactApplicationContext reactContext) {
        return new ArrayList<>();
    }

    @Override
    public List<ViewManager<?, ?>> createViewManagers(ReactApplicationContext reactContext) {
        return new ArrayList<>();
    }

    public ReactInstanceManager getReactInstanceManager(ReactApplicationContext reactContext) {
        return null;
    }
}
