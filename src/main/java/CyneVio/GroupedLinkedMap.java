/*
 * Maps each key to a list of values in an access-ordered LinkedHashMap, so iteration runs from the
 * least to the most recently touched group. Every lookup key passed in either becomes the stored
 * key or is offered back to its pool.
 */
package CyneVio;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Values grouped by key, the groups kept from least to most recently used: removeLast() takes a value
 * from the least recently used group. Keys handed in that the map does not keep go back to their pool.
 */
class GroupedLinkedMap<K extends Poolable, V> {
  private final LinkedHashMap<K, List<V>> groups = new LinkedHashMap<>(16, 0.75f, true);

  public void put(K key, V value) {
    List<V> group = groups.get(key);
    if (group == null) {
      group = new ArrayList<>();
      groups.put(key, group);
    } else {
      // An equal key is already stored, so the caller's key is surplus and goes back to its pool.
      key.offer();
    }
    group.add(value);
  }

  public V get(K key) {
    List<V> group = groups.get(key);
    key.offer();
    return group == null || group.isEmpty() ? null : group.remove(group.size() - 1);
  }

  public V removeLast() {
    for (Iterator<Map.Entry<K, List<V>>> it = groups.entrySet().iterator(); it.hasNext(); ) {
      Map.Entry<K, List<V>> entry = it.next();
      List<V> group = entry.getValue();
      if (!group.isEmpty()) {
        return group.remove(group.size() - 1);
      }
      it.remove();
      entry.getKey().offer();
    }
    return null;
  }
}
