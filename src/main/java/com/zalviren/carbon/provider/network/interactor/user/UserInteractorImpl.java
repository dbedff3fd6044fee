/*
 * Turns the account screens' calls into backend requests. Each method builds its JSON body as a
 * map when called; the request runs on the io scheduler and the result arrives on the main thread.
 * login, signUp and socialSignIn share startSession, which hands the returned user to the
 * SessionManager before any subscriber sees it. updateUser instead writes the returned user to the
 * Realm store.
 */
package com.zalviren.carbon.provider.network.interactor.user;

import com.zalviren.carbon.model.entity.User;
import com.zalviren.carbon.provider.manager.realm.RealmInteractor;
import com.zalviren.carbon.provider.manager.realm.RealmInteractorImpl;
import com.zalviren.carbon.provider.manager.session.SessionManager;
import com.zalviren.carbon.provider.network.CarbonNetworkManager;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/** Sign-in calls store the returned user, who carries the session token, as the current session. */
public class UserInteractorImpl implements UserInteractor {
    /**
     * Takes the session started from a signed-in user's response.
     */
    private final SessionManager sessionManager;
    private final RealmInteractor realmInteractor;
    private final Single<CarbonNetworkManager> networkManager;

    public UserInteractorImpl(SessionManager sessionManager, RealmInteractor realmInteractor,
                              Single<CarbonNetworkManager> networkManager) {
        this.sessionManager = sessionManager;
        this.realmInteractor = realmInteractor;
        this.networkManager = networkManager;
    }

    @Override
    public Single<Boolean> checkEmail(String email) {
        // Only the exists flag of the response is passed on.
        return networkManager.flatMap(network -> network.checkEmail(email))
                .map(check -> check.exists)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Single<User> login(String email, String password) {
        // Built before subscription, so every subscription to the returned Single sends these same
        // values.
        Map<String, Object> body = new HashMap<>();
        body.put("email", email);
        body.put("password", password);
        return startSession(networkManager.flatMap(network -> network.login(body)));
    }

    @Override
    public Single<User> signUp(User user, String password, String providerType) {
        // Sign-up sends the seven profile fields plus email, password and providerType, ten keys
        // in all.
        Map<String, Object> body = profile(user);
        body.put("email", user.getEmail());
        body.put("password", password);
        body.put("providerType", providerType);
        return startSession(networkManager.flatMap(network -> network.signUp(body)));
    }

    @Override
    public Single<User> socialSignIn(String providerType, String email, String firstName, String lastName) {
        Map<String, Object> body = new HashMap<>();
        body.put("providerType", providerType);
        body.put("email", email);
        body.put("firstName", firstName);
        body.put("lastName", lastName);
        return startSession(networkManager.flatMap(network -> network.socialSignIn(body)));
    }

    @Override
    public Single<User> updateUser(User user) {
        // An update sends only the profile fields; email and password are not part of it.
        Map<String, Object> body = profile(user);
        return networkManager.flatMap(network -> network.updateUser(body))
                .subscribeOn(Schedulers.io())
                .doOnSuccess(RealmInteractorImpl::copyToRealmOrUpdateSync)
                .observeOn(AndroidSchedulers.mainThread());
    }

    /** The fields that sign-up sends and an update saves. */
    private static Map<String, Object> profile(User user) {
        Map<String, Object> body = new HashMap<>();
        body.put("firstName", user.getFirstName());
        body.put("lastName", user.getLastName());
        body.put("info", user.getInfo());
        body.put("placeId", user.getPlaceId());
        body.put("placeAddress", user.getPlaceAddress());
        body.put("pictureUrl", user.getPictureUrl());
        body.put("bio", user.getBio());
        return body;
    }

    /**
     * subscribeOn is applied here so the request and startSession both run on the io thread, and
     * the main thread receives the user after the session is stored.
     */
    private Single<User> startSession(Single<User> call) {
        return call.subscribeOn(Schedulers.io())
                .doOnSuccess(sessionManager::startSession)
                .observeOn(AndroidSchedulers.mainThread());
    }
}
