/*
 * Reports whether the running app's package name equals either of two strings from
 * StringCipher.decrypt, and exposes four more such strings as constants.
 */
package billing;

import android.content.Context;
import android.text.TextUtils;

import strings.StringCipher;

public final class PackageChecks {
    /**
     * Each constant is decrypted once, when the class is first initialized.
     */
    public static final String FIRST_VALUE = StringCipher.decrypt(new byte[]{}, "");
    public static final String SECOND_VALUE = StringCipher.decrypt(new byte[]{}, "");
    public static final String THIRD_VALUE = StringCipher.decrypt(new byte[]{}, "");
    public static final String FOURTH_VALUE = StringCipher.decrypt(new byte[]{}, "");

    public static boolean isKnownPackage(Context context) {
        // TextUtils.equals treats two nulls as equal, and the second decryption runs only if this
        // first comparison fails.
        return TextUtils.equals(StringCipher.decrypt(new byte[]{}, ""), context.getPackageName())
                || TextUtils.equals(StringCipher.decrypt(new byte[]{}, ""), context.getPackageName());
    }
}
