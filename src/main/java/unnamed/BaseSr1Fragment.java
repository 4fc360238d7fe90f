/*
 * Wraps the fragment's context in a dependency-injection component context when it attaches, then
 * injects the fragment's dependencies once. The wrapper is built lazily and reused. getContext and
 * the layout inflater both hand out this wrapper, so code that reaches the context through the
 * fragment or through inflated views sees the component. Both onAttach overloads run the same
 * build-then-inject sequence.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.norvitix.android.ui.activity.sr1.list.SpListFragment;
import com.norvitix.android.ui.activity.sr1.list.Sr1ListFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class BaseSr1Fragment extends Sr1ListFragment {
    private ContextWrapper componentContext;
    private boolean fragmentContextFixed;
    private boolean injected = false;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentContext();
        inject();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        // If a wrapper already exists, the new activity must be the one the wrapper was built
        // around; attaching to a different activity fails here instead of keeping a stale wrapper.
        Preconditions.checkState(
                ((componentContext == null) ||
                        (FragmentComponentManager.findActivity(componentContext) == activity)),
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentContext();
        inject();
    }

    private void ensureComponentContext() {
        if (componentContext == null) {
            // Uses super.getContext() because the overridden getContext calls back into this
            // method, which would recurse.
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // The flag is read once, together with the wrapper, and decides what getContext
            // returns after detach.
            fragmentContextFixed = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        // Once detached, the base context is null; unless the flag is set, callers get null
        // instead of the kept wrapper.
        if (super.getContext() == null && !fragmentContextFixed) {
            return null;
        }
        ensureComponentContext();
        return componentContext;
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle args) {
        LayoutInflater inflater = super.onGetLayoutInflater(args);
        // Cloning the inflater onto a wrapper means views inflated by this fragment get a
        // component-aware context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public void inject() {
        // Both onAttach overloads may run for one attach, and each calls inject; the flag limits
        // injection to the first call.
        if (!injected) {
            injected = true;
            ((Sr1FilterBarBaseFragmentInjector)((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectSr1FilterBarBaseFragment((SpListFragment) UnsafeCasts.unsafeCast(this));
        }
    }
}
