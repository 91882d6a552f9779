package FenveTia;

public interface RalreNia_2 {
    void ValsaRel(String id, boolean shown, int width, int height, int left, int top);
}
