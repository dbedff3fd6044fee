/*
 * Adapts provideConnectionInteractor to a Factory. On each get it reads the network Single
 * provider and then the RealTimeManager provider and passes both to the module. It keeps no
 * result, so reuse depends on those providers and on any scoping around this factory.
 */
package com.zalviren.carbon.dagger.core;

import com.zalviren.carbon.provider.manager.realtimedatabase.RealTimeManager;
import com.zalviren.carbon.provider.network.CarbonNetworkManager;
import com.zalviren.carbon.provider.network.interactor.connection.ConnectionInteractor;

import dagger.internal.Factory;

import io.reactivex.Single;

import javax.inject.Provider;

public final class AppModule_ProvideConnectionInteractorFactory {
  private AppModule_ProvideConnectionInteractorFactory() {}

  public static Factory<ConnectionInteractor> create(AppModule module, Provider<Single<CarbonNetworkManager>> carbonNetworkManagerSingleProvider, Provider<RealTimeManager> realTimeManagerProvider) {
    return () -> module.provideConnectionInteractor(carbonNetworkManagerSingleProvider.get(), realTimeManagerProvider.get());
  }
}
