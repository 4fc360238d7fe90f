package com.facebook.react.bridge;

import android.content.Context;
import android.content.ContextWrapper;
import android.util.Log;

import java.lang.reflect.Proxy;
import java.util.Arrays;

/**
 * Stand-in for React Native's context (react-android, not served). There is no JS engine here, so
 * calls to JS modules are logged and dropped.
 */
public class ReactContext extends ContextWrapper {
    public ReactContext(Context base) {
        super(base);
    }

    public <T extends JavaScriptModule> T getJSModule(Class<T> moduleInterface) {
        return moduleInterface.cast(Proxy.newProxyInstance(moduleInterface.getClassLoader(),
                new Class<?>[]{moduleInterface}, (proxy, method, args) -> {
                    Log.d("ReactContext", moduleInterface.getSimpleName() + "." + method.getName()
                            + Arrays.toString(args) + " (no JS engine)");
                    return null;
                }));
    }
}
