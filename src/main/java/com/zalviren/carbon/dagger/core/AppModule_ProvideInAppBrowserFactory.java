package com.zalviren.carbon.dagger.core;

import android.content.Context;
import com.socio.frame.provider.manager.OpenUriProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideInAppBrowserFactory implements Factory<OpenUriProvider> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public AppModule_ProvideInAppBrowserFactory(
      AppModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public OpenUriProvider get() {
    return Preconditions.checkNotNull(
        module.provideInAppBrowser(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AppModule_ProvideInAppBrowserFactory create(
      AppModule module,
      Provider<Context> contextProvider) {
    return new AppModule_ProvideInAppBrowserFactory(module, contextProvider);
  }
}
