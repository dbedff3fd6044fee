/*
 * Supplies the credentials, bio and info presenters, all built on a UserInteractorImpl made from
 * the session, Realm and network objects that AppComponent exposes. No method is scoped, so each
 * presenter request also builds its own UserInteractor, and nothing is shared between two screens
 * through this module.
 */
package com.zalviren.carbon.dagger.controller.credentials;

import com.zalviren.carbon.provider.manager.firebase.storage.FirebaseStorageInteractor;
import com.zalviren.carbon.provider.manager.linkedin.LinkedInAuthInteractor;
import com.zalviren.carbon.provider.manager.realm.RealmInteractor;
import com.zalviren.carbon.provider.manager.session.SessionManager;
import com.zalviren.carbon.provider.network.CarbonNetworkManager;
import com.zalviren.carbon.provider.network.interactor.user.UserInteractor;
import com.zalviren.carbon.provider.network.interactor.user.UserInteractorImpl;
import com.zalviren.carbon.view.bio.BioActivityPresenter;
import com.zalviren.carbon.view.bio.BioActivityPresenterImpl;
import com.zalviren.carbon.view.credentials.BaseCredentialsPresenter;
import com.zalviren.carbon.view.credentials.BaseCredentialsPresenterImpl;
import com.zalviren.carbon.view.credentials.BaseCredentialsView;
import com.zalviren.carbon.view.info.InfoActivityPresenter;
import com.zalviren.carbon.view.info.InfoActivityPresenterImpl;

import dagger.Module;
import dagger.Provides;
import io.reactivex.Single;

@Module
public class CredentialsControllerModule {

    /**
     * The network manager arrives as a Single, so the interactor gets a deferred handle rather
     * than a ready CarbonNetworkManager.
     */
    @Provides
    UserInteractor provideUserInteractor(SessionManager sessionManager, RealmInteractor realmInteractor,
                                         Single<CarbonNetworkManager> networkManager) {
        return new UserInteractorImpl(sessionManager, realmInteractor, networkManager);
    }

    /**
     * Pairs the user interactor with LinkedInAuthInteractor, the only binding in this module that
     * takes it.
     */
    @Provides
    BaseCredentialsPresenter<BaseCredentialsView> provideCredentialsPresenter(UserInteractor userInteractor,
                                                                              LinkedInAuthInteractor linkedInAuthInteractor) {
        return new BaseCredentialsPresenterImpl(userInteractor, linkedInAuthInteractor);
    }

    @Provides
    BioActivityPresenter provideBioPresenter(UserInteractor userInteractor) {
        return new BioActivityPresenterImpl(userInteractor);
    }

    @Provides
    InfoActivityPresenter provideInfoPresenter(UserInteractor userInteractor,
                                               FirebaseStorageInteractor firebaseStorageInteractor) {
        // FirebaseStorageInteractor comes from the app-wide singleton binding. The UserInteractor
        // beside it is new on each call.
        return new InfoActivityPresenterImpl(userInteractor, firebaseStorageInteractor);
    }
}
