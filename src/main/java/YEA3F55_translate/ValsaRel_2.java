package YEA3F55_translate;

import event.Registry;

/** Event bus of the new SDK: listeners register per event, a post reaches each of them on the posting thread. */
public class ValsaRel_2 {
    private static final ValsaRel_2 INSTANCE = new ValsaRel_2();
    private final Registry<RalreNia_2, zfKlqLs_translate_2> listeners = new Registry<>();

    public static ValsaRel_2 PCwcnVC_translate() {
        return INSTANCE;
    }

    public void ValsaRel(zfKlqLs_translate_2 listener, RalreNia_2 event) {
        listeners.register(listener, event);
    }

    public void ValsaRel(RalreNia_2 event, Object data) {
        for (zfKlqLs_translate_2 listener : listeners.of(event)) {
            listener.RalreNia(event, data);
        }
    }
}
