/*
 * Stored user profile whose public getters and setters all go through the realmGet$/realmSet$ pair
 * of each field, so a Realm proxy subclass can supply database access while a plain or copied
 * instance just uses the fields below. Identity rests on the id alone, because equals and hashCode
 * ignore every other field. Attendee and Connection rows point back here through two backlink
 * result sets, and this class only reads them.
 */
package com.zalviren.carbon.model.entity;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.RealmResults;
import io.realm.annotations.LinkingObjects;
import io.realm.annotations.PrimaryKey;
import io.realm.com_zalviren_carbon_model_entity_UserRealmProxyInterface;

/**
 * token is the signed-in user's session token. Accessors go through realmGet$/realmSet$, as Realm
 * would make them; users with the same id are equal, as callers compare copies.
 */
public class User extends RealmObject implements com_zalviren_carbon_model_entity_UserRealmProxyInterface {

    /**
     * Primary key: SessionManager.startSession stores the user with copyToRealmOrUpdate, which
     * replaces any stored user that has the same id.
     */
    @PrimaryKey
    private long id;
    private String bio;
    private String info;
    private String firstName;
    private String lastName;
    private String pictureUrl;
    private String email;
    private String placeId;
    private String placeAddress;
    private RealmList<Account> accounts;
    /** Backlinks, left out of JSON. */
    @LinkingObjects("user")
    private transient RealmResults<Attendee> realmAttendeeList;
    /**
     * Like the attendee backlink above, Realm fills this from Connection.user; no realmSet$ exists
     * for either backlink.
     */
    @LinkingObjects("user")
    private transient RealmResults<Connection> realmConnectionList;
    private String uid;
    private boolean isGhost;
    private String token;

    public long getId() {
        return realmGet$id();
    }

    /**
     * Changing the id changes equals and hashCode, so don't change it while the user sits in a
     * HashSet or serves as a HashMap key, or lookups will miss it.
     */
    public void setId(long id) {
        realmSet$id(id);
    }

    public String getInfo() {
        return realmGet$info();
    }

    public void setInfo(String info) {
        realmSet$info(info);
    }

    public String getFirstName() {
        return realmGet$firstName();
    }

    public void setFirstName(String firstName) {
        realmSet$firstName(firstName);
    }

    public String getLastName() {
        return realmGet$lastName();
    }

    public void setLastName(String lastName) {
        realmSet$lastName(lastName);
    }

    public String getBio() {
        return realmGet$bio();
    }

    public String getEmail() {
        return realmGet$email();
    }

    public String getPictureUrl() {
        return realmGet$pictureUrl();
    }

    public String getPlaceAddress() {
        return realmGet$placeAddress();
    }

    public void setBio(String bio) {
        realmSet$bio(bio);
    }

    public void setEmail(String email) {
        realmSet$email(email);
    }

    public void setPictureUrl(String pictureUrl) {
        realmSet$pictureUrl(pictureUrl);
    }

    public String getPlaceId() {
        return realmGet$placeId();
    }

    public void setPlaceId(String placeId) {
        realmSet$placeId(placeId);
    }

    public void setPlaceAddress(String placeAddress) {
        realmSet$placeAddress(placeAddress);
    }

    public String getToken() {
        return realmGet$token();
    }

    public boolean isGhost() {
        return realmGet$isGhost();
    }

    @Override
    public boolean equals(Object o) {
        // Compares ids only, so two copies of the same stored user are equal even if their names
        // or bios differ. A null argument fails instanceof and yields false.
        return o instanceof User && ((User) o).getId() == getId();
    }

    @Override
    public int hashCode() {
        // Agrees with equals by hashing the id alone; for example id 42 gives Long.hashCode(42) =
        // 42 for every copy of that user.
        return Long.hashCode(getId());
    }

    /**
     * Each realmGet$ returns its field as it stands, including null or 0 when unset. An empty new
     * User(), such as UserInfoBuilder.getUser returns, gives id 0 and null names, so callers must
     * handle null.
     */
    @Override
    public long realmGet$id() {
        return id;
    }

    @Override
    public String realmGet$bio() {
        return bio;
    }

    @Override
    public String realmGet$info() {
        return info;
    }

    @Override
    public String realmGet$firstName() {
        return firstName;
    }

    @Override
    public String realmGet$lastName() {
        return lastName;
    }

    @Override
    public String realmGet$pictureUrl() {
        return pictureUrl;
    }

    @Override
    public String realmGet$email() {
        return email;
    }

    @Override
    public String realmGet$placeId() {
        return placeId;
    }

    @Override
    public String realmGet$placeAddress() {
        return placeAddress;
    }

    @Override
    public RealmList<Account> realmGet$accounts() {
        return accounts;
    }

    @Override
    public RealmResults<Attendee> realmGet$realmAttendeeList() {
        return realmAttendeeList;
    }

    @Override
    public RealmResults<Connection> realmGet$realmConnectionList() {
        return realmConnectionList;
    }

    @Override
    public String realmGet$uid() {
        return uid;
    }

    @Override
    public boolean realmGet$isGhost() {
        return isGhost;
    }

    @Override
    public String realmGet$token() {
        return token;
    }

    /**
     * Each realmSet$ stores the value as given, with no null check or trimming, so passing null
     * clears that field.
     */
    @Override
    public void realmSet$id(long value) {
        id = value;
    }

    @Override
    public void realmSet$bio(String value) {
        bio = value;
    }

    @Override
    public void realmSet$info(String value) {
        info = value;
    }

    @Override
    public void realmSet$firstName(String value) {
        firstName = value;
    }

    @Override
    public void realmSet$lastName(String value) {
        lastName = value;
    }

    @Override
    public void realmSet$pictureUrl(String value) {
        pictureUrl = value;
    }

    @Override
    public void realmSet$email(String value) {
        email = value;
    }

    @Override
    public void realmSet$placeId(String value) {
        placeId = value;
    }

    @Override
    public void realmSet$placeAddress(String value) {
        placeAddress = value;
    }

    /**
     * Replaces the whole list reference rather than merging entries into the existing list.
     */
    @Override
    public void realmSet$accounts(RealmList<Account> value) {
        accounts = value;
    }

    @Override
    public void realmSet$uid(String value) {
        uid = value;
    }

    @Override
    public void realmSet$isGhost(boolean value) {
        isGhost = value;
    }

    @Override
    public void realmSet$token(String value) {
        token = value;
    }
}
