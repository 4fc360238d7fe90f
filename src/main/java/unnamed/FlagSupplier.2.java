/*
 * Exposes a boolean flag as a lazily created singleton ValueProvider; get and getFlag both
 * delegate to the static provideFlag, which asks KeyModule.provide on every call.
 */
package unnamed;

import com.norvitix.android.ui.activity.home.chart.eatwhere.viewmodel.HomeExploreEatWhereViewModel_HiltModules;

public final class FlagSupplier implements ValueProvider {

	static final class Holder {
		private static final FlagSupplier INSTANCE = new FlagSupplier();

		private Holder() {}
	}

	public static FlagSupplier getInstance() {
		return Holder.INSTANCE;
	}

	@Override
	public Object get() {
		return getFlag();
	}

	/**
	 * Boxes the primitive from provideFlag so get can return it as an Object.
	 */
	public java.lang.Boolean getFlag() {
		return provideFlag();
	}

	public static boolean
	provideFlag() {
		return HomeExploreEatWhereViewModel_HiltModules.KeyModule.provide();
	}
}
