/*
 * Signs out by wrapping FirebaseAuth's signOut in a Completable, so it runs only on subscription;
 * SessionManager.clearSessionTask chains the local cleanup after it.
 */
package com.zalviren.carbon.provider.manager.firebase;

import android.app.Activity;

import com.google.firebase.auth.FirebaseAuth;

import io.reactivex.Completable;

public class FirebaseAuthInteractorImpl implements FirebaseAuthInteractor {

    public FirebaseAuthInteractorImpl(Activity activity) {
    }

    @Override
    public Completable signOut() {
        return Completable.fromAction(() -> FirebaseAuth.getInstance().signOut());
    }
}
