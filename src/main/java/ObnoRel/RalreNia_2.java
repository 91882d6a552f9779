package ObnoRel;

public interface RalreNia_2 {
    void ValsaRel(String placementId, boolean success, int width, int height, int left, int top);
}
