package QuadeRen;

import java.util.ArrayList;
import java.util.List;

public class EnvironmentChecker {

    private static final String TAG = ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, "");
    // 风险标识的链表
    private static final List<String> suspiciousPaths = new ArrayList<>();

    static {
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
    private static final EnvironmentChecker INSTANCE = new EnvironmentChecker();

    public static EnvironmentChecker getInstance() {
        return INSTANCE;
    }

    // 私有化本构函数
    private EnvironmentChecker() {
    }

    /**
     * 检测是否包含可疑条目
     */
    private boolean hasSuspiciousEntry() {
        for (String item : suspiciousPaths) {
            if (ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, "").contains(item)) {
                return true;
            }
        }
        return false;
    }

    public boolean passesFirstCheck() {
        return true;
    }

    public boolean passesSecondCheck() {
        return true;
    }

    public boolean passesThirdCheck() {
        return true;
    }

    public boolean isFlagged() {
        return false;
    }

}
