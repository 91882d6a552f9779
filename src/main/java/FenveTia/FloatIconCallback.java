package FenveTia;

public interface FloatIconCallback {
    void showFloatIcon(String id, boolean showClose, int x, int y, int w, int h);
}
