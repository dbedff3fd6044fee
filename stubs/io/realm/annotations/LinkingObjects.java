/* Stand-in for Realm (io.realm), whose native core can't run here: a backlink, the stored objects whose named field points here. */
package io.realm.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface LinkingObjects {

    /** Name of the field, in the element class of the annotated RealmResults, that links to this object. */
    String value();
}
