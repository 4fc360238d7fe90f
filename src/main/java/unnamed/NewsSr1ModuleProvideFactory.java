/*
 * Builds a NewsSr1Dependency by reading a Context and an Integer from two providers and passing
 * them to NewsSr1Module's companion provideDependency. get() exposes this through the untyped
 * ValueFactory interface.
 */
package unnamed;

import android.content.Context;

import com.norvitix.android.ui.activity.sr1.news.di.NewsSr1Module;

import javax.inject.Provider;

public final class NewsSr1ModuleProvideFactory implements ValueFactory {
    private final Provider<Context> contextProvider;
    private final Provider<Integer> valueProvider;

    @Override
    public Object get() {
        return provide();
    }

    public NewsSr1ModuleProvideFactory(Provider<Context> contextProvider2, Provider<Integer> valueProvider2) {
        this.contextProvider = contextProvider2;
        this.valueProvider = valueProvider2;
    }

    public NewsSr1Dependency provide() {
        // Unboxing the Integer throws NullPointerException if valueProvider yields null.
        return provide(this.contextProvider.get(), this.valueProvider.get().intValue());
    }

    public static NewsSr1ModuleProvideFactory create(Provider<Context> contextProvider2, Provider<Integer> valueProvider2) {
        return new NewsSr1ModuleProvideFactory(contextProvider2, valueProvider2);
    }

    /**
     * Lets callers pass values directly, without providers.
     */
    public static NewsSr1Dependency provide(Context context, int value) {
        return NewsSr1Module.Companion.provideDependency(context, value);
    }
}
