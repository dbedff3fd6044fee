/*
 * Wraps provideRealTimeManager in a Factory whose get calls the module anew on every call, storing
 * nothing.
 */
package com.zalviren.carbon.dagger.core;

import com.zalviren.carbon.provider.manager.realtimedatabase.RealTimeManager;

import dagger.internal.Factory;

public final class AppModule_ProvideRealTimeManagerFactory {
  private AppModule_ProvideRealTimeManagerFactory() {}

  public static Factory<RealTimeManager> create(AppModule module) {
    return () -> module.provideRealTimeManager();
  }
}
