/*
 * Builds a NewsFilterDependency on demand by taking a context and an integer from injected
 * providers and passing them to NewsFilterModule. Both get and provide read the providers again on
 * each call, so every call returns whatever the module produces for the current values.
 */
package unnamed;

import android.content.Context;

import com.norvitix.android.ui.activity.search.filter.di.NewsFilterModule;

import javax.inject.Provider;

public final class NewsFilterDependencyFactory implements InstanceFactory {
   private final Provider<Context> contextProvider;
   private final Provider<Integer> intProvider;

   @Override
   public Object get() {
      return provide();
   }

   public NewsFilterDependencyFactory(Provider<Context> contextProviderParam, Provider<Integer> intProviderParam) {
      this.contextProvider = contextProviderParam;
      this.intProvider = intProviderParam;
   }

   public NewsFilterDependency provide() {
      // The provider's Integer is unboxed here, so a null from it throws NullPointerException.
      return provideDependency(this.contextProvider.get(), this.intProvider.get());
   }

   public static NewsFilterDependencyFactory create(Provider<Context> contextProviderParam, Provider<Integer> intProviderParam) {
      return new NewsFilterDependencyFactory(contextProviderParam, intProviderParam);
   }

   public static NewsFilterDependency provideDependency(Context context, int value) {
      return NewsFilterModule.INSTANCE.provideDependency(context, value);
   }
}
