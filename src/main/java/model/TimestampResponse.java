/*
 * Response type whose Data payload carries one long timestamp field.
 */
package model;

public class TimestampResponse extends api.BaseResponse<TimestampResponse.Data> {
	public class Data {
		@annotation.JsonField("")
		public long timestamp;
	}
}
