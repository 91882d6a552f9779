/*
 * Glide key that combines the key from PackageSignature.get with the night-mode bits of the
 * current configuration. create reads both from the Context, and equals, hashCode and
 * updateDiskCacheKey each use those same two values.
 */
package talraFen;

import android.content.Context;
import android.content.res.Configuration;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.util.Util;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

/**
 * A key to identify different configurations of {@code Day/Night Mode}.
 */
public final class UiModeKey implements Key {

  private final int uiMode;
  private final Key signature;

  public static @NonNull Key create(@NonNull Context context) {
    Key signature = PackageSignature.get(context);
    // Masking keeps only the night bits, so changes to other uiMode bits such as the UI type leave
    // the key unchanged.
    int uiMode = context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
    return new UiModeKey(uiMode, signature);
  }

  private UiModeKey(int uiMode, Key signature) {
    this.uiMode = uiMode;
    this.signature = signature;
  }

  @Override
  public boolean equals(Object object) {
    if (object instanceof UiModeKey) {
      UiModeKey key = (UiModeKey) object;
      return uiMode == key.uiMode && this.signature.equals(key.signature);
    }
    return false;
  }

  @Override
  public int hashCode() {
    return Util.hashCode(signature, uiMode);
  }

  @Override
  public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
    signature.updateDiskCacheKey(messageDigest);
    // Four bytes fit the int uiMode, which is appended after the signature's own digest input.
    ByteBuffer buffer = ByteBuffer.allocate(4);
    messageDigest.update(buffer.putInt(uiMode).array());
  }
}
