/*
 * Generic over T, so one class wraps every old-SDK reply; its fields are marked with JsonField.
 */
package api;

/** Server reply of the old SDK: a code (0 is success), a message and the data of type T. */
public class BaseResponse<T> {
    @annotation.JsonField("")
    public long code;
    @annotation.JsonField("")
    public String message;
    @annotation.JsonField("")
    public T data;
}
