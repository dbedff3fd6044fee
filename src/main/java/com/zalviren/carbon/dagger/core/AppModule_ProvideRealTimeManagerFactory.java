package com.zalviren.carbon.dagger.core;

import com.zalviren.carbon.provider.manager.realtimedatabase.RealTimeManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideRealTimeManagerFactory implements Factory<RealTimeManager> {
  private final AppModule module;

  public AppModule_ProvideRealTimeManagerFactory(
      AppModule module) {
    this.module = module;
  }

  @Override
  public RealTimeManager get() {
    return Preconditions.checkNotNull(
        module.provideRealTimeManager(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AppModule_ProvideRealTimeManagerFactory create(
      AppModule module) {
    return new AppModule_ProvideRealTimeManagerFactory(module);
  }
}
