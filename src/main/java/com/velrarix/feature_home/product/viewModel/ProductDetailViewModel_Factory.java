/*
 * Produces ProductDetailViewModel objects. get builds one through the no-argument constructor and
 * then fills its repository field with a fresh value from the stored HomeRepository provider, so
 * each call returns a separate, fully wired instance.
 */
package com.velrarix.feature_home.product.viewModel;

import com.velrarix.feature_home.network.HomeRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProductDetailViewModel_Factory implements Factory<ProductDetailViewModel> {
  private final Provider<HomeRepository> repositoryProvider;

  public ProductDetailViewModel_Factory(Provider<HomeRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ProductDetailViewModel get() {
    ProductDetailViewModel instance = newInstance();
    // Injection happens after construction, so nothing in the constructor can use repository yet.
    ProductDetailViewModel_MembersInjector.injectRepository(instance, repositoryProvider.get());
    return instance;
  }

  public static ProductDetailViewModel_Factory create(
      Provider<HomeRepository> repositoryProvider) {
    return new ProductDetailViewModel_Factory(repositoryProvider);
  }

  public static ProductDetailViewModel newInstance() {
    return new ProductDetailViewModel();
  }
}
