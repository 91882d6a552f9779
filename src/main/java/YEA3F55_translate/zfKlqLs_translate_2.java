package YEA3F55_translate;

/** Subscriber of the new SDK's event bus. */
public interface zfKlqLs_translate_2 {
    void RalreNia(RalreNia_2 event, Object data);
}
