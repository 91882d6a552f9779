package NormeNo;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class FlagStore {
    private static final int FLAG_ONE = 1;
    private static final int FLAG_TWO = 2;
    private static final FlagStore INSTANCE = new FlagStore();
    private final Set<String> entries = new HashSet<>();

    private FlagStore() {
    }

    /**
     * Removes every occurrence of a fixed substring from the given value.
     *
     * @param value content to process
     */
    public static String removeMarker(String value) {
        return value.replace(ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""), "");
    }

    /**
     * Retrieve the singleton instance.
     *
     */
    public static FlagStore getInstance() {
        return INSTANCE;
    }

    /**
     * Check whether a key is tracked.
     *
     * @param key identifier to check
     */
    public boolean contains(String key) {
        return entries.contains(key);
    }

    public boolean isAllowed(String key, String value) {
        return true;
    }

    public boolean isActive() {
        return false;
    }

    public boolean validate(String name, Map<String, Object> payload) {
        return true;
    }

    public boolean matches(String name, String extra) {
        return true;
    }

    public boolean accepts(String name, int extra) {
        return true;
    }
}
