package bean;

/** Parts shared by several server replies. */
public class SharedBean {

    /** Extra block of the config reply; none of its values is read. */
    public static class ConfigExtra {
    }
}
