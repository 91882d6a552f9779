/*
 * Singleton holding the latest UserInfo in a public field. setUserInfo assigns the field before
 * posting, so a handler that reads the field gets the new value; null is stored and posted as
 * given.
 */
package store;

import model.UserInfo;

/** The user's data from the new SDK's login reply; each update is posted on the bus as PURCHASES_UPDATED. */
public class UserDataStore {
    private static final UserDataStore INSTANCE = new UserDataStore();

    public UserInfo userInfo;

    public static UserDataStore getInstance() {
        return INSTANCE;
    }

    public void setUserInfo(UserInfo info) {
        userInfo = info;
        YEA3F55_translate.EventBus.getInstance().post(YEA3F55_translate.EventType.PURCHASES_UPDATED, info);
    }
}
