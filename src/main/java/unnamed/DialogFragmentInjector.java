/*
 * Fills a dialog fragment's androidInjector field with a DispatchingAndroidInjector taken from the
 * held Provider at each injection. injectMembers casts its argument, so anything other than a
 * DaggerAppCompatDialogFragment throws ClassCastException. The static setter assigns the field
 * without needing an instance of this class.
 */
package unnamed;

import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatDialogFragment;

import javax.inject.Provider;

public final class DialogFragmentInjector implements FieldInjector {
    private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

    public static FieldInjector<DaggerAppCompatDialogFragment> create(Provider<DispatchingAndroidInjector<Object>> provider) {
        return new DialogFragmentInjector(provider);
    }

    public DialogFragmentInjector(Provider<DispatchingAndroidInjector<Object>> provider) {
        this.androidInjectorProvider = provider;
    }

    @Override
    public void injectMembers(Object instance) {
        injectFragment((DaggerAppCompatDialogFragment) instance);
    }

    public void injectFragment(DaggerAppCompatDialogFragment daggerAppCompatDialogFragment) {
        // get() is called once per injection; whether each call yields the same injector depends
        // on the provider.
        setAndroidInjector(daggerAppCompatDialogFragment, this.androidInjectorProvider.get());
    }

    public static void setAndroidInjector(DaggerAppCompatDialogFragment daggerAppCompatDialogFragment, DispatchingAndroidInjector<Object> androidInjector) {
        daggerAppCompatDialogFragment.androidInjector = androidInjector;
    }
}
