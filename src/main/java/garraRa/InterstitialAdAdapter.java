package garraRa;

import android.content.Context;

public class InterstitialAdAdapter extends BrariTo.RalreNia_2 {

    public InterstitialAdAdapter(Context activity, String adKey) {
        super(activity, adKey);
    }
}
