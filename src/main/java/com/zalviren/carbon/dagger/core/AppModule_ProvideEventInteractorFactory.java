/*
 * Adapts provideEventInteractor to a Factory built over five providers.
 */
package com.zalviren.carbon.dagger.core;

import com.zalviren.carbon.provider.manager.realm.RealmInteractor;
import com.zalviren.carbon.provider.manager.realtimedatabase.RealTimeManager;
import com.zalviren.carbon.provider.manager.review.CarbonReviewManager;
import com.zalviren.carbon.provider.manager.session.SessionManager;
import com.zalviren.carbon.provider.network.CarbonNetworkManager;
import com.zalviren.carbon.provider.network.interactor.event.EventInteractor;

import dagger.internal.Factory;

import io.reactivex.Single;

import javax.inject.Provider;

public final class AppModule_ProvideEventInteractorFactory {
  private AppModule_ProvideEventInteractorFactory() {}

  public static Factory<EventInteractor> create(AppModule module, Provider<SessionManager> sessionManagerProvider, Provider<RealmInteractor> realmInteractorProvider, Provider<Single<CarbonNetworkManager>> carbonNetworkManagerSingleProvider, Provider<RealTimeManager> realTimeManagerProvider, Provider<CarbonReviewManager> reviewManagerProvider) {
    // All five providers are read on every get, left to right, before the module runs. With
    // singleton-scoped providers the arguments repeat across calls, while the module still builds
    // a new EventInteractorImpl each time.
    return () -> module.provideEventInteractor(sessionManagerProvider.get(), realmInteractorProvider.get(), carbonNetworkManagerSingleProvider.get(), realTimeManagerProvider.get(), reviewManagerProvider.get());
  }
}
