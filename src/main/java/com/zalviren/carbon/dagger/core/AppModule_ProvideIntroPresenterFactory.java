/*
 * Supplies IntroPresenter instances on demand. Each get() calls the module's provideIntroPresenter
 * with a SessionManager and a CarbonReviewManager freshly fetched from two providers. Nothing is
 * cached here, so every get() runs the module method again. A null result becomes a
 * NullPointerException with a fixed message. proxyProvideIntroPresenter makes the same module call
 * with ready objects and skips that null check.
 */
package com.zalviren.carbon.dagger.core;

import com.zalviren.carbon.provider.manager.review.CarbonReviewManager;
import com.zalviren.carbon.provider.manager.session.SessionManager;
import com.zalviren.carbon.view.intro.IntroPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideIntroPresenterFactory implements Factory<IntroPresenter> {
  private final AppModule module;

  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<CarbonReviewManager> reviewManagerProvider;

  public AppModule_ProvideIntroPresenterFactory(
      AppModule module,
      Provider<SessionManager> sessionManagerProvider,
      Provider<CarbonReviewManager> reviewManagerProvider) {
    this.module = module;
    this.sessionManagerProvider = sessionManagerProvider;
    this.reviewManagerProvider = reviewManagerProvider;
  }

  @Override
  public IntroPresenter get() {
    // The session provider is read before the review provider, in argument order, and both are
    // read again on every call.
    return Preconditions.checkNotNull(
        module.provideIntroPresenter(sessionManagerProvider.get(), reviewManagerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IntroPresenter> create(
      AppModule module,
      Provider<SessionManager> sessionManagerProvider,
      Provider<CarbonReviewManager> reviewManagerProvider) {
    return new AppModule_ProvideIntroPresenterFactory(
        module, sessionManagerProvider, reviewManagerProvider);
  }

  /** Proxies {@link AppModule#provideIntroPresenter(SessionManager, CarbonReviewManager)}. */
  public static IntroPresenter proxyProvideIntroPresenter(
      AppModule instance, SessionManager sessionManager, CarbonReviewManager reviewManager) {
    return instance.provideIntroPresenter(sessionManager, reviewManager);
  }
}
