/*
 * Models an inventory payload and merges a refreshed copy into an existing one. InventoryData
 * wraps an Inventory, and Inventory.update copies fields from a newer Inventory, treating sentinel
 * values as "not supplied" and taking the overseas flag from the raw JSON when given.
 * InventoryItem checks its expiry against the server time from TimeManager and compares by id
 * alone.
 */
package model;

import android.text.TextUtils;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import crypto.StringCipher;
import json.JsonName;
import net.BaseResponse;
import manager.TimeManager;

/**
 * 【类 说 明】: 数据转换 类<br>
 */
public class InventoryResponse extends BaseResponse<InventoryResponse.InventoryData> {


    public class Inventory {
        @JsonName("")
        public String desc;
        @JsonName("")
        public List<InventoryItem> items;
        /**
         * update treats 0 as "no new value", so a newObj balance of 0 leaves this balance
         * unchanged.
         */
        @JsonName("")
        public float balance = 0.0f;
        /**
         * Any negative value means "not supplied"; update copies only values of 0 or more.
         */
        @JsonName("")
        public float afterBalance = -1.0f;
        /**
         * Integer.MIN_VALUE marks preConsume as unset; update copies any other value.
         */
        @JsonName("")
        public int preConsume = Integer.MIN_VALUE;

        @JsonName("")
        public boolean overseas;

        /**
         * item info update to fetching
         *
         * @param newObj
         * @param jsonObject
         */
        public void update(Inventory newObj, JSONObject jsonObject) {
            // A non-null list replaces the current reference as a whole; a null list keeps the old
            // items.
            List<InventoryItem> target = newObj.items;
            if (target != null) {
                items = target;
            }
            int preComsume = newObj.preConsume;
            if (preComsume != Integer.MIN_VALUE) {
                preConsume = preComsume;
            }
            float curBalance = newObj.balance;
            // Example: newObj.balance 12.5 replaces the current balance, while 0 keeps it.
            if (curBalance != 0) {
                balance = curBalance;
            }

            // With JSON present, overseas follows the key read there; if getBoolean throws
            // JSONException because the key is absent or not a boolean, overseas stays unchanged.
            if (jsonObject != null) {
                try {
                    boolean overSea = jsonObject.getBoolean(StringCipher.decrypt(new byte[]{}, ""));
                    if (overSea != overseas) {
                        overseas = overSea;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else {
                // Without JSON the flag can only go from false to true; once overseas is true,
                // newObj cannot clear it.
                if (!overseas) {
                    boolean overSea = newObj.overseas;
                    if (overSea != overseas) {
                        overseas = overSea;
                    }
                }
            }

            float curAfterBalance = newObj.afterBalance;
            // Example: newObj.afterBalance 0 is copied because it is at least 0, while -1 keeps
            // the current value.
            if (curAfterBalance >= 0) {
                afterBalance = curAfterBalance;
            }


        }
    }

    public class InventoryItem {
        @JsonName("")
        public String id;
        @JsonName("")
        public String name;
        @JsonName("")
        // 过期时间（秒），为 0 时永久有效
        public int expireTime;
        @JsonName("")
        public String desc;
        @JsonName("")
        public int count;

        public boolean isValid() {
            if (expireTime == 0) {
                return true;
            } else {
                // Seconds are turned into milliseconds with 1000L, which makes the product a long
                // so large second counts do not overflow int; e.g. expireTime 100 gives 100000 ms,
                // valid while server time is below that.
                return expireTime * 1000L > TimeManager.getInstance().getServerTimeMillis();
            }
        }

        @Override
        public boolean equals(Object o) {
            // Requires an exact class match, so a subclass instance is never equal.
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;

            InventoryItem item = (InventoryItem) o;

            // Only id decides equality; TextUtils.equals treats two null ids as equal.
            return TextUtils.equals(item.id, this.id);
        }

        @Override
        public int hashCode() {
            // Agrees with equals: the same id gives the same hash, and a null id gives 0.
            return id != null ? id.hashCode() : 0;
        }


    }

    public class InventoryData {
        @JsonName("")
        public Inventory inventory;
    }
}
