/*
 * Base fragment that supplies dependency injection through a lazily created
 * FragmentComponentManager. On attach it builds a context wrapper once and injects fields once,
 * using the generated component cast to HomePagerFragmentInjector. getContext and
 * onGetLayoutInflater return wrapped contexts, so that views and lookups go through the component
 * manager. Each onAttach calls super first, because the wrapper is built from super.getContext(),
 * which is set only by attaching.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.norvitix.android.ui.activity.base.NorviTixSuperFragment;
import com.norvitix.android.ui.activity.home.HomePagerFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class HiltInjectableFragment extends NorviTixSuperFragment implements GeneratedComponentManagerHolder {
    private ContextWrapper baseContext;

    private boolean fixedContextEnabled;

	/**
	 * Guards the one-time creation in componentManager().
	 */
	private final Object componentLock = new Object();

    /**
     * The saved {@link FragmentComponentManager} instance from the {@link #componentManager()} function.
     */
    private volatile FragmentComponentManager componentManager;
	/**
	 * Set before injectFields runs, so the second onAttach overload, or a later attach, injects
	 * nothing more.
	 */
	private boolean injected = false;

    public GeneratedComponentManager getComponentManager() {
        return componentManager();
    }

    @NonNull
    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

	@NonNull
    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @NonNull
    public final FragmentComponentManager componentManager() {
		// Double-checked locking on a volatile field, so that at most one manager is created even
		// when threads race; the lock is taken only while the field is still null.
		if (componentManager == null) {
			synchronized (componentLock) {
				if (componentManager == null) {
					componentManager = createComponentManager();
				}
			}
		}
		return componentManager;
    }

	/**
	 * Injects this {@link HomePagerFragment} if not already injected. This is no-op if it has already been
	 * injected.
	 */
	protected void inject() {
		if (!injected) {
			injected = true;
			((HomePagerFragmentInjector) generatedComponent())
					.injectFields((HomePagerFragment) UnsafeCasts.unsafeCast(this));
		}
	}
    @CallSuper
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        ensureContextWrapper();
		inject();
    }

    @CallSuper
    @SuppressWarnings("deprecation")
    @Override
    public void onAttach(@NonNull Activity activity) {
        super.onAttach(activity);

        // A retained fragment must not be attached again to a different activity.
        ContextWrapper wrappedContext = baseContext;
        // On the first attach no wrapper exists yet and the check passes; after that, the activity
        // found from the wrapper must be the activity passed in.
        Checks.checkState(
                wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity,
				"onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

        ensureContextWrapper();
        inject();
    }

    /**
     * Creates the context wrapper once and records whether the get-context fix is enabled.
     */
    private void ensureContextWrapper() {
        // Runs its body once; later attaches reuse the first wrapper and the first reading of the
        // flag.
        if (baseContext == null) {
            baseContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // The flag holds the result of isFragmentGetContextFixDisabled for the attach-time
            // context; getContext reads it.
            fixedContextEnabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * @return The context this fragment is currently associated with.
     */
    @Nullable
    @Override
    public Context getContext() {
        // A detached fragment, whose super context is null, yields null only while the flag is
        // false; otherwise the stored wrapper is returned.
        if (super.getContext() == null && !fixedContextEnabled) {
            return null;
        }

        ensureContextWrapper();
        return baseContext;
    }

    @CallSuper
    @NonNull
    @Override
    public LayoutInflater onGetLayoutInflater(@Nullable Bundle savedInstanceState) {
		// A new wrapper around the inflater is created on every call, and the clone inflates views
		// with that wrapper as their context.
		LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        return layoutInflater.cloneInContext(
                FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }
	/**
	 * Returns the default view model provider factory that should be used by fragments.
	 */
	@Override
	@NonNull
	public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
		// Wraps the framework's default factory, which is passed in as the fallback.
		return DefaultViewModelFactories.getFragmentFactory(
				this, super.getDefaultViewModelProviderFactory());
	}
}
