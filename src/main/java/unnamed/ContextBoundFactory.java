/*
 * Factory that yields a ContextService: on each get or provide call it takes a Context from its
 * provider and hands it to GlobalModule.INSTANCE.provideContextService, passing the result through
 * ProvidedValues.checkNotNull.
 */
package unnamed;

import android.content.Context;

import com.norvitix.android.di.GlobalModule;

import javax.inject.Provider;

public final class ContextBoundFactory implements ObjectFactory {
  private final Provider<Context> contextProvider;

  @Override
  public Object get() {
    return provide();
  }

  public ContextBoundFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public ContextService provide() {
    return provide(contextProvider.get());
  }

  public static ContextBoundFactory create(Provider<Context> contextProvider) {
    return new ContextBoundFactory(contextProvider);
  }

  public static ContextService provide(Context context) {
    return ProvidedValues.checkNotNull(GlobalModule.INSTANCE.provideContextService(context));
  }
}
