/*
 * Purchases held for the user, each with ids and an expiry in seconds; UserDataStore posts this
 * object on every update.
 */
package model;

import java.util.List;

/** The user's data in the login reply (new SDK): the purchases the server holds. */
public class UserInfo {
    public List<Purchase> purchases;

    public static class Purchase {
        public String id;
        public String orderId;
        public long expireSeconds;
    }
}
