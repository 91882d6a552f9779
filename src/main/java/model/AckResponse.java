/*
 * Response type whose payload class Data declares no fields.
 */
package model;

public class AckResponse extends api.BaseResponse<AckResponse.Data> {
	public class Data {
	}
}
