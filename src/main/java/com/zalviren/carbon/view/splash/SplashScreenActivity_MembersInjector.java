/*
 * Returns an injector that writes a fresh presenter from the provider into each
 * SplashScreenActivity it is given; the private constructor keeps the class static-only.
 */
package com.zalviren.carbon.view.splash;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SplashScreenActivity_MembersInjector {
  private SplashScreenActivity_MembersInjector() {}

  public static MembersInjector<SplashScreenActivity> create(Provider<SplashActivityPresenter> presenterProvider) {
    return instance -> instance.presenter = presenterProvider.get();
  }
}
