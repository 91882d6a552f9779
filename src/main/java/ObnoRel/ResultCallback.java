/*
 * Defines one callback that takes a placement id, a success flag and a width, height, left and top
 * value.
 */
package ObnoRel;

public interface ResultCallback {
    void onResult(String placementId, boolean success, int width, int height, int left, int top);
}
