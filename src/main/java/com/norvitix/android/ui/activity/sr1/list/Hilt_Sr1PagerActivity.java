/*
 * Injects Sr1PagerActivity through Hilt: the constructor registers a context-available listener,
 * and that listener calls injectActivity when the activity first gets a context.
 */
package com.norvitix.android.ui.activity.sr1.list;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import unnamed.Sr1PagerActivityInjector;

public abstract class Hilt_Sr1PagerActivity extends Sr1ListActivity {
  Hilt_Sr1PagerActivity() {
    super();
    setupInjection();
  }

  private void setupInjection() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        injectActivity();
      }
    });
  }

  /**
   * Repeated calls to injectActivity do nothing once this is set.
   */
  private boolean injected = false;
  public void injectActivity() {
    if (!injected) {
      injected = true;
      // The cast requires this activity to be a GeneratedComponentManagerHolder whose component
      // implements Sr1PagerActivityInjector; otherwise it throws ClassCastException.
      Sr1PagerActivityInjector bindingModule = (Sr1PagerActivityInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent();
      Sr1PagerActivity unsafeCasted = (Sr1PagerActivity) UnsafeCasts.unsafeCast(this);
      bindingModule.injectSr1PagerActivity(unsafeCasted);
    }
  }
}
