package renreLio;

public class BrariTo_2 {
    public String id;
    public String url = "";
    public String type;
    public String title;

    public String Aqsb3R5_translate;    //layout mode; one value adds the countdown bar and claim area
    public long countdownSeconds;    //countdown length in seconds
    public int maxShowCount;

    public long intervalSeconds;
    public String imageUrl;
    public String wxcGZVm_translate;
}
