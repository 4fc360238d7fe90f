/*
 * Supplies TemplateInfo values on demand. get() builds one through createTemplateInfo, which reads
 * a Context and an Integer from its two providers on each call and hands them to
 * QuickSearchModule.Companion.provideTemplateInfo.
 */
package unnamed;

import android.content.Context;

import com.norvitix.android.ui.activity.search.quicksearch.di.QuickSearchModule;

import javax.inject.Provider;

public final class TemplateInfoFactory implements ValueFactory {
    private final Provider<Context> contextProvider;
    private final Provider<Integer> intProvider;

    @Override
    public Object get() {
        return createTemplateInfo();
    }

    public TemplateInfoFactory(Provider<Context> contextProvider, Provider<Integer> intProvider) {
        this.contextProvider = contextProvider;
        this.intProvider = intProvider;
    }

    public TemplateInfo createTemplateInfo() {
        // intValue() unboxes the provider's Integer, so a null there raises NullPointerException
        // before provideTemplateInfo is reached.
        return provideTemplateInfo(this.contextProvider.get(), this.intProvider.get().intValue());
    }

    public static TemplateInfoFactory newInstance(Provider<Context> contextProvider, Provider<Integer> intProvider) {
        return new TemplateInfoFactory(contextProvider, intProvider);
    }

    public static TemplateInfo provideTemplateInfo(Context context, int i) {
        // The result is returned as given, with no non-null check.
        return QuickSearchModule.Companion.provideTemplateInfo(context, i);
    }
}
