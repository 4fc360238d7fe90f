/*
 * Injection factory for the quick-search suggested-choice database: every get takes a Context from
 * its provider, asks the QuickSearchModule singleton for the database, and passes the result
 * through Checks.checkNotNullProvided before returning it.
 */
package unnamed;

import android.content.Context;

import com.norvitix.android.ui.activity.search.quicksearch.data.db.QuickSearchSuggestedChoiceDb;
import com.norvitix.android.ui.activity.search.quicksearch.di.QuickSearchModule;

import javax.inject.Provider;

public final class QuickSearchSuggestedChoiceDbFactory implements ValueFactory {
    private final Provider<Context> contextProvider;

    /**
     * Untyped ValueFactory entry point that delegates to the typed getDb.
     */
    @Override
    public Object get() {
        return getDb();
    }

    public QuickSearchSuggestedChoiceDbFactory(Provider<Context> provider) {
        this.contextProvider = provider;
    }

    public QuickSearchSuggestedChoiceDb getDb() {
        return provideDb(this.contextProvider.get());
    }

    public static QuickSearchSuggestedChoiceDbFactory create(Provider<Context> provider) {
        return new QuickSearchSuggestedChoiceDbFactory(provider);
    }

    public static QuickSearchSuggestedChoiceDb provideDb(Context context) {
        return Checks.checkNotNullProvided(QuickSearchModule.INSTANCE.provideSuggestedChoiceDb(context));
    }
}
