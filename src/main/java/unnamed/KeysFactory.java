/*
 * Supplies Keys on request: get() and createKeys() take a Context from the injected provider and
 * pass it to provideKeys, which gets Keys from NewsSr1Module's companion and runs the result
 * through ProvisionCheck.checkProvided.
 */
package unnamed;

import android.content.Context;

import com.norvitix.android.ui.activity.sr1.news.di.NewsSr1Module;

import javax.inject.Provider;

public final class KeysFactory implements InstanceFactory {
    private final Provider<Context> contextProvider;

    @Override
    public Object get() {
        return createKeys();
    }

    public KeysFactory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    public Keys createKeys() {
        // The Context is fetched from the provider on every call; this factory caches neither it
        // nor the resulting Keys.
        return provideKeys(contextProvider.get());
    }

    public static KeysFactory create(Provider<Context> contextProvider) {
        return new KeysFactory(contextProvider);
    }

    public static Keys provideKeys(Context context) {
        return ProvisionCheck.checkProvided(NewsSr1Module.Companion.provideKeys(context));
    }
}
