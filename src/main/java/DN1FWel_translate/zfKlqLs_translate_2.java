package DN1FWel_translate;

/** Subscriber of the old SDK's event bus. */
public interface zfKlqLs_translate_2 {
    void RalreNia(RalreNia_2 event, Object data);
}
