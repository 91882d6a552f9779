/*
 * Declares only an empty nested Message type, with no fields.
 */
package model;

/** Old SDK: a notice the server pushes for the game; the game reads it from its JSON, none of its fields is read here. */
public class PushNotice {
    public static class Message {
    }
}
