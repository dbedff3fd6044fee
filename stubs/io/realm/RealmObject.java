/* Stand-in for Realm (io.realm), whose native core can't load on the JVM: base class of the stored models. */
package io.realm;

public abstract class RealmObject implements RealmModel {
}
