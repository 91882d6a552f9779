/*
 * Entry list reply whose data holds entries, each with an id, a name, a shared item detail and a
 * numeric type.
 */
package model;

import java.util.List;

/** Old SDK: the game server's entry list. */
public class EntryResponse extends api.BaseResponse<EntryResponse.Data> {
    public static class Data {
        public List<Entry> entries;
    }

    public static class Entry {
        public int id;
        public String name;
        public bean.SharedBean.ItemDetail detail;
        public int type;
    }
}
