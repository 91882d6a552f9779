package bean;

/** Parts shared by several server replies. */
public class SharedBean {

    /** Extra block of the config reply; none of its values is read. */
    public static class ConfigExtra {
    }

    /** Detail block of a catalog item, handed to the game as it comes; none of its values is read. */
    public static class ItemDetail {
    }
}
