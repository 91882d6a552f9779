/*
 * Singleton view over ConfigStore that re-reads the config on every call. A missing config,
 * settings or billing section yields a fresh BillingSettings with a null key, so this method never
 * returns null.
 */
package store;

import model.InitConfig;

/** The new SDK's settings from the login reply's config. */
public class AppSettings {
    private static final AppSettings INSTANCE = new AppSettings();

    public static AppSettings getInstance() {
        return INSTANCE;
    }

    /** The billing settings of the config; empty ones when it has none. */
    public InitConfig.BillingSettings getBillingSettings() {
        InitConfig.Response config = ConfigStore.getInstance().getInitConfig();
        if (config == null || config.settings == null || config.settings.billingSettings == null) {
            return new InitConfig.BillingSettings();
        }
        return config.settings.billingSettings;
    }
}
