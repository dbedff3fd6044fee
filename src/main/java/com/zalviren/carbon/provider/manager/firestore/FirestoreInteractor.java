package com.zalviren.carbon.provider.manager.firestore;

/**
 * Provided app-wide by AppModule; no flow calls a member of it yet.
 */
public class FirestoreInteractor {
}
