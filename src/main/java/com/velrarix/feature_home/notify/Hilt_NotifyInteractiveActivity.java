/*
 * Injects NotifyInteractiveActivity through Hilt once a context exists. The constructor registers
 * a context listener, and inject() casts this activity to its component holder and passes it to
 * that component's injector.
 */
package com.velrarix.feature_home.notify;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_NotifyInteractiveActivity extends BaseNotifyActivity {
  private boolean injected = false;

  Hilt_NotifyInteractiveActivity() {
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        // Injection waits until the context is available rather than running in the constructor.
        inject();
      }
    });
  }

  @Override
  protected void inject() {
    // The flag turns every call after the first into a no-op, so fields are set once.
    if (!injected) {
      injected = true;
      ((NotifyInteractiveActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectNotifyInteractiveActivity((NotifyInteractiveActivity) UnsafeCasts.unsafeCast(this));
    }
  }
}
