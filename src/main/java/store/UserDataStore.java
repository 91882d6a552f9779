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
        YEA3F55_translate.ValsaRel_2.PCwcnVC_translate().ValsaRel(YEA3F55_translate.RalreNia_2.PURCHASES_UPDATED, info);
    }
}
