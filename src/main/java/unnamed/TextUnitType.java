/*
 * Creates an AppSubcomponent through a builder that requires a non-null Context before build. The
 * built component keeps that context and injects an ORMobileServiceCore by giving it a newly made
 * DispatchingAndroidInjector with empty maps.
 */
package unnamed;

import android.content.Context;

import com.norvitix.android.ORMobileServiceCore;

import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.Preconditions;

import java.util.Collections;

public final class TextUnitType {
  private TextUnitType() {}

  public static AppSubcomponent.Builder create() {
    return new Builder();
  }

  static final class Builder implements AppSubcomponent.Builder {
    private Context context;

    private Builder() {}

    @Override
    public AppSubcomponent.Builder context(Context context) {
      return setContext(context);
    }

    public Builder setContext(Context context) {
      // Rejects null at once, so a bad argument fails here instead of at build time.
      this.context = Preconditions.checkNotNull(context);
      return this;
    }

    @Override
    public AppSubcomponent build() {
      // Fails if context was never set, so build cannot return a component without one.
      Preconditions.checkBuilderRequirement(context, Context.class);
      return new InjectorImpl(context);
    }
  }

  static final class InjectorImpl implements AppSubcomponent {
    private final InjectorImpl self = this;
    private final Context context;

    public void isCompatVectorFromResourcesEnabled(Object instance) {
      // Casts the argument, so anything other than an ORMobileServiceCore throws
      // ClassCastException.
      inject((ORMobileServiceCore) instance);
    }

    private InjectorImpl(Context context) {

      this.context = context;
    }

    /**
     * A new injector is made on every call, and the two empty maps mean it has no bindings.
     */
    private DispatchingAndroidInjector<Object> injector() {
      return DispatchingAndroidInjector_Factory.newInstance(
          Collections.emptyMap(),
          Collections.emptyMap());
    }

    @Override
    public void inject(ORMobileServiceCore core) {
      injectCore(core);
    }

    @Override
    public Context getContext() {
      return context;
    }

    private ORMobileServiceCore injectCore(ORMobileServiceCore core) {
      CoreMembersInjector.setInjector(core, injector());
      return core;
    }
  }
}
