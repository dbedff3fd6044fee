/*
 * Wraps provideLinkedInAuthInteractor in a Factory whose get calls the module each time without
 * storing the result.
 */
package com.zalviren.carbon.dagger.core;

import com.zalviren.carbon.provider.manager.linkedin.LinkedInAuthInteractor;

import dagger.internal.Factory;

public final class AppModule_ProvideLinkedInAuthInteractorFactory {
  private AppModule_ProvideLinkedInAuthInteractorFactory() {}

  public static Factory<LinkedInAuthInteractor> create(AppModule module) {
    return () -> module.provideLinkedInAuthInteractor();
  }
}
