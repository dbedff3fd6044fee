/*
 * Builds the application's object graph from a ContextModule and an AppModule. It exposes that
 * graph through AppComponent accessors and three inject methods. The Builder requires a
 * ContextModule and creates a default AppModule when none is set. build hands the Builder to the
 * private constructor, which runs initialize once to wire every provider field. Accessors and
 * inject calls then read from those fields. Providers wrapped in DoubleCheck return one cached
 * instance per component. The analytics, splash presenter and intro presenter providers are left
 * unwrapped, so this component does no caching for them.
 */
package com.zalviren.carbon.dagger.core;

import android.content.Context;

import com.zalviren.carbon.core.CarbonApp;
import com.zalviren.carbon.core.CarbonApp_MembersInjector;
import com.zalviren.carbon.provider.manager.analytics.CarbonAnalyticsManager;
import com.zalviren.carbon.provider.manager.firebase.storage.FirebaseStorageInteractor;
import com.zalviren.carbon.provider.manager.firestore.FirestoreInteractor;
import com.zalviren.carbon.provider.manager.firestore.crypto.CryptoInteractor;
import com.zalviren.carbon.provider.manager.linkedin.LinkedInAuthInteractor;
import com.zalviren.carbon.provider.manager.realm.RealmInteractor;
import com.zalviren.carbon.provider.manager.realtimedatabase.RealTimeManager;
import com.zalviren.carbon.provider.manager.review.CarbonReviewManager;
import com.zalviren.carbon.provider.manager.session.SessionManager;
import com.zalviren.carbon.provider.network.CarbonNetworkManager;
import com.zalviren.carbon.provider.network.interactor.connection.ConnectionInteractor;
import com.zalviren.carbon.provider.network.interactor.event.EventInteractor;
import com.zalviren.carbon.provider.network.interactor.user.UserInteractor;
import com.zalviren.carbon.view.intro.IntroActivity;
import com.zalviren.carbon.view.intro.IntroActivity_MembersInjector;
import com.zalviren.carbon.view.intro.IntroPresenter;
import com.zalviren.carbon.view.splash.SplashActivityPresenter;
import com.zalviren.carbon.view.splash.SplashScreenActivity;
import com.zalviren.carbon.view.splash.SplashScreenActivity_MembersInjector;
import com.google.gson.Gson;
import com.socio.frame.provider.manager.DialogManager;
import com.socio.frame.provider.manager.FrameActivityManager;
import com.socio.frame.provider.manager.OpenUriProvider;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import io.reactivex.Single;

import javax.inject.Provider;

public final class DaggerAppComponent implements AppComponent {
  /**
   * Every field is assigned only in initialize, which runs once from the constructor. Because the
   * assignments sit outside the constructor body, the fields cannot be final.
   */
  private Provider<Context> provideContextProvider;

  private Provider<Gson> provideGsonProvider;

  private Provider<RealmInteractor> provideRealmInteractorProvider;

  private Provider<FrameActivityManager> provideActivityManagerProvider;

  private Provider<CarbonReviewManager> provideCarbonReviewManagerProvider;

  private Provider<DialogManager> provideDialogManagerProvider;

  private Provider<OpenUriProvider> provideInAppBrowserProvider;

  private MembersInjector<CarbonApp> carbonAppMembersInjector;

  private Provider<SessionManager> provideSessionManagerProvider;

  private Provider<CarbonApp> provideCarbonAppProvider;

  private Provider<Single<CarbonNetworkManager>> provideNetworkManagerProvider;

  private Provider<UserInteractor> provideUserInteractorProvider;

  private Provider<RealTimeManager> provideRealTimeManagerProvider;

  private Provider<EventInteractor> provideEventInteractorProvider;

  private Provider<ConnectionInteractor> provideConnectionInteractorProvider;

  private Provider<CryptoInteractor> provideCryptoInteractorProvider;

  private Provider<CarbonAnalyticsManager> provideCarbonAnalyticsManagerProvider;

  private Provider<SplashActivityPresenter> provideSplashScreenPresenterProvider;

  private MembersInjector<SplashScreenActivity> splashScreenActivityMembersInjector;

  private Provider<IntroPresenter> provideIntroPresenterProvider;

  private MembersInjector<IntroActivity> introActivityMembersInjector;

  private Provider<FirestoreInteractor> provideFirestoreInteractorProvider;

  private Provider<LinkedInAuthInteractor> provideLinkedInAuthInteractorProvider;

  private Provider<FirebaseStorageInteractor> provideFirebaseStorageInteractorProvider;

