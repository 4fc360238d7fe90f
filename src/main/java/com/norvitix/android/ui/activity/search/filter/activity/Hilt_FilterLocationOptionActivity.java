/*
 * Hooks FilterLocationOptionActivity into dependency injection on top of FilterOptionBaseActivity,
 * typed here with a map from district to location group to district to that district's landmark
 * list. The constructor adds a context listener whose first call runs inject through the activity
 * component, and componentManager builds that component's manager once, on demand. After the
 * superclass onCreate, the manager's SavedStateHandleHolder receives the default view-model
 * creation extras if it is invalid, and onDestroy clears it. View models come from a Hilt factory
 * wrapped around the superclass factory.
 */
package com.norvitix.android.ui.activity.search.filter.activity;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import java.util.List;
import java.util.Map;

import com.norvitix.android.ui.activity.search.data.model.SearchDistrictMetaDataModel;
import com.norvitix.android.ui.activity.search.data.model.SearchLandmarkMetaDataModel;

import unnamed.LocationGroup;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import unnamed.FilterLocationOptionActivity_GeneratedInjector;

/**
 * Generated base of FilterLocationOptionActivity: builds the activity component through the application's component
 * and injects FilterLocationOptionActivity once, as soon as a context is attached.
 */
public abstract class Hilt_FilterLocationOptionActivity extends FilterOptionBaseActivity<Map<SearchDistrictMetaDataModel, Map<LocationGroup, Map<SearchDistrictMetaDataModel, List<SearchLandmarkMetaDataModel>>>>> implements GeneratedComponentManagerHolder {
  /**
   * Created lazily by componentManager; volatile so the double-checked read outside the lock sees
   * a finished object.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Null unless the application holds a generated component, so onDestroy clears it only when
   * onCreate set it.
   */
  private SavedStateHandleHolder savedStateHandleHolder;

  private boolean injected = false;

  Hilt_FilterLocationOptionActivity() {
    super();
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  private void initSavedStateHandleHolder() {
    if (getApplication() instanceof GeneratedComponentManagerHolder) {
      savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
      if (savedStateHandleHolder.isInvalid()) {
        savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    initSavedStateHandleHolder();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.clear();
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  @Override
  public final ActivityComponentManager componentManager() {
    // The first test skips the lock once the manager exists; the second, under the lock, keeps
    // concurrent first callers from building two managers.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected void inject() {
    // Set before injecting, so repeated context callbacks inject at most once, and a failed
    // injection is not retried.
    if (!injected) {
      injected = true;
      ((FilterLocationOptionActivity_GeneratedInjector) generatedComponent()).injectFilterLocationOptionActivity(UnsafeCasts.<FilterLocationOptionActivity>unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
