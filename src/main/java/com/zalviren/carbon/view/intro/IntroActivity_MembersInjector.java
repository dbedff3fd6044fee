package com.zalviren.carbon.view.intro;

import com.socio.frame.provider.manager.OpenUriProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class IntroActivity_MembersInjector implements MembersInjector<IntroActivity> {
  private final Provider<OpenUriProvider> openUriProvider;

  private final Provider<IntroPresenter> presenterProvider;

  public IntroActivity_MembersInjector(
      Provider<OpenUriProvider> openUriProvider, Provider<IntroPresenter> presenterProvider) {
    this.openUriProvider = openUriProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<IntroActivity> create(
      Provider<OpenUriProvider> openUriProvider, Provider<IntroPresenter> presenterProvider) {
    return new IntroActivity_MembersInjector(openUriProvider, presenterProvider);
  }

  @Override
  public void injectMembers(IntroActivity instance) {
    instance.presenter = presenterProvider.get();
    instance.openUriProvider = openUriProvider.get();
  }
}
