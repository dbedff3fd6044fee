/*
 * Gives Dagger a Factory for UserInteractor that defers to AppModule.provideUserInteractor on each
 * get(). The network manager comes in as a Single, so the interactor gets a pending source of it
 * rather than a ready instance, and this lambda never subscribes to it.
 */
package com.zalviren.carbon.dagger.core;

import com.zalviren.carbon.provider.manager.realm.RealmInteractor;
import com.zalviren.carbon.provider.manager.session.SessionManager;
import com.zalviren.carbon.provider.network.CarbonNetworkManager;
import com.zalviren.carbon.provider.network.interactor.user.UserInteractor;

import dagger.internal.Factory;

import io.reactivex.Single;

import javax.inject.Provider;

public final class AppModule_ProvideUserInteractorFactory {
  private AppModule_ProvideUserInteractorFactory() {}

  public static Factory<UserInteractor> create(AppModule module, Provider<SessionManager> sessionManagerProvider, Provider<RealmInteractor> realmInteractorProvider, Provider<Single<CarbonNetworkManager>> carbonNetworkManagerSingleProvider) {
    return () -> module.provideUserInteractor(sessionManagerProvider.get(), realmInteractorProvider.get(), carbonNetworkManagerSingleProvider.get());
  }
}
