/*
 * Registers LoginViewModel through two Dagger modules. BindsModule enters it into a ViewModel map
 * under its fully qualified class name, and KeyModule contributes that identical name to a string
 * set.
 */
package com.velrarix.feature_user.login.viewModel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class LoginViewModel_HiltModules {
  /**
   * A private constructor; the class only holds the nested modules.
   */
  private LoginViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.velrarix.feature_user.login.viewModel.LoginViewModel")
    public abstract ViewModel binds(LoginViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.velrarix.feature_user.login.viewModel.LoginViewModel";
    }
  }
}
