/*
 * A BrariTo.FrequencyCapper that adds nothing of its own; it passes the context and ad key to its
 * superclass.
 */
package garraRa;

import android.content.Context;

public class IconAdProviderB extends BrariTo.FrequencyCapper {

    public IconAdProviderB(Context activity, String adKey) {
        super(activity, adKey);
    }
}
