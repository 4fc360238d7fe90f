package com.norvitix.android.ui.activity.search.quicksearch.activity;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.norvitix.android.ui.activity.base.NorviTixSuperActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import unnamed.AndroidClipboardManager;
import unnamed.EmbedViewConstant;
import unnamed.SVGParserColourKeywords;
import unnamed.getSelectionStart;
import unnamed.removeConfigSubview;
import unnamed.setDeviceRedirectUri;

public abstract class Hilt_QuickSearchActivity extends NorviTixSuperActivity implements removeConfigSubview {

  private volatile AndroidClipboardManager componentManager;

  private final Object componentLock = new Object();
  private SVGParserColourKeywords retainedLifecycle;

  private boolean injected = false;

  @Override
  public setDeviceRedirectUri o_() {
    return setCustomHttpHeaders();
  }

  /**
   * Registering in the constructor makes injection run as soon as a context is attached, before
   * subclass code in onCreate reads injected fields.
   */
  Hilt_QuickSearchActivity() {
    initOnContextAvailableListener();
  }

  private void initOnContextAvailableListener() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        getJSHierarchy();
      }
    });
  }

  /**
   * Only applications implementing setDeviceRedirectUri get a retainedLifecycle; otherwise it
   * stays null and onDestroy skips it.
   */
  private void injectIfNeeded() {
    if (getApplication() instanceof setDeviceRedirectUri) {
      retainedLifecycle = setCustomHttpHeaders().isCompatVectorFromResourcesEnabled();
      if (retainedLifecycle.getPercentDownloaded()) {
        retainedLifecycle.setCustomHttpHeaders(getDefaultViewModelCreationExtras());
      }
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    injectIfNeeded();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    if (retainedLifecycle != null) {
      retainedLifecycle.isCompatVectorFromResourcesEnabled();
    }
  }

  @Override
  public final Object getPercentDownloaded() {
    return setCustomHttpHeaders().getPercentDownloaded();
  }

  /**
   * Factory called at most once per instance, under componentLock, by setCustomHttpHeaders.
   */
  protected AndroidClipboardManager isCompatVectorFromResourcesEnabled() {
    return new AndroidClipboardManager(this);
  }

  /**
   * Double-checked locking: the volatile field makes the manager, built once under componentLock,
   * visible to every thread.
   */
  public final AndroidClipboardManager setCustomHttpHeaders() {
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = isCompatVectorFromResourcesEnabled();
        }
      }
    }
    return componentManager;
  }

  /**
   * Injects the Hilt component once; can be overridden.
   */
  protected void getJSHierarchy() {
    // The flag limits injection to one call per instance; overrides should keep it.
    if (!injected) {
      injected = true;
      ((getSelectionStart) getPercentDownloaded())
          .getJSHierarchy((QuickSearchActivity) EmbedViewConstant.getAuthRequestContext(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getPercentDownloaded(
        this, super.getDefaultViewModelProviderFactory());
  }
}
