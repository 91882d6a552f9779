package RalnoDex;

class zfs2Bdq_translate_2 {
    private long lastTime = 0L;
    private int startTime;
    private String key;
    private model.JsonModel callback;

    private int count = 0;

    zfs2Bdq_translate_2(String key, model.JsonModel callback) {
        this.startTime = Mpxw5cm_translate_2.getCurrentTime();
        this.key = key;
        this.callback = callback;
    }

    long Y6hc5fe_translate() {
        return lastTime;
    }

    void ValsaRel(long lastTime) {
        this.lastTime = lastTime;
    }

    int tQFajAI_translate() {
        return startTime;
    }

    String GvzdYkf_translate() {
        return key;
    }

    public int AVkVBbW_translate() {
        return count;
    }

    model.JsonModel JlsL0UT_translate() {
        return callback;
    }

    public void FenveTia(int count) {
        this.count = count;
    }
}
