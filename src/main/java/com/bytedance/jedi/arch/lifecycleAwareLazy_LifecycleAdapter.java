/*
 * Relays lifecycle events from androidx's generated-adapter dispatch to the target, which reacts
 * to a single event only.
 */
package com.bytedance.jedi.arch;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

import unnamed.lifecycleAwareLazy;

public class lifecycleAwareLazy_LifecycleAdapter implements GeneratedAdapter {
    final lifecycleAwareLazy target;

    lifecycleAwareLazy_LifecycleAdapter(lifecycleAwareLazy target) {
        this.target = target;
    }

    @Override
    public void callMethods(LifecycleOwner owner, Lifecycle.Event event,
            boolean onAny, MethodCallsLogger logger) {
        boolean hasLogger = logger != null;
        if (onAny) {
            // The any-event pass has no handler for this target, so it returns at once.
            return;
        }
        if (event == Lifecycle.Event.ON_CREATE) {
            // For ON_CREATE the target's onStart runs, subject to the logger's once-per-event
            // approval when a logger is supplied.
            if (!hasLogger || logger.approveCall("onStart", 1)) {
                target.onStart();
            }
            return;
        }
    }
}
