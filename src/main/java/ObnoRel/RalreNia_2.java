package ObnoRel;

public interface RalreNia_2 {
    void ValsaRel(String code, boolean success, int p1, int p2, int p3, int p4);
}
