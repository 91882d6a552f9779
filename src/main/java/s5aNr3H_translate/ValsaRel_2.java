package s5aNr3H_translate;

// The game's ad listener: the same callbacks as the MAX managers' listener.
public interface ValsaRel_2 extends com.appsflyer.ad.ValsaRel_2 {
}
