package com.zalviren.carbon.dagger.core;

import android.content.Context;
import com.zalviren.carbon.provider.manager.realm.RealmInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideRealmInteractorFactory implements Factory<RealmInteractor> {
  private final AppModule module;

  private final Provider<Context> appContextProvider;

  public AppModule_ProvideRealmInteractorFactory(
      AppModule module,
      Provider<Context> appContextProvider) {
    this.module = module;
    this.appContextProvider = appContextProvider;
  }

  @Override
  public RealmInteractor get() {
    return Preconditions.checkNotNull(
        module.provideRealmInteractor(appContextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AppModule_ProvideRealmInteractorFactory create(
      AppModule module,
      Provider<Context> appContextProvider) {
    return new AppModule_ProvideRealmInteractorFactory(module, appContextProvider);
  }
}
