/*
 * Exposes provideGson as a Factory whose get calls the module afresh each time.
 */
package com.zalviren.carbon.dagger.core;

import com.google.gson.Gson;

import dagger.internal.Factory;

public final class AppModule_ProvideGsonFactory {
  private AppModule_ProvideGsonFactory() {}

  public static Factory<Gson> create(AppModule module) {
    return () -> module.provideGson();
  }
}
