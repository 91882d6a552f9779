/*
 * Implemented by pooled keys; GroupedLinkedMap calls offer() on each key it discards.
 */
package CyneVio;

/** An object that can hand itself back to the pool it came from. */
interface Poolable {
  void offer();
}
