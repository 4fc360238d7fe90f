package com.google.firebase.crashlytics.internal;

/**
 * Called by the obfuscator's string decoders (the obfuscator placed it under this name; it is no
 * Firebase class). It decodes nothing: the builder comes back as it was.
 */
public class CrashlyticsNativeComponentDeferredProxy$$ExternalSyntheticLambda0 {
    public static Object f(Object state, int a1, int a2, Object builder) {
        return builder;
    }
}
