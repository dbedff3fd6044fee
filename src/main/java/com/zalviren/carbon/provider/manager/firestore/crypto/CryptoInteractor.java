package com.zalviren.carbon.provider.manager.firestore.crypto;

/**
 * Provided app-wide by AppModule; no flow calls a member of it yet.
 */
public class CryptoInteractor {
}
