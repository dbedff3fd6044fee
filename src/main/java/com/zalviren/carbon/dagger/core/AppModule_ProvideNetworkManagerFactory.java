/*
 * Adapts provideNetworkManager to a Factory. Each get reads the CarbonApp provider and returns a
 * new cached Single, so callers share one network manager only by reusing one Single.
 */
package com.zalviren.carbon.dagger.core;

import com.zalviren.carbon.core.CarbonApp;
import com.zalviren.carbon.provider.network.CarbonNetworkManager;

import dagger.internal.Factory;

import io.reactivex.Single;

import javax.inject.Provider;

public final class AppModule_ProvideNetworkManagerFactory {
  private AppModule_ProvideNetworkManagerFactory() {}

  public static Factory<Single<CarbonNetworkManager>> create(AppModule module, Provider<CarbonApp> carbonAppProvider) {
    return () -> module.provideNetworkManager(carbonAppProvider.get());
  }
}
