package garraRa;

import android.content.Context;

public class IconAdProviderA extends BrariTo.RalreNia_2 {

    public IconAdProviderA(Context activity, String adKey) {
        super(activity, adKey);
    }
}
