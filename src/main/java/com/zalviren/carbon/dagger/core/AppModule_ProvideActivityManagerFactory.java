/*
 * Wraps provideActivityManager as a Factory whose get calls the module again each time, caching
 * nothing.
 */
package com.zalviren.carbon.dagger.core;

import com.socio.frame.provider.manager.FrameActivityManager;

import dagger.internal.Factory;

public final class AppModule_ProvideActivityManagerFactory {
  private AppModule_ProvideActivityManagerFactory() {}

  public static Factory<FrameActivityManager> create(AppModule module) {
    return () -> module.provideActivityManager();
  }
}
