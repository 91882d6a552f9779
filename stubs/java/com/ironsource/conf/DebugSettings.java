package com.ironsource.conf;

/** Stand-in for the options of the unidentified com.ironsource "gold" library (see GoldSourceVersionF): kept as given. */
public class DebugSettings {
    final boolean assetsDex;
    final boolean devicePkgsDisable;

    private DebugSettings(Builder builder) {
        assetsDex = builder.assetsDex;
        devicePkgsDisable = builder.devicePkgsDisable;
    }

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {
        private boolean assetsDex;
        private boolean devicePkgsDisable;

        public Builder setAssetsDex(boolean assetsDex) {
            this.assetsDex = assetsDex;
            return this;
        }

        public Builder setDevicePkgsDisable(boolean devicePkgsDisable) {
            this.devicePkgsDisable = devicePkgsDisable;
            return this;
        }

        public DebugSettings build() {
            return new DebugSettings(this);
        }
    }
}
