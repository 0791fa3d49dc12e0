/*
 * Gives MyApplication a singleton Dagger component that is built on first use. It injects the
 * application at most once, at the start of onCreate and before BaseApp's own onCreate runs.
 */
package com.velrarix.ihelmetmarketing;

import androidx.annotation.CallSuper;

import com.velrarix.core_common.base.BaseApp;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Builds the singleton component on first use and injects MyApplication before BaseApp's set-up
 * runs in onCreate.
 */
public abstract class Hilt_MyApplication extends BaseApp implements GeneratedComponentManagerHolder {
  private boolean injected = false;

  /**
   * The supplier runs only when the component is first requested. It binds this application as the
   * application context.
   */
  private final ApplicationComponentManager componentManager = new ApplicationComponentManager(new ComponentSupplier() {
    @Override
    public Object get() {
      return DaggerMyApplication_HiltComponents_SingletonC.builder()
          .applicationContextModule(new ApplicationContextModule(Hilt_MyApplication.this))
          .build();
    }
  });

  @Override
  public final ApplicationComponentManager componentManager() {
    return componentManager;
  }

  @Override
  public final Object generatedComponent() {
    return this.componentManager().generatedComponent();
  }

  @CallSuper
  @Override
  public void onCreate() {
    // Injection comes before super.onCreate(), so MyApplication's injected fields are filled
    // before BaseApp's set-up runs.
    hiltInternalInject();
    super.onCreate();
  }

  protected void hiltInternalInject() {
    // The flag makes any repeat call do nothing.
    if (!injected) {
      injected = true;
      ((MyApplication_GeneratedInjector) generatedComponent()).injectMyApplication(UnsafeCasts.<MyApplication>unsafeCast(this));
    }
  }
}
