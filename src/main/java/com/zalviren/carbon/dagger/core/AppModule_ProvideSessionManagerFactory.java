/*
 * Gives Dagger a Factory for SessionManager; each get() calls module.provideSessionManager afresh,
 * reading the RealmInteractor provider at that moment rather than when create runs.
 */
package com.zalviren.carbon.dagger.core;

import com.zalviren.carbon.provider.manager.realm.RealmInteractor;
import com.zalviren.carbon.provider.manager.session.SessionManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppModule_ProvideSessionManagerFactory {
  private AppModule_ProvideSessionManagerFactory() {}

  public static Factory<SessionManager> create(AppModule module, Provider<RealmInteractor> realmInteractorProvider) {
    return () -> module.provideSessionManager(realmInteractorProvider.get());
  }
}
