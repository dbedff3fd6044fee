package com.zalviren.carbon.dagger.core;

import com.zalviren.carbon.core.CarbonApp;
import com.zalviren.carbon.provider.network.CarbonNetworkManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Single;

import javax.inject.Provider;

public final class AppModule_ProvideNetworkManagerFactory implements Factory<Single<CarbonNetworkManager>> {
  private final AppModule module;

  private final Provider<CarbonApp> carbonAppProvider;

  public AppModule_ProvideNetworkManagerFactory(
      AppModule module,
      Provider<CarbonApp> carbonAppProvider) {
    this.module = module;
    this.carbonAppProvider = carbonAppProvider;
  }

  @Override
  public Single<CarbonNetworkManager> get() {
    return Preconditions.checkNotNull(
        module.provideNetworkManager(carbonAppProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AppModule_ProvideNetworkManagerFactory create(
      AppModule module,
      Provider<CarbonApp> carbonAppProvider) {
    return new AppModule_ProvideNetworkManagerFactory(module, carbonAppProvider);
  }
}
