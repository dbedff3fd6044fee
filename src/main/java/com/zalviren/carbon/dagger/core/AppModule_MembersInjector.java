/*
 * Calls fourteen provide methods on an AppModule instance as a members-injection step. It feeds
 * them arguments taken from nine Provider fields that are fixed at construction. A caller builds
 * the injector through create or the constructor, then passes a module to injectMembers.
 * injectMembers checks the module for null and invokes the provide methods in one fixed order. The
 * static inject helpers each repeat a single step of that sequence, using providers the caller
 * passes in.
 */
package com.zalviren.carbon.dagger.core;

import android.content.Context;

import com.zalviren.carbon.core.CarbonApp;
import com.zalviren.carbon.provider.manager.firestore.crypto.CryptoInteractor;
import com.zalviren.carbon.provider.manager.realm.RealmInteractor;
import com.zalviren.carbon.provider.manager.realtimedatabase.RealTimeManager;
import com.zalviren.carbon.provider.manager.review.CarbonReviewManager;
import com.zalviren.carbon.provider.manager.session.SessionManager;
import com.zalviren.carbon.provider.network.CarbonNetworkManager;
import com.zalviren.carbon.provider.network.interactor.user.UserInteractor;

import dagger.MembersInjector;

import io.reactivex.Single;

import javax.inject.Provider;

public final class AppModule_MembersInjector implements MembersInjector<AppModule> {
  /**
   * The nine providers are final and are read only by injectMembers. The static helpers take their
   * providers as arguments and never touch these fields.
   */
  private final Provider<Context> appContextProvider;

  private final Provider<RealmInteractor> realmInteractorProvider;

  private final Provider<CarbonApp> carbonAppProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<Single<CarbonNetworkManager>> carbonNetworkManagerSingleProvider;

  private final Provider<RealTimeManager> realTimeManagerProvider;

  private final Provider<CarbonReviewManager> carbonReviewManagerProvider;

  private final Provider<UserInteractor> userInteractorProvider;

  private final Provider<CryptoInteractor> cryptoInteractorProvider;

  /**
   * Stores the providers as given, with no null checks. A null provider shows up only when
   * injectMembers calls get() on it, as a NullPointerException partway through the sequence.
   */
  public AppModule_MembersInjector(
      Provider<Context> appContextProvider,
      Provider<RealmInteractor> realmInteractorProvider,
      Provider<CarbonApp> carbonAppProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<Single<CarbonNetworkManager>> carbonNetworkManagerSingleProvider,
      Provider<RealTimeManager> realTimeManagerProvider,
      Provider<CarbonReviewManager> carbonReviewManagerProvider,
      Provider<UserInteractor> userInteractorProvider,
      Provider<CryptoInteractor> cryptoInteractorProvider) {
    this.appContextProvider = appContextProvider;
    this.realmInteractorProvider = realmInteractorProvider;
    this.carbonAppProvider = carbonAppProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.carbonNetworkManagerSingleProvider = carbonNetworkManagerSingleProvider;
    this.realTimeManagerProvider = realTimeManagerProvider;
    this.carbonReviewManagerProvider = carbonReviewManagerProvider;
    this.userInteractorProvider = userInteractorProvider;
    this.cryptoInteractorProvider = cryptoInteractorProvider;
  }

  /**
   * Forwards its nine arguments to the constructor in the same order. The return type is the
   * MembersInjector interface, so callers see only injectMembers.
   */
  public static MembersInjector<AppModule> create(
      Provider<Context> appContextProvider,
      Provider<RealmInteractor> realmInteractorProvider,
      Provider<CarbonApp> carbonAppProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<Single<CarbonNetworkManager>> carbonNetworkManagerSingleProvider,
      Provider<RealTimeManager> realTimeManagerProvider,
      Provider<CarbonReviewManager> carbonReviewManagerProvider,
      Provider<UserInteractor> userInteractorProvider,
      Provider<CryptoInteractor> cryptoInteractorProvider) {
    return new AppModule_MembersInjector(
        appContextProvider,
        realmInteractorProvider,
        carbonAppProvider,
        sessionManagerProvider,
        carbonNetworkManagerSingleProvider,
        realTimeManagerProvider,
        carbonReviewManagerProvider,
        userInteractorProvider,
        cryptoInteractorProvider);
  }