  /**
   * Private, so a component can come only from Builder.build. By then contextModule is set and
   * appModule is non-null.
   */
  private DaggerAppComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here. Each create call receives the current value of the provider fields it
   * depends on. If, say, the session manager line ran before the Realm line, its factory would
   * receive null.
   */
  private void initialize(final Builder builder) {
    // DoubleCheck makes the context get computed on the first get() and reused after that.
    this.provideContextProvider =
        DoubleCheck.provider(ContextModule_ProvideContextFactory.create(builder.contextModule));
    this.provideGsonProvider =
        DoubleCheck.provider(AppModule_ProvideGsonFactory.create(builder.appModule));
    this.provideRealmInteractorProvider =
        DoubleCheck.provider(
            AppModule_ProvideRealmInteractorFactory.create(
                builder.appModule, provideContextProvider));
    this.provideActivityManagerProvider =
        DoubleCheck.provider(AppModule_ProvideActivityManagerFactory.create(builder.appModule));
    this.provideCarbonReviewManagerProvider =
        DoubleCheck.provider(
            AppModule_ProvideCarbonReviewManagerFactory.create(builder.appModule));
    this.provideDialogManagerProvider =
        DoubleCheck.provider(
            AppModule_ProvideDialogManagerFactory.create(
                builder.appModule,
                provideActivityManagerProvider,
                provideCarbonReviewManagerProvider));
    this.provideInAppBrowserProvider =
        DoubleCheck.provider(
            AppModule_ProvideInAppBrowserFactory.create(builder.appModule, provideContextProvider));
    // Built after all seven providers it takes, and all seven are DoubleCheck-wrapped. So
    // CarbonApp receives the same cached objects that the accessors below return.
    this.carbonAppMembersInjector =
        CarbonApp_MembersInjector.create(
            provideContextProvider,
            provideGsonProvider,
            provideRealmInteractorProvider,
            provideActivityManagerProvider,
            provideDialogManagerProvider,
            provideInAppBrowserProvider,
            provideCarbonReviewManagerProvider);
    this.provideSessionManagerProvider =
        DoubleCheck.provider(
            AppModule_ProvideSessionManagerFactory.create(
                builder.appModule, provideRealmInteractorProvider));
    // The CarbonApp comes from ContextModule, not AppModule. The network manager Single depends on
    // it, so this line must come first.
    this.provideCarbonAppProvider =
        DoubleCheck.provider(ContextModule_ProvideCarbonAppFactory.create(builder.contextModule));
    this.provideNetworkManagerProvider =
        DoubleCheck.provider(
            AppModule_ProvideNetworkManagerFactory.create(
                builder.appModule, provideCarbonAppProvider));
    this.provideUserInteractorProvider =
        DoubleCheck.provider(
            AppModule_ProvideUserInteractorFactory.create(
                builder.appModule,
                provideSessionManagerProvider,
                provideRealmInteractorProvider,
                provideNetworkManagerProvider));
    // The real-time manager has no dependencies of its own, but it must be set before the event
    // and connection interactors that take it.
    this.provideRealTimeManagerProvider =
        DoubleCheck.provider(AppModule_ProvideRealTimeManagerFactory.create(builder.appModule));
    this.provideEventInteractorProvider =
        DoubleCheck.provider(
            AppModule_ProvideEventInteractorFactory.create(
                builder.appModule,
                provideSessionManagerProvider,
                provideRealmInteractorProvider,
                provideNetworkManagerProvider,
                provideRealTimeManagerProvider,
                provideCarbonReviewManagerProvider));
    this.provideConnectionInteractorProvider =
        DoubleCheck.provider(
            AppModule_ProvideConnectionInteractorFactory.create(
                builder.appModule, provideNetworkManagerProvider, provideRealTimeManagerProvider));
    this.provideCryptoInteractorProvider =
        DoubleCheck.provider(AppModule_ProvideCryptoInteractorFactory.create(builder.appModule));
    // Not wrapped in DoubleCheck, so each get() goes back to the factory. The splash presenter
    // below receives this provider itself, not one fixed analytics object.
    this.provideCarbonAnalyticsManagerProvider =
        AppModule_ProvideCarbonAnalyticsManagerFactory.create(
            builder.appModule, provideContextProvider);
    // Also unwrapped. Six of its seven inputs are cached providers; the analytics provider is the
    // one exception.
    this.provideSplashScreenPresenterProvider =
        AppModule_ProvideSplashScreenPresenterFactory.create(
            builder.appModule,
            provideSessionManagerProvider,
            provideUserInteractorProvider,
            provideEventInteractorProvider,
            provideConnectionInteractorProvider,
            provideCryptoInteractorProvider,
            provideCarbonReviewManagerProvider,
            provideCarbonAnalyticsManagerProvider);
    this.splashScreenActivityMembersInjector =
        SplashScreenActivity_MembersInjector.create(provideSplashScreenPresenterProvider);
    // Unwrapped. Each get() calls provideIntroPresenter again, passing the shared session and
    // review managers from the cached providers.
    this.provideIntroPresenterProvider =
        AppModule_ProvideIntroPresenterFactory.create(
            builder.appModule, provideSessionManagerProvider, provideCarbonReviewManagerProvider);
    // Uses the same cached in-app browser provider that CarbonApp's injector and
    // inAppBrowserProvider() use.
    this.introActivityMembersInjector =
        IntroActivity_MembersInjector.create(
            provideInAppBrowserProvider, provideIntroPresenterProvider);
    // The Firestore, LinkedIn and Firebase Storage providers come last because no other provider
    // here depends on them. They are reached only through their accessors.
    this.provideFirestoreInteractorProvider =
        DoubleCheck.provider(
            AppModule_ProvideFirestoreInteractorFactory.create(
                builder.appModule,
                provideNetworkManagerProvider,
                provideUserInteractorProvider,
                provideCryptoInteractorProvider));
    this.provideLinkedInAuthInteractorProvider =
        DoubleCheck.provider(
            AppModule_ProvideLinkedInAuthInteractorFactory.create(builder.appModule));
    this.provideFirebaseStorageInteractorProvider =
        DoubleCheck.provider(
            AppModule_ProvideFirebaseStorageInteractorFactory.create(builder.appModule));
  }

