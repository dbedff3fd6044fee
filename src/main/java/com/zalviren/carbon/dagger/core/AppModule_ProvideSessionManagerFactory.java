package com.zalviren.carbon.dagger.core;

import com.zalviren.carbon.provider.manager.realm.RealmInteractor;
import com.zalviren.carbon.provider.manager.session.SessionManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideSessionManagerFactory implements Factory<SessionManager> {
  private final AppModule module;

  private final Provider<RealmInteractor> realmInteractorProvider;

  public AppModule_ProvideSessionManagerFactory(
      AppModule module,
      Provider<RealmInteractor> realmInteractorProvider) {
    this.module = module;
    this.realmInteractorProvider = realmInteractorProvider;
  }

  @Override
  public SessionManager get() {
    return Preconditions.checkNotNull(
        module.provideSessionManager(realmInteractorProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AppModule_ProvideSessionManagerFactory create(
      AppModule module,
      Provider<RealmInteractor> realmInteractorProvider) {
    return new AppModule_ProvideSessionManagerFactory(module, realmInteractorProvider);
  }
}
