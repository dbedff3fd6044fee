/*
 * Adapts provideCarbonAnalyticsManager to a Factory. The Context provider is read on each get,
 * just before the module method runs, so every call yields a new manager.
 */
package com.zalviren.carbon.dagger.core;

import android.content.Context;
import com.zalviren.carbon.provider.manager.analytics.CarbonAnalyticsManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppModule_ProvideCarbonAnalyticsManagerFactory {
  private AppModule_ProvideCarbonAnalyticsManagerFactory() {}

  public static Factory<CarbonAnalyticsManager> create(AppModule module, Provider<Context> contextProvider) {
    return () -> module.provideCarbonAnalyticsManager(contextProvider.get());
  }
}
