/*
 * Response type parameterized on a Data payload class without fields.
 */
package model;

public class BlankResponse extends api.BaseResponse<BlankResponse.Data> {
	public class Data {
	}
}
