/*
 * Declares getter and setter pairs named realmGet$ and realmSet$ for each stored field of a user
 * record, so that Realm can read and write every field through one interface instead of through
 * direct field access.
 */
package io.realm;

import com.zalviren.carbon.model.entity.Account;
import com.zalviren.carbon.model.entity.Attendee;
import com.zalviren.carbon.model.entity.Connection;

public interface com_zalviren_carbon_model_entity_UserRealmProxyInterface {
    public long realmGet$id();
    public String realmGet$bio();
    public String realmGet$info();
    public String realmGet$firstName();
    public String realmGet$lastName();
    public String realmGet$pictureUrl();
    public String realmGet$email();
    public String realmGet$placeId();
    public String realmGet$placeAddress();
    /**
     * Accounts is a RealmList, Realm's managed list type, and can be replaced as a whole through
     * realmSet$accounts.
     */
    public RealmList<Account> realmGet$accounts();
    /**
     * Both lists here are RealmResults, Realm's live query results; these two are the only fields
     * with no setter.
     */
    public RealmResults<Attendee> realmGet$realmAttendeeList();
    public RealmResults<Connection> realmGet$realmConnectionList();
    public String realmGet$uid();
    public boolean realmGet$isGhost();
    public String realmGet$token();
    /**
     * The setters follow the getters' order, skipping the two RealmResults fields.
     */
    public void realmSet$id(long value);
    public void realmSet$bio(String value);
    public void realmSet$info(String value);
    public void realmSet$firstName(String value);
    public void realmSet$lastName(String value);
    public void realmSet$pictureUrl(String value);
    public void realmSet$email(String value);
    public void realmSet$placeId(String value);
    public void realmSet$placeAddress(String value);
    public void realmSet$accounts(RealmList<Account> value);
    public void realmSet$uid(String value);
    public void realmSet$isGhost(boolean value);
    public void realmSet$token(String value);
}
