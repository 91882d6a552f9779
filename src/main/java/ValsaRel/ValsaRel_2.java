package ValsaRel;

/** Hidden-string accessor: hands the bytes back as text, unchanged (no decoding). */
public final class ValsaRel_2 {
    private ValsaRel_2() {
    }

    public static String RalreNia(byte[] bytes, String key) {
        return new String(bytes);
    }
}
