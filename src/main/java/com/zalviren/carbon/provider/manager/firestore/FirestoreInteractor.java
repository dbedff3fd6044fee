/*
 * Declares no fields or methods, so its instances hold no state.
 */
package com.zalviren.carbon.provider.manager.firestore;

public class FirestoreInteractor {
}
