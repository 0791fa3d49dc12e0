/*
 * Registers FeedbackViewModel with Dagger. BindsModule maps its full class name to it in a
 * ViewModel map, and KeyModule adds that name to a string set.
 */
package com.velrarix.feature_user.setting.viewModel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class FeedbackViewModel_HiltModules {
  private FeedbackViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.velrarix.feature_user.setting.viewModel.FeedbackViewModel")
    public abstract ViewModel binds(FeedbackViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // This has the same text as the map key in BindsModule, so both entries refer to one view
      // model.
      return "com.velrarix.feature_user.setting.viewModel.FeedbackViewModel";
    }
  }
}
