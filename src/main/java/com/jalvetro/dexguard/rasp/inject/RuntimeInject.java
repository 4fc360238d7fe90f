package com.jalvetro.dexguard.rasp.inject;

import android.content.Context;

/**
 * Base class of the injected checks. stub_getBaseContext is a stub that returns null here.
 */
public abstract class RuntimeInject {
    /**
     * Null means no context is available, and every caller then returns without checking or
     * reporting.
     */
    public Context stub_getBaseContext() {
        return null;
    }
}
