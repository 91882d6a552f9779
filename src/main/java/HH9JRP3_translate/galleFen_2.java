package HH9JRP3_translate;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import java.security.GeneralSecurityException;

import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

/**
 * String cipher for stored values from API 23 on: AES-GCM (see {@link ValsaRel_2}) under a random
 * 256-bit key made once per install and kept in the app's private storage.
 */
public class galleFen_2 {
    private static final String STORE = "HH9JRP3_translate";
    private static final String KEY = "key";
    private static galleFen_2 instance;
    private final SecretKey key;

    private galleFen_2(SecretKey key) {
        this.key = key;
    }

    public static synchronized galleFen_2 EKnPQ98_translate(Context context) throws GeneralSecurityException {
        if (instance == null) {
            SharedPreferences store = context.getApplicationContext().getSharedPreferences(STORE, Context.MODE_PRIVATE);
            String saved = store.getString(KEY, null);
            byte[] raw;
            if (saved == null) {
                KeyGenerator generator = KeyGenerator.getInstance("AES");
                generator.init(256);
                raw = generator.generateKey().getEncoded();
                store.edit().putString(KEY, Base64.encodeToString(raw, Base64.NO_WRAP)).commit();
            } else {
                raw = Base64.decode(saved, Base64.NO_WRAP);
            }
            instance = new galleFen_2(new SecretKeySpec(raw, "AES"));
        }
        return instance;
    }

    public String encrypted(String source, byte[] aad) throws GeneralSecurityException {
        return ValsaRel_2.seal(key, source, aad);
    }

    public String decrypted(String source, byte[] aad) throws GeneralSecurityException {
        return ValsaRel_2.open(key, source, aad);
    }
}
