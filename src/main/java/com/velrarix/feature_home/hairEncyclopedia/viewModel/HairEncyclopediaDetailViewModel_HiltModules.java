/*
 * Registers HairEncyclopediaDetailViewModel with two Dagger multibindings. BindsModule places the
 * view model into a ViewModel map keyed by String. KeyModule contributes the same fully qualified
 * name to a String set. Both copies of the name must be updated together when the class moves.
 */
package com.velrarix.feature_home.hairEncyclopedia.viewModel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class HairEncyclopediaDetailViewModel_HiltModules {
  private HairEncyclopediaDetailViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * A pure binding: the injected HairEncyclopediaDetailViewModel is stored as the map value for
     * this key.
     */
    @Binds
    @IntoMap
    @StringKey("com.velrarix.feature_home.hairEncyclopedia.viewModel.HairEncyclopediaDetailViewModel")
    public abstract ViewModel binds(HairEncyclopediaDetailViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Puts one string into the key set; it repeats the map key in BindsModule exactly.
     */
    @Provides
    @IntoSet
    public static String provide() {
      return "com.velrarix.feature_home.hairEncyclopedia.viewModel.HairEncyclopediaDetailViewModel";
    }
  }
}
