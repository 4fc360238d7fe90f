/*
 * Supplies an int resolved from an Android Context. Both get() and provideInt() fetch a fresh
 * Context from the injected Provider on each call and hand it to
 * ActivityModule.INSTANCE.resolveInt.
 */
package unnamed;

import android.content.Context;

import com.norvitix.android.di.ActivityModule;

import javax.inject.Provider;

public final class ContextIntProvider implements ValueFactory {
  private final Provider<Context> contextProvider;

  @Override
  public Object get() {
    // The int from provideInt is boxed to Integer and returned as Object to satisfy ValueFactory.
    return provideInt();
  }

  public ContextIntProvider(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public Integer provideInt() {
    return provideInt(contextProvider.get());
  }

  public static ContextIntProvider create(Provider<Context> contextProvider) {
    return new ContextIntProvider(contextProvider);
  }

  public static int provideInt(Context context) {
    return ActivityModule.INSTANCE.resolveInt(context);
  }
}
