/*
 * Result callback with separate success and failure paths, each carrying a message.
 */
package MelsaVel;

public interface zfKlqLs_translate_2 {
    void onSuccess(String msg);

    void onFailure(String msg);
}
