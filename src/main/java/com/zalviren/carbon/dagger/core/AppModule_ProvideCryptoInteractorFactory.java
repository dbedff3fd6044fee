/*
 * Exposes provideCryptoInteractor as a Factory; each get runs the module method again, with
 * nothing cached here.
 */
package com.zalviren.carbon.dagger.core;

import com.zalviren.carbon.provider.manager.firestore.crypto.CryptoInteractor;

import dagger.internal.Factory;

public final class AppModule_ProvideCryptoInteractorFactory {
  private AppModule_ProvideCryptoInteractorFactory() {}

  public static Factory<CryptoInteractor> create(AppModule module) {
    return () -> module.provideCryptoInteractor();
  }
}
