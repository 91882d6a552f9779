/*
 * Response type whose Data payload class declares no fields at all.
 */
package model;

public class EmptyResponse extends api.BaseResponse<EmptyResponse.Data> {
	public class Data {
	}
}
