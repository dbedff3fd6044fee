/*
 * Supplies the app-wide objects for AppComponent. Most are @Singleton, so one component builds
 * each at most once and then reuses it; the analytics manager and both presenters are unscoped and
 * are built anew on each request. Dependencies flow through parameters: the session manager sits
 * on the Realm interactor, and the user, event and connection interactors sit on the session,
 * Realm, network Single and real-time objects. The network manager is the only binding whose real
 * construction waits, until its first subscription.
 */
package com.zalviren.carbon.dagger.core;

import android.content.Context;

import com.zalviren.carbon.core.CarbonApp;
import com.zalviren.carbon.provider.manager.analytics.CarbonAnalyticsManager;
import com.zalviren.carbon.provider.manager.firebase.storage.FirebaseStorageInteractor;
import com.zalviren.carbon.provider.manager.firestore.FirestoreInteractor;
import com.zalviren.carbon.provider.manager.firestore.crypto.CryptoInteractor;
import com.zalviren.carbon.provider.manager.linkedin.LinkedInAuthInteractor;
import com.zalviren.carbon.provider.manager.realm.RealmInteractor;
import com.zalviren.carbon.provider.manager.realm.RealmInteractorImpl;
import com.zalviren.carbon.provider.manager.realtimedatabase.RealTimeManager;
import com.zalviren.carbon.provider.manager.review.CarbonReviewManager;
import com.zalviren.carbon.provider.manager.session.SessionManager;
import com.zalviren.carbon.provider.network.CarbonNetworkManager;
import com.zalviren.carbon.provider.network.interactor.connection.ConnectionInteractor;
import com.zalviren.carbon.provider.network.interactor.connection.ConnectionInteractorImpl;
import com.zalviren.carbon.provider.network.interactor.event.EventInteractor;
import com.zalviren.carbon.provider.network.interactor.event.EventInteractorImpl;
import com.zalviren.carbon.provider.network.interactor.user.UserInteractor;
import com.zalviren.carbon.provider.network.interactor.user.UserInteractorImpl;
import com.zalviren.carbon.view.intro.IntroPresenter;
import com.zalviren.carbon.view.intro.IntroPresenterImpl;
import com.zalviren.carbon.view.splash.SplashActivityPresenter;
import com.zalviren.carbon.view.splash.SplashActivityPresenterImpl;
import com.google.gson.Gson;
import com.socio.frame.provider.manager.DialogManager;
import com.socio.frame.provider.manager.FrameActivityManager;
import com.socio.frame.provider.manager.OpenUriProvider;

import dagger.Module;
import dagger.Provides;

import io.reactivex.Single;

import javax.inject.Inject;
import javax.inject.Singleton;

/** App-wide bindings; those that AppModule_MembersInjector calls carry @Inject. */
@Module
public class AppModule {

    /**
     * One Gson serves all callers; Gson instances are thread-safe, so sharing the single copy is
     * fine.
     */
    @Inject
    @Provides
    @Singleton
    Gson provideGson() {
        return new Gson();
    }

    /**
     * Every consumer of RealmInteractor in this module, such as the session manager and the user
     * and event interactors, receives this one instance.
     */
    @Inject
    @Provides
    @Singleton
    RealmInteractor provideRealmInteractor(Context appContext) {
        return new RealmInteractorImpl();
    }

    /**
     * Shared by the event and connection interactors built here; the home module builds its own
     * instead.
     */
    @Inject
    @Provides
    @Singleton
    RealTimeManager provideRealTimeManager() {
        return new RealTimeManager();
    }

    @Inject
    @Provides
    @Singleton
    FrameActivityManager provideActivityManager() {
        return new FrameActivityManager();
    }

    @Inject
    @Provides
    @Singleton
    CarbonReviewManager provideCarbonReviewManager() {
        return new CarbonReviewManager();
    }

    /**
     * Depends on the RealmInteractor singleton, so that is resolved first, and both then live for
     * the component's lifetime.
     */
    @Inject
    @Provides
    @Singleton
    SessionManager provideSessionManager(RealmInteractor realmInteractor) {
        return new SessionManager(realmInteractor);
    }

