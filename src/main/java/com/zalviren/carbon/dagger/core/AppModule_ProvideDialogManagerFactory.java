package com.zalviren.carbon.dagger.core;

import com.socio.frame.provider.manager.DialogManager;
import com.socio.frame.provider.manager.FrameActivityManager;
import com.zalviren.carbon.provider.manager.review.CarbonReviewManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideDialogManagerFactory implements Factory<DialogManager> {
  private final AppModule module;

  private final Provider<FrameActivityManager> activityManagerProvider;

  private final Provider<CarbonReviewManager> reviewManagerProvider;

  public AppModule_ProvideDialogManagerFactory(
      AppModule module,
      Provider<FrameActivityManager> activityManagerProvider,
      Provider<CarbonReviewManager> reviewManagerProvider) {
    this.module = module;
    this.activityManagerProvider = activityManagerProvider;
    this.reviewManagerProvider = reviewManagerProvider;
  }

  @Override
  public DialogManager get() {
    return Preconditions.checkNotNull(
        module.provideDialogManager(activityManagerProvider.get(), reviewManagerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AppModule_ProvideDialogManagerFactory create(
      AppModule module,
      Provider<FrameActivityManager> activityManagerProvider,
      Provider<CarbonReviewManager> reviewManagerProvider) {
    return new AppModule_ProvideDialogManagerFactory(module, activityManagerProvider, reviewManagerProvider);
  }
}
