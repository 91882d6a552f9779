/*
 * Models a material payload. Material gathers display fields such as text, color, alpha, size,
 * position, layer, order and priority, together with a Background, a Resource and nested
 * InventoryResponse.Inventory and ConfigResponse.Config objects, so one response can carry display
 * data, file details and related inventory and config data.
 */
package model;

import java.util.Map;

import json.JsonName;
import net.BaseResponse;

/**
 * 【类 说 明】: OBJ 数据转换 类<br>
 */

public class MaterialResponse extends BaseResponse<MaterialResponse.Material> {


    /**
     * The int offsets default to 0 and the strings to null when unset.
     */
    public static class Background {
        @JsonName("")
        public String cover;
        @JsonName("")
        public String align;
        @JsonName("")
        public int offsetY;
        @JsonName("")
        public int offsetX;

    }

    /**
     * Holds an md5 string next to url and path; the three booleans default to false.
     */
    public static class Resource {

        @JsonName("")
        public String md5;
        @JsonName("")
        public String url;

        @JsonName("")
        public String label;
        @JsonName("")
        public String resId;
        @JsonName("")
        public String path;

        @JsonName("")
        public boolean cached;
        @JsonName("")
        public boolean compressed;
        @JsonName("")
        public boolean required;
    }


    public static class Material {
        @JsonName("")
        public Background background;
        /**
         * inventory and extraInfo start null explicitly; the other object fields here also default
         * to null.
         */
        @JsonName("")
        public InventoryResponse.Inventory inventory = null;
        @JsonName("")
        public String extraInfo = null;

        @JsonName("")
        public String childId;
        @JsonName("")
        public String tag;

        @JsonName("")
        public String text;

        @JsonName("")
        public float alpha;
        @JsonName("")
        public String layout;
        @JsonName("")
        public String fileUrl;
        @JsonName("")
        public String fileName;
        /**
         * data, tags and fillMode are typed Object, so callers must check the runtime type before
         * casting.
         */
        @JsonName("")
        public Object data;
        @JsonName("")
        public Resource resource;

        @JsonName("")
        public String link;
        @JsonName("")
        public String title;
        @JsonName("")
        public String color;
        @JsonName("")
        public Object tags;
        @JsonName("")
        public int layer;
        @JsonName("")
        public Object fillMode;
        @JsonName("")
        public String source;

        /**
         * Size and position are ints that default to 0 when unset.
         */
        @JsonName("")
        public int width;
        @JsonName("")
        public int height;
        @JsonName("")
        public int left;
        @JsonName("")
        public int top;
        /**
         * Open-ended map for extra key-value pairs not covered by named fields.
         */
        @JsonName("")
        public Map<String, Object> ext;

        @JsonName("")
        public boolean enabled;
        @JsonName("")
        public int order;
        @JsonName("")
        public int priority;

        /**
         * Embeds a whole ConfigResponse.Config, so changes to that type reshape this payload too.
         */
        @JsonName("")
        public ConfigResponse.Config config;
    }


}
