package com.zalviren.carbon.dagger.core;

import com.zalviren.carbon.provider.manager.analytics.CarbonAnalyticsManager;
import com.zalviren.carbon.provider.manager.firestore.crypto.CryptoInteractor;
import com.zalviren.carbon.provider.manager.review.CarbonReviewManager;
import com.zalviren.carbon.provider.manager.session.SessionManager;
import com.zalviren.carbon.provider.network.interactor.connection.ConnectionInteractor;
import com.zalviren.carbon.provider.network.interactor.event.EventInteractor;
import com.zalviren.carbon.provider.network.interactor.user.UserInteractor;
import com.zalviren.carbon.view.splash.SplashActivityPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideSplashScreenPresenterFactory implements Factory<SplashActivityPresenter> {
  private final AppModule module;

  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<UserInteractor> userInteractorProvider;

  private final Provider<EventInteractor> eventInteractorProvider;

  private final Provider<ConnectionInteractor> connectionInteractorProvider;

  private final Provider<CryptoInteractor> cryptoInteractorProvider;

  private final Provider<CarbonReviewManager> reviewManagerProvider;

  private final Provider<CarbonAnalyticsManager> analyticsManagerProvider;

  public AppModule_ProvideSplashScreenPresenterFactory(
      AppModule module,
      Provider<SessionManager> sessionManagerProvider,
      Provider<UserInteractor> userInteractorProvider,
      Provider<EventInteractor> eventInteractorProvider,
      Provider<ConnectionInteractor> connectionInteractorProvider,
      Provider<CryptoInteractor> cryptoInteractorProvider,
      Provider<CarbonReviewManager> reviewManagerProvider,
      Provider<CarbonAnalyticsManager> analyticsManagerProvider) {
    this.module = module;
    this.sessionManagerProvider = sessionManagerProvider;
    this.userInteractorProvider = userInteractorProvider;
    this.eventInteractorProvider = eventInteractorProvider;
    this.connectionInteractorProvider = connectionInteractorProvider;
    this.cryptoInteractorProvider = cryptoInteractorProvider;
    this.reviewManagerProvider = reviewManagerProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  @Override
  public SplashActivityPresenter get() {
    return Preconditions.checkNotNull(
        module.provideSplashScreenPresenter(sessionManagerProvider.get(), userInteractorProvider.get(), eventInteractorProvider.get(), connectionInteractorProvider.get(), cryptoInteractorProvider.get(), reviewManagerProvider.get(), analyticsManagerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AppModule_ProvideSplashScreenPresenterFactory create(
      AppModule module,
      Provider<SessionManager> sessionManagerProvider,
      Provider<UserInteractor> userInteractorProvider,
      Provider<EventInteractor> eventInteractorProvider,
      Provider<ConnectionInteractor> connectionInteractorProvider,
      Provider<CryptoInteractor> cryptoInteractorProvider,
      Provider<CarbonReviewManager> reviewManagerProvider,
      Provider<CarbonAnalyticsManager> analyticsManagerProvider) {
    return new AppModule_ProvideSplashScreenPresenterFactory(module, sessionManagerProvider, userInteractorProvider, eventInteractorProvider, connectionInteractorProvider, cryptoInteractorProvider, reviewManagerProvider, analyticsManagerProvider);
  }
}
