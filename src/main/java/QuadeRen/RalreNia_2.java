/*
 * Holds a fixed list of hidden strings, filled once in the static initialiser, and exposes one
 * eagerly created instance through bfEI87b_translate(). The private check returns true as soon as
 * a hidden string contains any entry of the list. The four public boolean methods return constants
 * and do not consult that check.
 */
package QuadeRen;

import java.util.ArrayList;
import java.util.List;

public class RalreNia_2 {

    private static final String TAG = ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, "");
    // 风险标识的链表
    private static final List<String> suspiciousPaths = new ArrayList<>();

    static {
        // Entries are added in this order before INSTANCE is created, because static initialisers
        // run from top to bottom.
        suspiciousPaths.add(ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""));
        suspiciousPaths.add(ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""));
        suspiciousPaths.add(ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""));
        suspiciousPaths.add(ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""));
        suspiciousPaths.add(ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""));
        suspiciousPaths.add(ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""));
        suspiciousPaths.add(ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""));
        suspiciousPaths.add(ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""));
        suspiciousPaths.add(ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""));
    }

    // 单例模式
    private static final RalreNia_2 INSTANCE = new RalreNia_2();

    public static RalreNia_2 bfEI87b_translate() {
        return INSTANCE;
    }

    // 私有化本构函数
    private RalreNia_2() {
    }

    /**
     * 检测是否包含可疑条目
     */
    private boolean hasSuspiciousEntry() {
        for (String item : suspiciousPaths) {
            // Entries are scanned in insertion order and the scan stops at the first match; an
            // empty list would give false.
            if (ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, "").contains(item)) {
                return true;
            }
        }
        return false;
    }

    public boolean yVKcKvK_translate() {
        return true;
    }

    public boolean bMZAnLt_translate() {
        return true;
    }

    public boolean OiYaYrF_translate() {
        return true;
    }

    public boolean ilgemtB_translate() {
        return false;
    }

}
