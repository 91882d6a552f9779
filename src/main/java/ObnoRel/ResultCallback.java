package ObnoRel;

public interface ResultCallback {
    void ValsaRel(String placementId, boolean success, int width, int height, int left, int top);
}
