/*
 * Response type with an empty Data payload class, holding no fields.
 */
package model;

public class VoidResponse extends api.BaseResponse<VoidResponse.Data> {
	public class Data {
	}
}
