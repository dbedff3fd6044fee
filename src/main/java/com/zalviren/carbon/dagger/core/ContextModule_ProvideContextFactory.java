/*
 * Dagger Factory that returns the same application ContextModule holds, typed as an Android
 * Context.
 */
package com.zalviren.carbon.dagger.core;

import android.content.Context;

import dagger.internal.Factory;

public final class ContextModule_ProvideContextFactory {
  private ContextModule_ProvideContextFactory() {}

  public static Factory<Context> create(ContextModule module) {
    return () -> module.provideContext();
  }
}
