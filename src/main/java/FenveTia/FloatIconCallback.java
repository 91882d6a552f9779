package FenveTia;

public interface FloatIconCallback {
    void ValsaRel(String id, boolean shown, int width, int height, int left, int top);
}
