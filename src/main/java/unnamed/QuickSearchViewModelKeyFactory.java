/*
 * Singleton ValueProvider whose values all come from
 * QuickSearchViewModel_HiltModules.KeyModule.provide(); get and getValue box that boolean.
 */
package unnamed;

import com.norvitix.android.ui.activity.search.quicksearch.viewmodel.QuickSearchViewModel_HiltModules;

public final class QuickSearchViewModelKeyFactory implements ValueProvider {
    @Override
    public Object get() {
        return getValue();
    }

    public java.lang.Boolean getValue() {
        return provide();
    }

    public static QuickSearchViewModelKeyFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static boolean provide() {
        return QuickSearchViewModel_HiltModules.KeyModule.provide();
    }

    /**
     * Holder-class idiom: INSTANCE is created when create() first touches this class, and class
     * initialisation makes that creation thread-safe.
     */
    static final class InstanceHolder {

        private static final QuickSearchViewModelKeyFactory INSTANCE = new QuickSearchViewModelKeyFactory();

        private InstanceHolder() {
        }
    }
}
