package FenveTia;

public interface RalreNia_2 {
    void ValsaRel(String id, boolean shown, int w, int h, int left, int top);
}
