/*
 * Sign-out contract that returns a Completable, so callers can chain work after it.
 */
package com.zalviren.carbon.provider.manager.firebase;

import io.reactivex.Completable;

public interface FirebaseAuthInteractor {

    Completable signOut();
}