    /**
     * fromCallable defers CarbonNetworkManager.create until the first subscription, and cache
     * replays that one outcome, value or error, to every later subscriber. Example: the user and
     * event interactors both subscribe, create runs once, and both receive the same manager. If
     * create throws, that error is replayed too and is not retried for this component.
     */
    @Inject
    @Provides
    @Singleton
    Single<CarbonNetworkManager> provideNetworkManager(CarbonApp carbonApp) {
        return Single.fromCallable(() -> CarbonNetworkManager.create(carbonApp)).cache();
    }

    @Inject
    @Provides
    @Singleton
    LinkedInAuthInteractor provideLinkedInAuthInteractor() {
        return new LinkedInAuthInteractor();
    }

    /**
     * This singleton is the one the Firestore and splash bindings here request. The credentials
     * component builds separate unscoped copies through its own module.
     */
    @Inject
    @Provides
    @Singleton
    UserInteractor provideUserInteractor(SessionManager sessionManager, RealmInteractor realmInteractor,
                                         Single<CarbonNetworkManager> carbonNetworkManagerSingle) {
        return new UserInteractorImpl(sessionManager, realmInteractor, carbonNetworkManagerSingle);
    }

    /**
     * Receives the shared RealTimeManager, the same instance provideConnectionInteractor gets.
     */
    @Inject
    @Provides
    @Singleton
    EventInteractor provideEventInteractor(SessionManager sessionManager, RealmInteractor realmInteractor,
                                           Single<CarbonNetworkManager> carbonNetworkManagerSingle,
                                           RealTimeManager realTimeManager, CarbonReviewManager reviewManager) {
        return new EventInteractorImpl(sessionManager, realmInteractor, carbonNetworkManagerSingle,
                realTimeManager, reviewManager);
    }

    @Inject
    @Provides
    @Singleton
    ConnectionInteractor provideConnectionInteractor(Single<CarbonNetworkManager> carbonNetworkManagerSingle,
                                                     RealTimeManager realTimeManager) {
        return new ConnectionInteractorImpl(carbonNetworkManagerSingle, realTimeManager);
    }

    @Inject
    @Provides
    @Singleton
    CryptoInteractor provideCryptoInteractor() {
        return new CryptoInteractor();
    }

    @Inject
    @Provides
    @Singleton
    FirestoreInteractor provideFirestoreInteractor(Single<CarbonNetworkManager> carbonNetworkManagerSingle,
                                                   UserInteractor userInteractor,
                                                   CryptoInteractor cryptoInteractor) {
        return new FirestoreInteractor();
    }

    @Inject
    @Provides
    @Singleton
    FirebaseStorageInteractor provideFirebaseStorageInteractor() {
        return new FirebaseStorageInteractor();
    }

    /**
     * A singleton, so CarbonApp's dialogManager field receives this same instance.
     */
    @Provides
    @Singleton
    DialogManager provideDialogManager(FrameActivityManager activityManager, CarbonReviewManager reviewManager) {
        return new DialogManager();
    }

    /**
     * Needs a Context from the component. As a singleton, one instance serves every class that
     * asks for it.
     */
    @Provides
    @Singleton
    OpenUriProvider provideInAppBrowser(Context context) {
        return new OpenUriProvider(context);
    }

    /**
     * Unscoped, so every request, including each splash presenter request, builds a new
     * CarbonAnalyticsManager.
     */
    @Provides
    CarbonAnalyticsManager provideCarbonAnalyticsManager(Context context) {
        return new CarbonAnalyticsManager();
    }

    /**
     * Unscoped, so each SplashScreenActivity injection gets a new presenter, while the interactors
     * and managers this method requests are the shared singletons.
     */
    @Provides
    SplashActivityPresenter provideSplashScreenPresenter(SessionManager sessionManager,
                                                         UserInteractor userInteractor,
                                                         EventInteractor eventInteractor,
                                                         ConnectionInteractor connectionInteractor,
                                                         CryptoInteractor cryptoInteractor,
                                                         CarbonReviewManager reviewManager,
                                                         CarbonAnalyticsManager analyticsManager) {
        return new SplashActivityPresenterImpl();
    }

    /**
     * Unscoped like the splash presenter, and built over the shared session and review managers.
     */
    @Provides
    IntroPresenter provideIntroPresenter(SessionManager sessionManager, CarbonReviewManager reviewManager) {
        return new IntroPresenterImpl(sessionManager, reviewManager);
    }
}
