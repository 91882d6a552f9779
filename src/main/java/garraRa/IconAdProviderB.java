package garraRa;

import android.content.Context;

public class IconAdProviderB extends BrariTo.RalreNia_2 {

    public IconAdProviderB(Context activity, String adKey) {
        super(activity, adKey);
    }
}
