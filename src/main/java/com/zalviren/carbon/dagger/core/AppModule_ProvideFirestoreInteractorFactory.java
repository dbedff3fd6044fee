/*
 * Adapts provideFirestoreInteractor to a Factory. Each get first reads the network Single,
 * UserInteractor and CryptoInteractor providers in that order, so resolving a FirestoreInteractor
 * also builds or fetches those three, and then calls the module. No result is kept.
 */
package com.zalviren.carbon.dagger.core;

import com.zalviren.carbon.provider.manager.firestore.FirestoreInteractor;
import com.zalviren.carbon.provider.manager.firestore.crypto.CryptoInteractor;
import com.zalviren.carbon.provider.network.CarbonNetworkManager;
import com.zalviren.carbon.provider.network.interactor.user.UserInteractor;

import dagger.internal.Factory;

import io.reactivex.Single;

import javax.inject.Provider;

public final class AppModule_ProvideFirestoreInteractorFactory {
  private AppModule_ProvideFirestoreInteractorFactory() {}

  public static Factory<FirestoreInteractor> create(AppModule module, Provider<Single<CarbonNetworkManager>> carbonNetworkManagerSingleProvider, Provider<UserInteractor> userInteractorProvider, Provider<CryptoInteractor> cryptoInteractorProvider) {
    return () -> module.provideFirestoreInteractor(carbonNetworkManagerSingleProvider.get(), userInteractorProvider.get(), cryptoInteractorProvider.get());
  }
}
