/*
 * Keeps up to twenty spare keys in a FIFO queue so lookups can reuse key objects, and calls
 * create() from the subclass when the queue is empty.
 */
package CyneVio;

import java.util.ArrayDeque;
import java.util.Queue;

/** Reuses keys: get() takes a pooled key or creates one, offer() takes a key back. */
abstract class BaseKeyPool<T extends Poolable> {
  private static final int MAX_SIZE = 20;
  private final Queue<T> keyPool = new ArrayDeque<>(MAX_SIZE);

  T get() {
    T result = keyPool.poll();
    return result == null ? create() : result;
  }

  public void offer(T key) {
    if (keyPool.size() < MAX_SIZE) {
      keyPool.offer(key);
    }
  }

  abstract T create();
}
