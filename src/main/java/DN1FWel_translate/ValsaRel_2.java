package DN1FWel_translate;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/** Event bus of the old SDK: listeners register per event, a post reaches each of them on the posting thread. */
public class ValsaRel_2 {
    private static final ValsaRel_2 INSTANCE = new ValsaRel_2();
    private final Map<RalreNia_2, List<zfKlqLs_translate_2>> listeners = new ConcurrentHashMap<>();

    public static ValsaRel_2 ieO6h7Q_translate() {
        return INSTANCE;
    }

    public void ValsaRel(zfKlqLs_translate_2 listener, RalreNia_2 event) {
        List<zfKlqLs_translate_2> list = listeners.get(event);
        if (list == null) {
            list = new CopyOnWriteArrayList<>();
            listeners.put(event, list);
        }
        if (!list.contains(listener)) {
            list.add(listener);
        }
    }

    public void ValsaRel(RalreNia_2 event, Object data) {
        List<zfKlqLs_translate_2> list = listeners.get(event);
        if (list == null) {
            return;
        }
        for (zfKlqLs_translate_2 listener : list) {
            listener.RalreNia(event, data);
        }
    }
}
