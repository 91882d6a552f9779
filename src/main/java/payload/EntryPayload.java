/*
 * Item keeps an entry's id, name and shared detail, without its numeric type.
 */
package payload;

/** What the game gets of the server's entry list. */
public class EntryPayload {
    public static class Item {
        public int id;
        public String name;
        public bean.SharedBean.ItemDetail detail;
    }
}
