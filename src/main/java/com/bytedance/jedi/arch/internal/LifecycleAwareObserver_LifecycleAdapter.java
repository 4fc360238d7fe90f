/*
 * Relays lifecycle events from androidx's generated-adapter dispatch to the target observer. In
 * the any-event pass it calls onLifecycleEvent with the owner; in the specific-event pass it calls
 * onDestroy only for ON_DESTROY.
 */
package com.bytedance.jedi.arch.internal;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

import unnamed.LifecycleAwareObserver;

public class LifecycleAwareObserver_LifecycleAdapter implements GeneratedAdapter {
    final LifecycleAwareObserver target;

    LifecycleAwareObserver_LifecycleAdapter(LifecycleAwareObserver target) {
        this.target = target;
    }

    @Override
    public void callMethods(LifecycleOwner owner, Lifecycle.Event event,
            boolean onAny, MethodCallsLogger logger) {
        boolean hasLogger = logger != null;
        if (onAny) {
            // When a logger is supplied, approveCall lets each handler run once per event even if
            // several adapters reach it; without one the call always proceeds.
            if (!hasLogger || logger.approveCall("onLifecycleEvent", 2)) {
                target.onLifecycleEvent(owner);
            }
            return;
        }
        if (event == Lifecycle.Event.ON_DESTROY) {
            if (!hasLogger || logger.approveCall("onDestroy", 1)) {
                target.onDestroy();
            }
            return;
        }
    }
}
