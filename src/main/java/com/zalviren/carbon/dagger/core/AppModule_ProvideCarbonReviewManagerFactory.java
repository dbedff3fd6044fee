/*
 * Turns provideCarbonReviewManager into a Factory whose get calls the module each time and keeps
 * no instance itself.
 */
package com.zalviren.carbon.dagger.core;

import com.zalviren.carbon.provider.manager.review.CarbonReviewManager;

import dagger.internal.Factory;

public final class AppModule_ProvideCarbonReviewManagerFactory {
  private AppModule_ProvideCarbonReviewManagerFactory() {}

  public static Factory<CarbonReviewManager> create(AppModule module) {
    return () -> module.provideCarbonReviewManager();
  }
}
