/*
 * Registers ProductEvaluationViewModel with Hilt's view model lookup. BindsModule adds it to a
 * ViewModel map under its fully qualified class name, and KeyModule adds that name to a set of
 * strings.
 */
package com.velrarix.feature_home.product.viewModel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ProductEvaluationViewModel_HiltModules {
  private ProductEvaluationViewModel_HiltModules() {
  }

  @Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    /**
     * This key string must match the one KeyModule returns exactly, because both registrations
     * identify the same view model.
     */
    @Binds
    @IntoMap
    @StringKey("com.velrarix.feature_home.product.viewModel.ProductEvaluationViewModel")
    public abstract ViewModel binds(ProductEvaluationViewModel viewModel);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.velrarix.feature_home.product.viewModel.ProductEvaluationViewModel";
    }
  }
}
