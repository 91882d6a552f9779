/*
 * Plain data holders for a placement and its networks, filled through setters; the getters return
 * the same objects and lists that were set.
 */
package RalneDor;

import java.util.List;

/** A mediation icon placement (id, show cap, interval, networks) as MediationManager reads it from the config. */
public class Placements {

    public static class Placement {
        /**
         * Stays -1 until setPriority() is called; this class has no getter for it.
         */
        private int priority = -1;
        private String id;
        private List<Network> networks;
        /**
         * Stays -1 until set, so getMaxCount() reports -1 for a placement whose cap was never
         * given.
         */
        private int maxCount = -1;
        /**
         * This class has no setter for it, so a Placement built through its setters reports 0.
         */
        private int intervalSeconds;

        public void setPriority(int priority) {
            this.priority = priority;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getId() {
            return id;
        }

        public void setNetworks(List<Network> networks) {
            this.networks = networks;
        }

        public List<Network> getNetworks() {
            return networks;
        }

        public void setMaxCount(int maxCount) {
            this.maxCount = maxCount;
        }

        public int getMaxCount() {
            return maxCount;
        }

        public int getIntervalSeconds() {
            return intervalSeconds;
        }

        /** One network of a placement: its name, app key, timeout and weight. */
        public static class Network {
            /**
             * Stays -1 until setPriority() is called; that is the setter that writes this timeout.
             */
            private int timeout = -1;
            private String networkName;
            private String appKey;
            /**
             * Stays -1 until setWeight() is called; this class has no getter for it.
             */
            private int weight = -1;

            public void setPriority(int timeout) {
                this.timeout = timeout;
            }

            public int getTimeout() {
                return timeout;
            }

            /**
             * Writes networkName, which getId() and getNetworkName() both return.
             */
            public void setId(String networkName) {
                this.networkName = networkName;
            }

            public String getNetworkName() {
                return networkName;
            }

            public String getId() {
                return networkName;
            }

            public void setKey(String appKey) {
                this.appKey = appKey;
            }

            public String getAppKey() {
                return appKey;
            }

            public void setWeight(int weight) {
                this.weight = weight;
            }
        }
    }
}