  @Override
  public void injectMembers(AppModule instance) {
    // Rejects a null module before any provider is queried, so this failure leaves every provider
    // untouched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Calls that take no arguments touch no provider. The rest pull each argument from the
    // matching field at the moment of the call.
    instance.provideGson();
    instance.provideRealmInteractor(appContextProvider.get());
    instance.provideRealTimeManager();
    instance.provideActivityManager();
    instance.provideCarbonReviewManager();
    instance.provideSessionManager(realmInteractorProvider.get());
    instance.provideNetworkManager(carbonAppProvider.get());
    instance.provideLinkedInAuthInteractor();
    // Each argument comes from its own get() call. Across this method, realmInteractorProvider is
    // asked three times and the network Single provider four times. The session and real-time
    // providers are asked twice each. Whether those calls return one shared object depends on the
    // Provider supplied.
    instance.provideUserInteractor(
        sessionManagerProvider.get(),
        realmInteractorProvider.get(),
        carbonNetworkManagerSingleProvider.get());
    instance.provideEventInteractor(
        sessionManagerProvider.get(),
        realmInteractorProvider.get(),
        carbonNetworkManagerSingleProvider.get(),
        realTimeManagerProvider.get(),
        carbonReviewManagerProvider.get());
    instance.provideConnectionInteractor(
        carbonNetworkManagerSingleProvider.get(), realTimeManagerProvider.get());
    instance.provideCryptoInteractor();
    // The UserInteractor and CryptoInteractor passed here come from the injected providers. They
    // are not the results of the provideUserInteractor and provideCryptoInteractor calls made
    // earlier in this method.
    instance.provideFirestoreInteractor(
        carbonNetworkManagerSingleProvider.get(),
        userInteractorProvider.get(),
        cryptoInteractorProvider.get());
    instance.provideFirebaseStorageInteractor();
  }

  /**
   * Each static helper runs one step of injectMembers against the providers passed in, so a caller
   * can perform single steps. None of them checks instance for null, so a null module throws at
   * the method call.
   */
  public static void injectProvideGson(AppModule instance) {
    instance.provideGson();
  }

  public static void injectProvideRealmInteractor(
      AppModule instance, Provider<Context> appContextProvider) {
    instance.provideRealmInteractor(appContextProvider.get());
  }

  public static void injectProvideRealTimeManager(AppModule instance) {
    instance.provideRealTimeManager();
  }

  public static void injectProvideActivityManager(AppModule instance) {
    instance.provideActivityManager();
  }

  public static void injectProvideCarbonReviewManager(AppModule instance) {
    instance.provideCarbonReviewManager();
  }

  public static void injectProvideSessionManager(
      AppModule instance, Provider<RealmInteractor> realmInteractorProvider) {
    instance.provideSessionManager(realmInteractorProvider.get());
  }

  public static void injectProvideNetworkManager(
      AppModule instance, Provider<CarbonApp> carbonAppProvider) {
    instance.provideNetworkManager(carbonAppProvider.get());
  }

  public static void injectProvideLinkedInAuthInteractor(AppModule instance) {
    instance.provideLinkedInAuthInteractor();
  }

  public static void injectProvideUserInteractor(
      AppModule instance,
      Provider<SessionManager> sessionManagerProvider,
      Provider<RealmInteractor> realmInteractorProvider,
      Provider<Single<CarbonNetworkManager>> carbonNetworkManagerSingleProvider) {
    instance.provideUserInteractor(
        sessionManagerProvider.get(),
        realmInteractorProvider.get(),
        carbonNetworkManagerSingleProvider.get());
  }

  /**
   * Providers are read once each, in the order of provideEventInteractor's parameters: session,
   * Realm, network Single, real-time, then review manager.
   */
  public static void injectProvideEventInteractor(
      AppModule instance,
      Provider<SessionManager> sessionManagerProvider,
      Provider<RealmInteractor> realmInteractorProvider,
      Provider<Single<CarbonNetworkManager>> carbonNetworkManagerSingleProvider,
      Provider<RealTimeManager> realTimeManagerProvider,
      Provider<CarbonReviewManager> carbonReviewManagerProvider) {
    instance.provideEventInteractor(
        sessionManagerProvider.get(),
        realmInteractorProvider.get(),
        carbonNetworkManagerSingleProvider.get(),
        realTimeManagerProvider.get(),
        carbonReviewManagerProvider.get());
  }

  public static void injectProvideConnectionInteractor(
      AppModule instance,
      Provider<Single<CarbonNetworkManager>> carbonNetworkManagerSingleProvider,
      Provider<RealTimeManager> realTimeManagerProvider) {
    instance.provideConnectionInteractor(
        carbonNetworkManagerSingleProvider.get(), realTimeManagerProvider.get());
  }

  public static void injectProvideCryptoInteractor(AppModule instance) {
    instance.provideCryptoInteractor();
  }

  /**
   * The network Single provider is shared with the user, event and connection helpers. Each helper
   * calls get() on it separately.
   */
  public static void injectProvideFirestoreInteractor(
      AppModule instance,
      Provider<Single<CarbonNetworkManager>> carbonNetworkManagerSingleProvider,
      Provider<UserInteractor> userInteractorProvider,
      Provider<CryptoInteractor> cryptoInteractorProvider) {
    instance.provideFirestoreInteractor(
        carbonNetworkManagerSingleProvider.get(),
        userInteractorProvider.get(),
        cryptoInteractorProvider.get());
  }

  public static void injectProvideFirebaseStorageInteractor(AppModule instance) {
    instance.provideFirebaseStorageInteractor();
  }
}
