/*
 * Declares the root, singleton-scoped component built from ContextModule and AppModule, so each
 * singleton binding lives as long as one built component. Its inject methods fill the application
 * and two early screens. Its accessor methods are the only bindings visible to child components
 * that list it as a dependency, such as the home and credentials components.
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
import com.zalviren.carbon.provider.manager.review.CarbonReviewManager;
import com.zalviren.carbon.provider.manager.session.SessionManager;
import com.zalviren.carbon.provider.network.CarbonNetworkManager;
import com.zalviren.carbon.view.intro.IntroActivity;
import com.zalviren.carbon.view.splash.SplashScreenActivity;
import com.google.gson.Gson;
import com.socio.frame.provider.manager.DialogManager;
import com.socio.frame.provider.manager.FrameActivityManager;
import com.socio.frame.provider.manager.OpenUriProvider;

import dagger.Component;

import io.reactivex.Single;

import javax.inject.Singleton;

@Singleton
@Component(modules = {ContextModule.class, AppModule.class})
public interface AppComponent {

    // CarbonApp calls this from onCreate right after building the component.
    void inject(CarbonApp carbonApp);

    void inject(SplashScreenActivity splashScreenActivity);

    void inject(IntroActivity introActivity);

    Context context();

    CarbonApp carbonApp();

    Gson gson();

    RealmInteractor realmInteractor();

    FrameActivityManager frameActivityManager();

    DialogManager dialogManager();

    CarbonReviewManager carbonReviewManager();

    // Exposes the OpenUriProvider binding under the name the credentials component calls.
    OpenUriProvider inAppBrowserProvider();

    SessionManager sessionManager();

    // Every caller gets the same cached Single, so CarbonNetworkManager.create runs at most once
    // per component, however many interactors subscribe.
    Single<CarbonNetworkManager> carbonNetworkManagerSingle();

    FirestoreInteractor firestoreInteractor();

    LinkedInAuthInteractor linkedInAuthInteractor();

    CryptoInteractor cryptoInteractor();

    FirebaseStorageInteractor firebaseStorageInteractor();

    CarbonAnalyticsManager carbonAnalyticsManager();
}
