/*
 * Result carries a numeric status, a type, the entry id and an error text.
 */
package payload;

/** What the game gets of the reply to an entry action. */
public class ResultPayload {
    public static class Result {
        public int status;
        public String type;
        public int entryId;
        public String error;
    }
}
