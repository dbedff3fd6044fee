package com.zalviren.carbon.provider.manager.session;

import android.content.Context;
import android.content.SharedPreferences;

import com.socio.frame.provider.event.EventBusManager;
import com.zalviren.carbon.core.CarbonApp;
import com.zalviren.carbon.model.entity.User;
import com.zalviren.carbon.model.event.RemoveChangeListenerEvent;
import com.zalviren.carbon.provider.manager.firebase.FirebaseAuthInteractor;
import com.zalviren.carbon.provider.manager.realm.RealmInteractor;
import com.zalviren.carbon.provider.manager.realm.RealmInteractorImpl;
import com.zalviren.carbon.provider.manager.review.CarbonReviewManager;

import io.reactivex.Completable;
import io.realm.Realm;

/**
 * The signed-in user is kept in the store; the preferences keep which one it is, and the event the
 * user is in.
 */
public class SessionManager {

    private static final String PREFERENCES = "session";
    private static final String KEY_USER_ID = "currentUserId";
    private static final String KEY_EVENT_ID = "currentEventId";

    private final RealmInteractor realmInteractor;

    public SessionManager(RealmInteractor realmInteractor) {
        this.realmInteractor = realmInteractor;
    }

    /** A copy of the signed-in user, or null when signed out. */
    public static User getCurrentUser() {
        final SharedPreferences preferences = preferences();
        if (!preferences.contains(KEY_USER_ID)) {
            return null;
        }
        try (Realm realm = Realm.getDefaultInstance()) {
            return RealmInteractorImpl.getAndCopyFromRealmById(realm, User.class, preferences.getLong(KEY_USER_ID, 0));
        }
    }

    /** The id of the event the user is in, or -1 when none is set. */
    public static long getCurrentEventId() {
        return preferences().getLong(KEY_EVENT_ID, -1);
    }

    public void setCurrentEventId(long eventId) {
        preferences().edit().putLong(KEY_EVENT_ID, eventId).apply();
    }

    /** Stores the user (its token is the session token) and makes it the signed-in user. */
    public void startSession(User user) {
        RealmInteractorImpl.copyToRealmOrUpdateSync(user);
        preferences().edit().putLong(KEY_USER_ID, user.getId()).apply();
    }

    /**
     * Signs out of Firebase, then asks listeners of stored results to let go and clears the stored
     * data of the account and the session keys.
     */
    public static Completable clearSessionTask(FirebaseAuthInteractor firebaseAuthInteractor,
                                               EventBusManager eventBusManager,
                                               CarbonReviewManager reviewManager,
                                               SessionManager sessionManager) {
        return firebaseAuthInteractor.signOut()
                .andThen(Completable.fromAction(() -> {
                    eventBusManager.post(new RemoveChangeListenerEvent());
                    sessionManager.clearSession();
                }));
    }

    private void clearSession() {
        try (Realm realm = Realm.getDefaultInstance()) {
            realm.executeTransaction(Realm::deleteAll);
        }
        preferences().edit().remove(KEY_USER_ID).remove(KEY_EVENT_ID).apply();
    }

    private static SharedPreferences preferences() {
        return CarbonApp.getInstance().getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
    }
}
