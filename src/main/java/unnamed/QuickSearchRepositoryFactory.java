/*
 * Supplies a setStrategyConfig by pulling a TextFieldSelectionStatedetectTextFieldTapGestures21
 * and a CoroutineDispatcher from two injected providers. It passes them through
 * QuickSearchModule's helper and then through
 * isDecodeCancellationEnabled.isCompatVectorFromResourcesEnabled. Each get call queries both
 * providers again, so any reuse of instances depends on the providers.
 */
package unnamed;

import com.norvitix.android.ui.activity.search.quicksearch.di.QuickSearchModule;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class QuickSearchRepositoryFactory implements _setContext {


    private final Provider<TextFieldSelectionStatedetectTextFieldTapGestures21> textFieldStateProvider;
    private final Provider<CoroutineDispatcher> dispatcherProvider;

    public QuickSearchRepositoryFactory(Provider<TextFieldSelectionStatedetectTextFieldTapGestures21> textFieldState,
                          Provider<CoroutineDispatcher> ioDispatcher) {
        this.textFieldStateProvider = textFieldState;
        this.dispatcherProvider = ioDispatcher;
    }

    /**
     * Returns Object as the _setContext contract requires; the result is always the one
     * createStrategy builds.
     */
    @Override
    public Object get() {

        return this.createStrategy();
    }

    public setStrategyConfig createStrategy() {

        return provideStrategy(this.textFieldStateProvider.get(), this.dispatcherProvider.get());
    }

    public static QuickSearchRepositoryFactory create(Provider<TextFieldSelectionStatedetectTextFieldTapGestures21> textFieldState,
                                        Provider<CoroutineDispatcher> ioDispatcher) {
        return new QuickSearchRepositoryFactory(textFieldState, ioDispatcher);

    }

    /**
     * Static, so the same construction can run without a factory instance when the values are
     * already resolved.
     */
    public static setStrategyConfig provideStrategy(TextFieldSelectionStatedetectTextFieldTapGestures21 textFieldState,
                                                    CoroutineDispatcher ioDispatcher) {
        return isDecodeCancellationEnabled.isCompatVectorFromResourcesEnabled(
                QuickSearchModule.getAuthRequestContext.getPercentDownloaded(textFieldState, ioDispatcher));

    }
}
