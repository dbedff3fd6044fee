/*
 * Returns an injector that, for each IntroActivity it is given, fetches a presenter and then an
 * OpenUriProvider from their providers and writes them into the activity's package-visible fields.
 */
package com.zalviren.carbon.view.intro;

import com.socio.frame.provider.manager.OpenUriProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class IntroActivity_MembersInjector {
  private IntroActivity_MembersInjector() {}

  public static MembersInjector<IntroActivity> create(Provider<OpenUriProvider> openUriProvider, Provider<IntroPresenter> presenterProvider) {
    return instance -> {
      instance.presenter = presenterProvider.get();
      instance.openUriProvider = openUriProvider.get();
    };
  }
}
