/*
 * Base for a list fragment that wraps its context for Hilt and triggers member injection when
 * attached. Both onAttach overloads lazily build the wrapper and then call inject, which runs only
 * once because of the injected flag. getContext and onGetLayoutInflater hand out the wrapped
 * context instead of the raw one.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.norvitix.android.ui.activity.bookmarks.BookmarkSr1ListFragment;
import com.norvitix.android.ui.activity.sr1.list.Sr1ListFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;

public abstract class InjectableSr1ListFragment extends Sr1ListFragment {
    private ContextWrapper contextWrapper;
    private boolean injected = false;
    private boolean usesContextFix;

    @Override // androidx.fragment.app.Fragment
    public void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        inject();
    }

    @Override // androidx.fragment.app.Fragment
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // If a wrapper already exists, it must belong to the activity being attached; reattaching
        // to a different activity fails this check.
        HiltChecks.checkState(contextWrapper == null || FragmentContexts.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        inject();
    }

    private void initContextWrapper() {
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentContexts.createContextWrapper(super.getContext(), this);
            // Read once, on the first init; getContext relies on it to decide whether a detached
            // fragment returns null.
            this.usesContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override // androidx.fragment.app.Fragment
    public Context getContext() {
        // When detached and the flag is false, this returns null instead of the wrapper; otherwise
        // the cached wrapper is returned, or one is built first.
        if (super.getContext() == null && !this.usesContextFix) {
            return null;
        }
        initContextWrapper();
        return this.contextWrapper;
    }

    @Override // androidx.fragment.app.Fragment
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Clones the inflater so that views inflated by this fragment receive the context from
        // createInflaterContext rather than the host's.
        return onGetLayoutInflater.cloneInContext(FragmentContexts.createInflaterContext(onGetLayoutInflater, this));
    }

    // Injects this fragment's dependencies once, through its generated component.
    @Override
    public void inject() {
        // The flag is set before injecting, because in androidx onAttach(Context) also calls
        // onAttach(Activity), and both reach this method.
        if (!this.injected) {
            this.injected = true;
            ((BookmarkSr1ListFragmentInjector) ((ComponentHolder) EmbedViewConstant.cast(this)).getComponent()).injectBookmarkSr1ListFragment((BookmarkSr1ListFragment) EmbedViewConstant.cast(this));
        }
    }
}
