/*
 * Lazily created singleton ValueProvider; get, getFlag and isFlagEnabled all re-evaluate the
 * KeyModule provide call on every call.
 */
package unnamed;

import com.norvitix.android.ui.activity.search.social.viewmodel.SelectRestaurantViewModel_HiltModules;

public final class FlagSupplier implements ValueProvider {

    @Override
    public Object get() {
        return getFlag();
    }

    public static FlagSupplier getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public java.lang.Boolean getFlag() {
        return isFlagEnabled();
    }

    /**
     * INSTANCE is created when this holder first loads, which is at the first getInstance call.
     */
    static final class InstanceHolder {
        private static final FlagSupplier INSTANCE = new FlagSupplier();

        private InstanceHolder() {}
    }

    public static boolean isFlagEnabled() {
        return SelectRestaurantViewModel_HiltModules.KeyModule.provide();
    }
}
