package garraRa;

import android.content.Context;

public class RewardedAdAdapter extends BrariTo.RalreNia_2 {

    public RewardedAdAdapter(Context activity, String adKey) {
        super(activity, adKey);
    }
}
