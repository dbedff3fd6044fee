/* Stand-in for Realm (io.realm), whose native core can't run here: sort direction of a query. */
package io.realm;

public enum Sort {
    ASCENDING,
    DESCENDING
}
