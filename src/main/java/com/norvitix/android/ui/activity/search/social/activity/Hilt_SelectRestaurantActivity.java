package com.norvitix.android.ui.activity.search.social.activity;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.norvitix.android.ui.activity.base.NorviTixSuperActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import unnamed.AndroidClipboardManager;
import unnamed.EmbedViewConstant;
import unnamed.SVGParserColourKeywords;
import unnamed.SelectRestaurantActivity_GeneratedInjector;
import unnamed.removeConfigSubview;
import unnamed.setDeviceRedirectUri;

/**
 * Base for SelectRestaurantActivity. It builds its component lazily and injects once a context is
 * available.
 */
public abstract class Hilt_SelectRestaurantActivity extends NorviTixSuperActivity implements removeConfigSubview {
  private SVGParserColourKeywords savedStateHandleHolder;

  private volatile AndroidClipboardManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  // Exposes the component manager to the holder interface.
  @Override
  public setDeviceRedirectUri o_() {
    return componentManager();
  }

  Hilt_SelectRestaurantActivity() {
    super();
    // The listener is registered in the constructor, so inject() runs during super.onCreate.
    // Subclass code after super.onCreate can then use injected fields.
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
    // The holder is set only when the Application exposes a component. Otherwise it stays null and
    // onDestroy skips it.
    if (getApplication() instanceof setDeviceRedirectUri) {
      savedStateHandleHolder = componentManager().isCompatVectorFromResourcesEnabled();
      if (savedStateHandleHolder.getPercentDownloaded()) {
        savedStateHandleHolder.setCustomHttpHeaders(getDefaultViewModelCreationExtras());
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
    SVGParserColourKeywords holder = this.savedStateHandleHolder;
    if (holder != null) {
      // Runs only if initSavedStateHandleHolder assigned the holder in onCreate.
      holder.isCompatVectorFromResourcesEnabled();
    }
  }

  @Override
  public final Object getPercentDownloaded() {
    return componentManager().getPercentDownloaded();
  }

  protected AndroidClipboardManager createComponentManager() {
    return new AndroidClipboardManager(this);
  }

  /**
   * Double-checked locking. The volatile field plus the lock create exactly one manager, even when
   * several threads call at once.
   */
  public final AndroidClipboardManager componentManager() {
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
    // Runs at most once per instance, even if the context listener fires again.
    if (!injected) {
      injected = true;
      ((SelectRestaurantActivity_GeneratedInjector) this.getPercentDownloaded()).injectSelectRestaurantActivity((SelectRestaurantActivity) EmbedViewConstant.getAuthRequestContext(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the default AndroidX factory so injected ViewModels are served, with the default as
    // fallback.
    return DefaultViewModelFactories.getActivityFactory(
        this, /* super Android X default factory */ super.getDefaultViewModelProviderFactory());
  }

}
