package com.zalviren.carbon.view.splash;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SplashScreenActivity_MembersInjector
    implements MembersInjector<SplashScreenActivity> {
  private final Provider<SplashActivityPresenter> presenterProvider;

  public SplashScreenActivity_MembersInjector(Provider<SplashActivityPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SplashScreenActivity> create(
      Provider<SplashActivityPresenter> presenterProvider) {
    return new SplashScreenActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SplashScreenActivity instance) {
    instance.presenter = presenterProvider.get();
  }
}
