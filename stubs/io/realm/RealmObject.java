/* Stand-in for Realm (io.realm), whose native core can't run here: base class of the stored models. */
package io.realm;

public abstract class RealmObject implements RealmModel {
}
