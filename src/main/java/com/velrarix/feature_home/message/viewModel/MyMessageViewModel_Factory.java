/*
 * Builds MyMessageViewModel objects for Dagger by asking the held provider for a HomeRepository on
 * each get() and passing it to the constructor through newInstance.
 */
package com.velrarix.feature_home.message.viewModel;

import com.velrarix.feature_home.network.HomeRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MyMessageViewModel_Factory implements Factory<MyMessageViewModel> {
  private final Provider<HomeRepository> repositoryProvider;

  public MyMessageViewModel_Factory(Provider<HomeRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public MyMessageViewModel get() {
    // The repository is looked up anew on every call, so the scope of the HomeRepository binding
    // decides whether two view models share one instance.
    return newInstance(repositoryProvider.get());
  }

  public static MyMessageViewModel_Factory create(Provider<HomeRepository> repositoryProvider) {
    return new MyMessageViewModel_Factory(repositoryProvider);
  }

  public static MyMessageViewModel newInstance(HomeRepository repository) {
    return new MyMessageViewModel(repository);
  }
}
