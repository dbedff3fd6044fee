/* Stand-in for Firebase Authentication, which needs Google services and a Firebase project: one shared instance, signed out. */
package com.google.firebase.auth;

public class FirebaseAuth {

    private static final FirebaseAuth INSTANCE = new FirebaseAuth();

    private FirebaseAuth() {
    }

    public static FirebaseAuth getInstance() {
        return INSTANCE;
    }

    /** Nothing signs in to Firebase here (the app's session is the stored user), so there is nothing to drop. */
    public void signOut() {
    }
}