  @Override
  public void inject(CarbonApp carbonApp) {
    // Each inject method hands its target to the MembersInjector prepared in initialize. The
    // target's fields are filled from the providers wired there.
    carbonAppMembersInjector.injectMembers(carbonApp);
  }

  @Override
  public void inject(SplashScreenActivity splashScreenActivity) {
    splashScreenActivityMembersInjector.injectMembers(splashScreenActivity);
  }

  @Override
  public void inject(IntroActivity introActivity) {
    introActivityMembersInjector.injectMembers(introActivity);
  }

  @Override
  public Context context() {
    // Accessors read through the same providers as the injectors. For DoubleCheck-wrapped
    // providers, the object returned here is the one injected into CarbonApp or the activities.
    return provideContextProvider.get();
  }

  @Override
  public CarbonApp carbonApp() {
    return provideCarbonAppProvider.get();
  }

  @Override
  public Gson gson() {
    return provideGsonProvider.get();
  }

  @Override
  public RealmInteractor realmInteractor() {
    return provideRealmInteractorProvider.get();
  }

  @Override
  public FrameActivityManager frameActivityManager() {
    return provideActivityManagerProvider.get();
  }

  @Override
  public DialogManager dialogManager() {
    return provideDialogManagerProvider.get();
  }

  @Override
  public CarbonReviewManager carbonReviewManager() {
    return provideCarbonReviewManagerProvider.get();
  }

  @Override
  public OpenUriProvider inAppBrowserProvider() {
    return provideInAppBrowserProvider.get();
  }

  @Override
  public SessionManager sessionManager() {
    return provideSessionManagerProvider.get();
  }

  @Override
  public Single<CarbonNetworkManager> carbonNetworkManagerSingle() {
    // The cached item is the Single itself, so all callers share one Single object. What it emits
    // depends on how the module builds it.
    return provideNetworkManagerProvider.get();
  }

  @Override
  public FirestoreInteractor firestoreInteractor() {
    return provideFirestoreInteractorProvider.get();
  }

  @Override
  public LinkedInAuthInteractor linkedInAuthInteractor() {
    return provideLinkedInAuthInteractorProvider.get();
  }

  @Override
  public CryptoInteractor cryptoInteractor() {
    return provideCryptoInteractorProvider.get();
  }

  @Override
  public FirebaseStorageInteractor firebaseStorageInteractor() {
    return provideFirebaseStorageInteractorProvider.get();
  }

  @Override
  public CarbonAnalyticsManager carbonAnalyticsManager() {
    // Unlike most accessors here, this one reads an unwrapped provider, so this component does not
    // cache repeated calls.
    return provideCarbonAnalyticsManagerProvider.get();
  }

  /**
   * Collects the two modules before a component is built. Each setter rejects null at once, so a
   * module can be unset only if it was never passed.
   */
  public static final class Builder {
    private ContextModule contextModule;

    private AppModule appModule;

    private Builder() {}

    public AppComponent build() {
      // A missing ContextModule fails with an IllegalStateException naming the class. It has no
      // default, and both the context and CarbonApp come from it.
      if (contextModule == null) {
        throw new IllegalStateException(ContextModule.class.getCanonicalName() + " must be set");
      }
      // AppModule has a no-argument default, so leaving it out is allowed. The default is stored
      // in the builder, so a second build on the same builder reuses that AppModule.
      if (appModule == null) {
        this.appModule = new AppModule();
      }
      // Each build creates a separate component with fresh DoubleCheck providers. Cached objects
      // are therefore not shared between two built components, even when they share a module.
      return new DaggerAppComponent(this);
    }

    public Builder appModule(AppModule appModule) {
      // Calling a setter again replaces the earlier module, so the last value set before build is
      // the one used.
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    public Builder contextModule(ContextModule contextModule) {
      this.contextModule = Preconditions.checkNotNull(contextModule);
      return this;
    }
  }
}
