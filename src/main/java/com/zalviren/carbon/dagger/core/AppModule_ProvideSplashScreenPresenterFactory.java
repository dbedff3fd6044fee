/*
 * Supplies the splash screen presenter to Dagger as a Factory. create only captures the module and
 * the seven providers, and nothing is resolved until get() is called. Each get() pulls one value
 * from every provider and hands them all to provideSplashScreenPresenter.
 */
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

import javax.inject.Provider;

public final class AppModule_ProvideSplashScreenPresenterFactory {
  private AppModule_ProvideSplashScreenPresenterFactory() {}

  public static Factory<SplashActivityPresenter> create(AppModule module, Provider<SessionManager> sessionManagerProvider, Provider<UserInteractor> userInteractorProvider, Provider<EventInteractor> eventInteractorProvider, Provider<ConnectionInteractor> connectionInteractorProvider, Provider<CryptoInteractor> cryptoInteractorProvider, Provider<CarbonReviewManager> reviewManagerProvider, Provider<CarbonAnalyticsManager> analyticsManagerProvider) {
    // Java evaluates these arguments left to right, so any side effects of the providers' get()
    // calls happen in that order, from the session manager to the analytics manager.
    return () -> module.provideSplashScreenPresenter(sessionManagerProvider.get(), userInteractorProvider.get(), eventInteractorProvider.get(), connectionInteractorProvider.get(), cryptoInteractorProvider.get(), reviewManagerProvider.get(), analyticsManagerProvider.get());
  }
}
