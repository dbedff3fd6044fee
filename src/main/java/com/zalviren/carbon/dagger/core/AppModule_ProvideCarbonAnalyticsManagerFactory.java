package com.zalviren.carbon.dagger.core;

import android.content.Context;
import com.zalviren.carbon.provider.manager.analytics.CarbonAnalyticsManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideCarbonAnalyticsManagerFactory implements Factory<CarbonAnalyticsManager> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public AppModule_ProvideCarbonAnalyticsManagerFactory(
      AppModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public CarbonAnalyticsManager get() {
    return Preconditions.checkNotNull(
        module.provideCarbonAnalyticsManager(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AppModule_ProvideCarbonAnalyticsManagerFactory create(
      AppModule module,
      Provider<Context> contextProvider) {
    return new AppModule_ProvideCarbonAnalyticsManagerFactory(module, contextProvider);
  }
}
