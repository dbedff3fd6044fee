/* Stand-in for Realm (io.realm), whose native core can't run here: marker of the classes the in-memory store keeps. */
package io.realm;

public interface RealmModel {
}
