/*
 * Builds a MembersInjector that fills the seven @Inject fields of CarbonApp from the providers
 * passed to create, reading each provider once per injection, in field order.
 */
package com.zalviren.carbon.core;

import android.content.Context;
import com.zalviren.carbon.provider.manager.realm.RealmInteractor;
import com.zalviren.carbon.provider.manager.review.CarbonReviewManager;
import com.google.gson.Gson;
import com.socio.frame.provider.manager.DialogManager;
import com.socio.frame.provider.manager.FrameActivityManager;
import com.socio.frame.provider.manager.OpenUriProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CarbonApp_MembersInjector {
  private CarbonApp_MembersInjector() {}

  public static MembersInjector<CarbonApp> create(Provider<Context> contextProvider, Provider<Gson> gsonProvider, Provider<RealmInteractor> realmInteractorProvider, Provider<FrameActivityManager> frameActivityManagerProvider, Provider<DialogManager> dialogManagerProvider, Provider<OpenUriProvider> openUriProvider, Provider<CarbonReviewManager> carbonReviewManagerProvider) {
    // The providers are captured here but not read when create runs. get is called only when the
    // injector is applied, so whether two injections share objects depends on how each provider is
    // scoped.
    return instance -> {
      instance.context = contextProvider.get();
      instance.gson = gsonProvider.get();
      instance.realmInteractor = realmInteractorProvider.get();
      instance.frameActivityManager = frameActivityManagerProvider.get();
      instance.dialogManager = dialogManagerProvider.get();
      instance.openUriProvider = openUriProvider.get();
      instance.carbonReviewManager = carbonReviewManagerProvider.get();
    };
  }
}
