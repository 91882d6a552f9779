/*
 * Holds one AES key per install and encrypts strings with it through AesGcmCipher's seal() and
 * open(), passing the caller's aad along.
 */
package HH9JRP3_translate;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import java.security.GeneralSecurityException;

import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

/**
 * String cipher for stored values from API 23 on: AES-GCM (see {@link AesGcmCipher}) under a random
 * 256-bit key made once per install and kept in the app's private storage.
 */
public class InstallKeyCipher {
    private static final String STORE = "HH9JRP3_translate";
    private static final String KEY = "key";
    private static InstallKeyCipher instance;
    private final SecretKey key;

    private InstallKeyCipher(SecretKey key) {
        this.key = key;
    }

    /**
     * The first call loads the key from private preferences, or makes and stores a new one; later
     * calls return the same instance and ignore context. commit() writes synchronously, so the key
     * is on disk before anything is encrypted with it. If the stored entry is lost, a new key is
     * made and older cipher text can no longer be opened.
     */
    public static synchronized InstallKeyCipher getInstance(Context context) throws GeneralSecurityException {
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
                // A corrupt stored value makes Base64.decode throw IllegalArgumentException, and
                // that exception leaves this method.
                raw = Base64.decode(saved, Base64.NO_WRAP);
            }
            instance = new InstallKeyCipher(new SecretKeySpec(raw, "AES"));
        }
        return instance;
    }

    public String encrypted(String source, byte[] aad) throws GeneralSecurityException {
        return AesGcmCipher.seal(key, source, aad);
    }

    /**
     * The aad must equal the one given to encrypted(), or the tag check throws.
     */
    public String decrypted(String source, byte[] aad) throws GeneralSecurityException {
        return AesGcmCipher.open(key, source, aad);
    }
}
