/*
 * Presents provideFirebaseStorageInteractor as a Factory; every get calls the module method again,
 * and nothing is stored between calls.
 */
package com.zalviren.carbon.dagger.core;

import com.zalviren.carbon.provider.manager.firebase.storage.FirebaseStorageInteractor;

import dagger.internal.Factory;

public final class AppModule_ProvideFirebaseStorageInteractorFactory {
  private AppModule_ProvideFirebaseStorageInteractorFactory() {}

  public static Factory<FirebaseStorageInteractor> create(AppModule module) {
    return () -> module.provideFirebaseStorageInteractor();
  }
}
