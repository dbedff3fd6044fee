/* Stand-in for Realm (io.realm), whose native core can't run here: a to-many link is a plain list. */
package io.realm;

import java.util.ArrayList;

public class RealmList<E> extends ArrayList<E> {
}
