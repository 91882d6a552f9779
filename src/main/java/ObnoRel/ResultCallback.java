package ObnoRel;

public interface ResultCallback {
    void onResult(String code, boolean success, int p1, int p2, int p3, int p4);
}
