package model;

import java.util.Map;

import org.json.JSONObject;

public class ConfigResponse extends api.BaseResponse<ConfigResponse.Config> {
	public static class Config {
		@annotation.JsonField("")
		public Map<String, Object> extras;
		@annotation.JsonField("")
		public String note;
		@annotation.JsonField("")
		public Link link;
		@annotation.JsonField("")
		public FeatureFlag feature;
		@annotation.JsonField("")
		public long timestamp;
		@annotation.JsonField("")
		public Label label;
		@annotation.JsonField("")
		public bean.SharedBean.ConfigExtra configExtra = null;
	}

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

	public class FeatureFlag {
		@annotation.JsonField("")
		public String description;
		@annotation.JsonField("")
		public boolean enabled = false;
		@annotation.JsonField("")
		public String name;

		// Reads the flag fields from the JSON object, keeping the current values as defaults.
		public void parse(FeatureFlag config, JSONObject json) {
			if (json != null) {
				try {

					enabled = json.JsonUtils.getBoolean(json, codec.StringDecoder.decode(new byte[]{}, ""), enabled);
					name = json.JsonUtils.getString(json, codec.StringDecoder.decode(new byte[]{}, ""), name);
					description = json.JsonUtils.getString(json, codec.StringDecoder.decode(new byte[]{}, ""), description);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}

	}
}
