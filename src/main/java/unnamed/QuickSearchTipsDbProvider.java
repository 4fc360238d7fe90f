/*
 * Factory that gets the QuickSearchTipsDb from QuickSearchModule, using a Context read from the
 * injected provider. Every call to get or createDb asks the module again, so whether the same
 * database comes back depends on the module, not on this class.
 */
package unnamed;

import android.content.Context;

import com.norvitix.android.ui.activity.search.quicksearch.data.db.QuickSearchTipsDb;
import com.norvitix.android.ui.activity.search.quicksearch.di.QuickSearchModule;

import javax.inject.Provider;

public final class QuickSearchTipsDbProvider implements DependencyFactory {
    private final Provider<Context> contextProvider;

    public QuickSearchTipsDbProvider(Provider<Context> provider) {
        this.contextProvider = provider;
    }

    public QuickSearchTipsDb createDb() {
        return provideDb(contextProvider.get());
    }

    public static QuickSearchTipsDbProvider create(Provider<Context> provider) {
        return new QuickSearchTipsDbProvider(provider);
    }

    public static QuickSearchTipsDb provideDb(Context context) {
        // The module's result is passed through ProvisionChecks.checkProvided before it is
        // returned.
        return ProvisionChecks.checkProvided(QuickSearchModule.INSTANCE.provideQuickSearchTipsDb(context));
    }

    @Override
    public Object get() {
        return createDb();
    }
}
