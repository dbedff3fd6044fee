package com.zalviren.carbon.dagger.core;

import com.zalviren.carbon.provider.manager.firestore.FirestoreInteractor;
import com.zalviren.carbon.provider.manager.firestore.crypto.CryptoInteractor;
import com.zalviren.carbon.provider.network.CarbonNetworkManager;
import com.zalviren.carbon.provider.network.interactor.user.UserInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Single;

import javax.inject.Provider;

public final class AppModule_ProvideFirestoreInteractorFactory implements Factory<FirestoreInteractor> {
  private final AppModule module;

  private final Provider<Single<CarbonNetworkManager>> carbonNetworkManagerSingleProvider;

  private final Provider<UserInteractor> userInteractorProvider;

  private final Provider<CryptoInteractor> cryptoInteractorProvider;

  public AppModule_ProvideFirestoreInteractorFactory(
      AppModule module,
      Provider<Single<CarbonNetworkManager>> carbonNetworkManagerSingleProvider,
      Provider<UserInteractor> userInteractorProvider,
      Provider<CryptoInteractor> cryptoInteractorProvider) {
    this.module = module;
    this.carbonNetworkManagerSingleProvider = carbonNetworkManagerSingleProvider;
    this.userInteractorProvider = userInteractorProvider;
    this.cryptoInteractorProvider = cryptoInteractorProvider;
  }

  @Override
  public FirestoreInteractor get() {
    return Preconditions.checkNotNull(
        module.provideFirestoreInteractor(carbonNetworkManagerSingleProvider.get(), userInteractorProvider.get(), cryptoInteractorProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AppModule_ProvideFirestoreInteractorFactory create(
      AppModule module,
      Provider<Single<CarbonNetworkManager>> carbonNetworkManagerSingleProvider,
      Provider<UserInteractor> userInteractorProvider,
      Provider<CryptoInteractor> cryptoInteractorProvider) {
    return new AppModule_ProvideFirestoreInteractorFactory(module, carbonNetworkManagerSingleProvider, userInteractorProvider, cryptoInteractorProvider);
  }
}
