package com.zalviren.carbon.dagger.core;

import com.zalviren.carbon.provider.manager.firestore.crypto.CryptoInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideCryptoInteractorFactory implements Factory<CryptoInteractor> {
  private final AppModule module;

  public AppModule_ProvideCryptoInteractorFactory(
      AppModule module) {
    this.module = module;
  }

  @Override
  public CryptoInteractor get() {
    return Preconditions.checkNotNull(
        module.provideCryptoInteractor(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AppModule_ProvideCryptoInteractorFactory create(
      AppModule module) {
    return new AppModule_ProvideCryptoInteractorFactory(module);
  }
}
