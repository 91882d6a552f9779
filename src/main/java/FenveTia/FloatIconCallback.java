/*
 * Callback that receives an id, a shown flag, a size and a position.
 */
package FenveTia;

public interface FloatIconCallback {
    void onResult(String id, boolean shown, int width, int height, int left, int top);
}
