/*
 * Generic reply holder; the JSON name of the data field comes from its annotation.
 */
package net;

/** Server reply whose data is of type T. */
public class BaseResponse<T> {
    @json.JsonName("")
    public T data;
}
