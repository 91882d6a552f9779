/*
 * Reply whose data is a list of records; each record embeds its full entry, text fields, a numeric
 * status and an extra text.
 */
package model;

import java.util.List;

/** Old SDK: the game server's records, each tied to an entry. */
public class RecordResponse extends api.BaseResponse<List<RecordResponse.Record>> {
    public static class Record {
        public int id;
        public EntryResponse.Entry entry;
        public String title;
        public String content;
        public int status;
        public Extra extra;
    }

    public static class Extra {
        public String text;
    }
}
