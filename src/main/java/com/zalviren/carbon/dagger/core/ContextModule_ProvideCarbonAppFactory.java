package com.zalviren.carbon.dagger.core;

import com.zalviren.carbon.core.CarbonApp;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ContextModule_ProvideCarbonAppFactory implements Factory<CarbonApp> {
  private final ContextModule module;

  public ContextModule_ProvideCarbonAppFactory(ContextModule module) {
    this.module = module;
  }

  @Override
  public CarbonApp get() {
    return Preconditions.checkNotNull(
        module.provideCarbonApp(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ContextModule_ProvideCarbonAppFactory create(ContextModule module) {
    return new ContextModule_ProvideCarbonAppFactory(module);
  }
}
