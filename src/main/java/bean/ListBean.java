package bean;

/** Parts of the list replies. */
public class ListBean {

    /** An entry of a catalog item; none of its values is read. */
    public static class Entry {
    }
}
