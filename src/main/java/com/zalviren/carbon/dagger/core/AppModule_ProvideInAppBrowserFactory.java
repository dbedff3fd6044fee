/*
 * Adapts provideInAppBrowser to a Factory. On every get the Context provider is read and passed to
 * the module, with no caching here.
 */
package com.zalviren.carbon.dagger.core;

import android.content.Context;
import com.socio.frame.provider.manager.OpenUriProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppModule_ProvideInAppBrowserFactory {
  private AppModule_ProvideInAppBrowserFactory() {}

  public static Factory<OpenUriProvider> create(AppModule module, Provider<Context> contextProvider) {
    return () -> module.provideInAppBrowser(contextProvider.get());
  }
}
