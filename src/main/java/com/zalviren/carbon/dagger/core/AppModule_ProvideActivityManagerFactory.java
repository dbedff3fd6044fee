package com.zalviren.carbon.dagger.core;

import com.socio.frame.provider.manager.FrameActivityManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideActivityManagerFactory implements Factory<FrameActivityManager> {
  private final AppModule module;

  public AppModule_ProvideActivityManagerFactory(
      AppModule module) {
    this.module = module;
  }

  @Override
  public FrameActivityManager get() {
    return Preconditions.checkNotNull(
        module.provideActivityManager(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AppModule_ProvideActivityManagerFactory create(
      AppModule module) {
    return new AppModule_ProvideActivityManagerFactory(module);
  }
}
