package com.zalviren.carbon.provider.manager.firebase.storage;

/**
 * Provided app-wide by AppModule; no flow calls a member of it yet.
 */
public class FirebaseStorageInteractor {
}
