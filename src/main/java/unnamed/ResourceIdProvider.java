/*
 * Acts as a provider that, on each get, reads a Context and an integer from its two injected
 * providers. It passes both to a lookup on ActivityModule and returns that int boxed as an
 * Integer.
 */
package unnamed;

import android.content.Context;

import com.norvitix.android.di.ActivityModule;

import javax.inject.Provider;

public final class ResourceIdProvider implements _setContext {
  private final Provider<Context> contextProvider;
  private final Provider<Integer> idProvider;

  public ResourceIdProvider(Provider<Context> provider, Provider<Integer> provider2) {
    this.contextProvider = provider;
    this.idProvider = provider2;
  }

  public Integer resolve() {
    // Both providers are queried again on every call; intValue unboxes, so a null id throws
    // NullPointerException.
    return resolve(this.contextProvider.get(), this.idProvider.get().intValue());
  }

  @Override
  public Object get() {
    return resolve();
  }

  public static ResourceIdProvider create(Provider<Context> provider, Provider<Integer> provider2) {
    return new ResourceIdProvider(provider, provider2);
  }

  public static int resolve(Context context, int i) {
    return ActivityModule.getAuthRequestContext.getPercentDownloaded(context, i);
  }
}
