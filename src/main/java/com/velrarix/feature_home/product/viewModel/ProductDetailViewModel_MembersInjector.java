/*
 * Sets the repository field of an already constructed ProductDetailViewModel. injectMembers draws
 * a HomeRepository from the held provider on each call. The static injectRepository is what
 * ProductDetailViewModel_Factory uses after it calls the constructor.
 */
package com.velrarix.feature_home.product.viewModel;

import com.velrarix.feature_home.network.HomeRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProductDetailViewModel_MembersInjector implements MembersInjector<ProductDetailViewModel> {
  private final Provider<HomeRepository> repositoryProvider;

  public ProductDetailViewModel_MembersInjector(Provider<HomeRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<ProductDetailViewModel> create(
      Provider<HomeRepository> repositoryProvider) {
    return new ProductDetailViewModel_MembersInjector(repositoryProvider);
  }

  @Override
  public void injectMembers(ProductDetailViewModel instance) {
    injectRepository(instance, repositoryProvider.get());
  }

  /**
   * Assigns the field directly from outside the class, so repository must have at least package
   * visibility.
   */
  public static void injectRepository(ProductDetailViewModel instance, HomeRepository repository) {
    instance.repository = repository;
  }
}
