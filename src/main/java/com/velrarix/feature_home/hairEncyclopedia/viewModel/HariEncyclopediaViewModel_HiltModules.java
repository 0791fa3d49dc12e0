/*
 * Registers HariEncyclopediaViewModel with two Dagger multibindings. BindsModule maps the view
 * model into a String-keyed ViewModel map. KeyModule adds the same fully qualified name to a
 * String set. If the class is renamed or moved, both literals must change together.
 */
package com.velrarix.feature_home.hairEncyclopedia.viewModel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class HariEncyclopediaViewModel_HiltModules {
  private HariEncyclopediaViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * A binding only: the injected HariEncyclopediaViewModel becomes the map value for this key.
     */
    @Binds
    @IntoMap
    @StringKey("com.velrarix.feature_home.hairEncyclopedia.viewModel.HariEncyclopediaViewModel")
    public abstract ViewModel binds(HariEncyclopediaViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Adds one string to the key set, equal to the map key in BindsModule.
     */
    @Provides
    @IntoSet
    public static String provide() {
      return "com.velrarix.feature_home.hairEncyclopedia.viewModel.HariEncyclopediaViewModel";
    }
  }
}
