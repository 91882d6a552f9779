/*
 * Response whose payload is a list of Record objects, each pointing to a catalog Item and a Label.
 */
package model;

import java.util.List;

public class RecordListResponse extends api.BaseResponse<List<RecordListResponse.Record>> {
	public class Label {
		@annotation.JsonField("")
		public String text;
	}

	public class Record {
		@annotation.JsonField("")
		public int id;
		@annotation.JsonField("")
		public float amount;
		/**
		 * Record reuses CatalogResponse.Item rather than a type of its own.
		 */
		@annotation.JsonField("")
		public CatalogResponse.Item item;
		@annotation.JsonField("")
		public Label label;
		@annotation.JsonField("")
		public int status;
		@annotation.JsonField("")
		public String remark;
	}

	// Decoded once when the class is loaded.
	public static final String PRIMARY_TAG = codec.StringDecoder.decode(new byte[]{}, "");
	/**
	 * Computed the same way as PRIMARY_TAG, after it in declaration order.
	 */
	public static final String SECONDARY_TAG = codec.StringDecoder.decode(new byte[]{}, "");
}
