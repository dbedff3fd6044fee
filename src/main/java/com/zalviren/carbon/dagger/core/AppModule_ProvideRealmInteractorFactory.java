/*
 * Adapts provideRealmInteractor to a Factory. Each get reads the Context provider, passes it to
 * the module, and keeps no instance between calls.
 */
package com.zalviren.carbon.dagger.core;

import android.content.Context;
import com.zalviren.carbon.provider.manager.realm.RealmInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppModule_ProvideRealmInteractorFactory {
  private AppModule_ProvideRealmInteractorFactory() {}

  public static Factory<RealmInteractor> create(AppModule module, Provider<Context> appContextProvider) {
    return () -> module.provideRealmInteractor(appContextProvider.get());
  }
}
