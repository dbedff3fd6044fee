/*
 * Declares no members; the splash presenter factory still asks Dagger for an instance.
 */
package com.zalviren.carbon.provider.manager.firestore.crypto;

public class CryptoInteractor {
}
