/*
 * Wraps ContextModule.provideCarbonApp in a Dagger Factory; each get() returns the application the
 * module was built with.
 */
package com.zalviren.carbon.dagger.core;

import com.zalviren.carbon.core.CarbonApp;

import dagger.internal.Factory;

public final class ContextModule_ProvideCarbonAppFactory {
  private ContextModule_ProvideCarbonAppFactory() {}

  public static Factory<CarbonApp> create(ContextModule module) {
    return () -> module.provideCarbonApp();
  }
}
