package com.google.firebase.crashlytics.internal;

/**
 * The obfuscator's string-decoder step that six decoders of the app call (its state object, two
 * keys, the output builder). Its logic is not in the source: it exists so the callers compile and
 * decodes nothing (the builder comes back unchanged).
 */
public final class CrashlyticsNativeComponentDeferredProxy$$ExternalSyntheticLambda0 {
    private CrashlyticsNativeComponentDeferredProxy$$ExternalSyntheticLambda0() {
    }

    public static Object f(Object state, int key, int salt, StringBuilder builder) {
        return builder;
    }
}
