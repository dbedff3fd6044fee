package com.zalviren.carbon.dagger.core;

import com.zalviren.carbon.provider.manager.linkedin.LinkedInAuthInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideLinkedInAuthInteractorFactory implements Factory<LinkedInAuthInteractor> {
  private final AppModule module;

  public AppModule_ProvideLinkedInAuthInteractorFactory(
      AppModule module) {
    this.module = module;
  }

  @Override
  public LinkedInAuthInteractor get() {
    return Preconditions.checkNotNull(
        module.provideLinkedInAuthInteractor(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AppModule_ProvideLinkedInAuthInteractorFactory create(
      AppModule module) {
    return new AppModule_ProvideLinkedInAuthInteractorFactory(module);
  }
}
