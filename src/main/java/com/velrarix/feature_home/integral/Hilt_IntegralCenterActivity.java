/*
 * Abstract base that IntegralCenterActivity extends for Hilt injection. The constructor registers
 * a listener that calls inject() once a context exists. inject() takes the component from
 * componentManager() and casts it to IntegralCenterActivity_GeneratedInjector to fill the
 * activity's fields. The component manager is built on first demand and then reused by every
 * generatedComponent() call.
 */
package com.velrarix.feature_home.integral;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.velrarix.core_common.base.BaseComponentActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Injects IntegralCenterActivity's fields as soon as a context is available, and gives its view models the
 * Hilt factory, so that by viewModels() gets their injected dependencies.
 */
public abstract class Hilt_IntegralCenterActivity extends BaseComponentActivity implements GeneratedComponentManagerHolder {
  /**
   * Volatile so that a thread reading it outside the lock sees either null or a fully built
   * manager, never a half-built one.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Set before the injector runs, so every later inject() call returns at once, even if the first
   * injection threw.
   */
  private boolean injected = false;

  Hilt_IntegralCenterActivity() {
    super();
    // Registered here in the constructor so the listener is already in place when onCreate reports
    // the context as available.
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

  @Override
  public final Object generatedComponent() {
    return this.componentManager().generatedComponent();
  }

  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  @Override
  public final ActivityComponentManager componentManager() {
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
    if (!injected) {
      injected = true;
      ((IntegralCenterActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectIntegralCenterActivity((IntegralCenterActivity) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
