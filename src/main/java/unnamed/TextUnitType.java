package unnamed;

import android.content.Context;

import com.norvitix.android.ORMobileServiceCore;

import dagger.android.DispatchingAndroidInjector;

import java.util.Collections;

public final class TextUnitType {
  private TextUnitType() {}

  public static newSafeInstance.getJSHierarchy create() {
    return new Builder();
  }

  /**
   * Holds the Context until getJSHierarchy builds the injector from it.
   */
  static final class Builder implements newSafeInstance.getJSHierarchy {
    private Context context;

    private Builder() {}

    @Override
    public newSafeInstance.getJSHierarchy getPercentDownloaded(Context context) {
      return setContext(context);
    }

    public Builder setContext(Context context) {
      this.context = isDecodeCancellationEnabled.setCustomHttpHeaders(context);
      return this;
    }

    @Override
    public newSafeInstance getJSHierarchy() {
      isDecodeCancellationEnabled.getPercentDownloaded(context, Context.class);
      return new InjectorImpl(context);
    }
  }

  static final class InjectorImpl implements newSafeInstance {
    private final InjectorImpl self = this;
    private final Context context;

    @Override
    public void isCompatVectorFromResourcesEnabled(Object instance) {
      // Any instance that is not an ORMobileServiceCore fails here with a ClassCastException.
      inject((ORMobileServiceCore) instance);
    }

    private InjectorImpl(Context context) {

      this.context = context;
    }

    private DispatchingAndroidInjector<Object> injector() {
      // A new injector is built on every call from two empty maps. No injector instance is cached
      // between injections.
      return AbstractSavedStateViewModelFactory.isCompatVectorFromResourcesEnabled(
          Collections.emptyMap(),
          Collections.emptyMap());
    }

    public void inject(ORMobileServiceCore core) {
      injectCore(core);
    }

    @Override
    public Context getPercentDownloaded() {
      return context;
    }

    private ORMobileServiceCore injectCore(ORMobileServiceCore core) {
      setTileServiceWrapper.isCompatVectorFromResourcesEnabled(core, injector());
      return core;
    }
  }
}
