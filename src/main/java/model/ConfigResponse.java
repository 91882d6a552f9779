/*
 * Declares the data model for a configuration payload: ConfigResponse binds BaseResponse to
 * Config, which gathers task groups, string-keyed rank and rule lists, limits, options, texts,
 * free-form maps and a few nested objects. Each field carries a JsonName or annotation.JsonField
 * marker. FeatureFlag is the only type here with its own parsing logic, reading three keys through
 * JsonUtils with the current field values passed as fallbacks.
 */
package model;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import json.JsonName;
import json.JsonUtils;
import net.BaseResponse;

/**
 * 【类 说 明】: OBJ 数据转换 类<br>
 */

public class ConfigResponse extends BaseResponse<ConfigResponse.Config> {


    /**
     * Pairs a Config with a cover string; both stay null until assigned, so readers must
     * null-check them.
     */
    public static class ConfigHolder {
        @JsonName("")
        public Config config = null;
        @JsonName("")
        public String cover = null;
    }


    /**
     * The rules, extraRules and bonusRules fields share one shape, a string key mapped to a list
     * of RuleItem, so code that handles one can handle all three.
     */
    public static class Config {
        @JsonName("")
        public List<TaskGroup> taskGroups = null;

        @JsonName("")
        public Map<String, Object> settings;

        /**
         * Each string key maps to an ordered list of RankItem.
         */
        @JsonName("")
        public Map<String, List<RankItem>> ranks;
        @JsonName("")
        public Map<String, List<RuleItem>> rules;

        @JsonName("")
        public Map<String, List<RuleItem>> extraRules;
        @JsonName("")
        public Map<String, List<RuleItem>> bonusRules;

        @JsonName("")
        public Map<String, Object> features = null;

        /**
         * Two-level string map: the outer key leads to an inner map of key to text.
         */
        @JsonName("")
        public Map<String, Map<String, String>> texts = null;

        @JsonName("")
        public OptionGroup options;

        /**
         * Each key maps to a Limit holding a count and a long duration.
         */
        @JsonName("")
        public Map<String, Limit> limits;

        @JsonName("")
        public Map<String, Object> switches = null;

        @JsonName("")
        public Map<String, Object> params = null;

        @JsonName("")
        public String version;

        @JsonName("")
        public Map<String, Object> extras = null;

        /**
         * Stays null until assigned; a ProgressInfo that is created starts its own progress at
         * 0.0f.
         */
        @JsonName("")
        public ProgressInfo progress;
		@annotation.JsonField("")
		public String note;
		@annotation.JsonField("")
		public Link link;
		@annotation.JsonField("")
		public FeatureFlag feature;
		/**
		 * A primitive long, so it reads 0 when never set, unlike the object fields here, which
		 * read null.
		 */
		@annotation.JsonField("")
		public long timestamp;
		@annotation.JsonField("")
		public Label label;
		/**
		 * Typed from bean.SharedBean and explicitly starts null.
		 */
		@annotation.JsonField("")
		public bean.SharedBean.ConfigExtra configExtra = null;
    }


    public class RuleItem {
        @JsonName("")
        public String code;
        @JsonName("")
        public int amount;
        @JsonName("")
        public int level;
    }


    /**
     * A count (times) with a long duration; GroupListResponse.Group reuses this type, so changes
     * here affect that payload too.
     */
    public class Limit {
        @JsonName("")
        public int times;
        @JsonName("")
        public long duration;
    }


    public class ProgressInfo {
        @JsonName("")
        public float progress = 0.0f;
    }


    public class TaskItem {
        @JsonName("")
        public int amount;
        @JsonName("")
        public String code;
        @JsonName("")
        public int level;
        @JsonName("")
        public String id;

    }

    public class TaskGroup {

        @JsonName("")
        public int rank;
        @JsonName("")
        public int level;

        @JsonName("")
        public List<TaskItem> tasks;

        @JsonName("")
        public String id;
    }

    public class RankItem {

        @JsonName("")
        public int rank;
        @JsonName("")
        public int level;
        @JsonName("")
        public String code;
    }

    public static class OptionGroup {

        @JsonName("")
        public List<Option> primary;
        @JsonName("")
        public List<Option> secondary;
    }

    public static class Option {

        @JsonName("")
        public String value;
        @JsonName("")
        public String name;
    }

	/**
	 * Starts with mode 1 and style 2, so those values stand unless reassigned.
	 */
	public class Link {
		@annotation.JsonField("")
		public String title;
		@annotation.JsonField("")
		public String url;
		@annotation.JsonField("")
		public int mode = 1;
		@annotation.JsonField("")
		public int style = 2;
	}

	public class Label {
		@annotation.JsonField("")
		public String text;
	}

	/**
	 * enabled starts false and the string fields start null; parse keeps these as the fallbacks.
	 */
	public class FeatureFlag {
		@annotation.JsonField("")
		public String description;
		@annotation.JsonField("")
		public boolean enabled = false;
		@annotation.JsonField("")
		public String name;

		// Reads the flag fields from the JSON object, keeping the current values as defaults.
		public void parse(FeatureFlag config, JSONObject json) {
			// A null JSON object skips every read, leaving all three fields as they were.
			if (json != null) {
				try {

					// Reads run in order enabled, name, description; if one throws, the catch
					// below stops the rest, so earlier fields keep their new values and later ones
					// keep their old.
					enabled = JsonUtils.getBoolean(json, codec.StringDecoder.decode(new byte[]{}, ""), enabled);
					name = JsonUtils.getString(json, codec.StringDecoder.decode(new byte[]{}, ""), name);
					description = JsonUtils.getString(json, codec.StringDecoder.decode(new byte[]{}, ""), description);
				} catch (Exception e) {
					// Failures are only printed; parse returns normally and the caller sees no
					// error.
					e.printStackTrace();
				}
			}
		}

	}
}
