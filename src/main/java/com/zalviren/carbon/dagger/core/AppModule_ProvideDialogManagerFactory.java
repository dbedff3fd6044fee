/*
 * Adapts provideDialogManager to a Factory. Each get reads the activity manager provider and then
 * the review manager provider, hands both to the module, and keeps no result between calls.
 */
package com.zalviren.carbon.dagger.core;

import com.socio.frame.provider.manager.DialogManager;
import com.socio.frame.provider.manager.FrameActivityManager;
import com.zalviren.carbon.provider.manager.review.CarbonReviewManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppModule_ProvideDialogManagerFactory {
  private AppModule_ProvideDialogManagerFactory() {}

  public static Factory<DialogManager> create(AppModule module, Provider<FrameActivityManager> activityManagerProvider, Provider<CarbonReviewManager> reviewManagerProvider) {
    return () -> module.provideDialogManager(activityManagerProvider.get(), reviewManagerProvider.get());
  }
}
