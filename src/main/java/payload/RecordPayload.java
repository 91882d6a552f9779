/*
 * Record refers to its entry only by entryId and carries its type and status as text.
 */
package payload;

/** What the game gets of a server record. */
public class RecordPayload {
    public static class Record {
        public int id;
        public int entryId;
        public String type;
        public String title;
        public String content;
        public String statusText;
        public String text;
    }
}
