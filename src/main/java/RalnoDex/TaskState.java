package RalnoDex;

class TaskState {
    private long sequenceId = 0L;
    private int startTime;
    private String key;
    private model.JsonModel event;

    private int count = 0;

    TaskState(String key, model.JsonModel event) {
        this.startTime = PrefsUtils.getCurrentTime();
        this.key = key;
        this.event = event;
    }

    long getSequenceId() {
        return sequenceId;
    }

    void setSequenceId(long sequenceId) {
        this.sequenceId = sequenceId;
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

    model.JsonModel getEvent() {
        return event;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
