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

public final class CarbonApp_MembersInjector implements MembersInjector<CarbonApp> {
  private final Provider<Context> contextProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<RealmInteractor> realmInteractorProvider;

  private final Provider<FrameActivityManager> frameActivityManagerProvider;

  private final Provider<DialogManager> dialogManagerProvider;

  private final Provider<OpenUriProvider> openUriProvider;

  private final Provider<CarbonReviewManager> carbonReviewManagerProvider;

  public CarbonApp_MembersInjector(
      Provider<Context> contextProvider,
      Provider<Gson> gsonProvider,
      Provider<RealmInteractor> realmInteractorProvider,
      Provider<FrameActivityManager> frameActivityManagerProvider,
      Provider<DialogManager> dialogManagerProvider,
      Provider<OpenUriProvider> openUriProvider,
      Provider<CarbonReviewManager> carbonReviewManagerProvider) {
    this.contextProvider = contextProvider;
    this.gsonProvider = gsonProvider;
    this.realmInteractorProvider = realmInteractorProvider;
    this.frameActivityManagerProvider = frameActivityManagerProvider;
    this.dialogManagerProvider = dialogManagerProvider;
    this.openUriProvider = openUriProvider;
    this.carbonReviewManagerProvider = carbonReviewManagerProvider;
  }

  public static MembersInjector<CarbonApp> create(
      Provider<Context> contextProvider,
      Provider<Gson> gsonProvider,
      Provider<RealmInteractor> realmInteractorProvider,
      Provider<FrameActivityManager> frameActivityManagerProvider,
      Provider<DialogManager> dialogManagerProvider,
      Provider<OpenUriProvider> openUriProvider,
      Provider<CarbonReviewManager> carbonReviewManagerProvider) {
    return new CarbonApp_MembersInjector(
        contextProvider,
        gsonProvider,
        realmInteractorProvider,
        frameActivityManagerProvider,
        dialogManagerProvider,
        openUriProvider,
        carbonReviewManagerProvider);
  }

  @Override
  public void injectMembers(CarbonApp instance) {
    instance.context = contextProvider.get();
    instance.gson = gsonProvider.get();
    instance.realmInteractor = realmInteractorProvider.get();
    instance.frameActivityManager = frameActivityManagerProvider.get();
    instance.dialogManager = dialogManagerProvider.get();
    instance.openUriProvider = openUriProvider.get();
    instance.carbonReviewManager = carbonReviewManagerProvider.get();
  }
}
