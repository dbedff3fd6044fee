package com.zalviren.carbon.dagger.core;

import com.zalviren.carbon.provider.manager.review.CarbonReviewManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideCarbonReviewManagerFactory implements Factory<CarbonReviewManager> {
  private final AppModule module;

  public AppModule_ProvideCarbonReviewManagerFactory(
      AppModule module) {
    this.module = module;
  }

  @Override
  public CarbonReviewManager get() {
    return Preconditions.checkNotNull(
        module.provideCarbonReviewManager(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AppModule_ProvideCarbonReviewManagerFactory create(
      AppModule module) {
    return new AppModule_ProvideCarbonReviewManagerFactory(module);
  }
}
