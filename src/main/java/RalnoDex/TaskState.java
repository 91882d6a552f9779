package RalnoDex;

class TaskState {
    private long lastTime = 0L;
    private int startTime;
    private String key;
    private ObRb0aD_translate.galleFen_2 callback;

    private int count = 0;

    TaskState(String key, ObRb0aD_translate.galleFen_2 callback) {
        this.startTime = Mpxw5cm_translate_2.getCurrentTime();
        this.key = key;
        this.callback = callback;
    }

    long getLastTime() {
        return lastTime;
    }

    void setLastTime(long lastTime) {
        this.lastTime = lastTime;
    }

    int getStartTime() {
        return startTime;
    }

    String getKey() {
        return key;
    }

    public int getCount() {
        return count;
    }

    ObRb0aD_translate.galleFen_2 getCallback() {
        return callback;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
