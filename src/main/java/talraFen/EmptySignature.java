package talraFen;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.Key;

import ValsaRel.Decoder;

import java.security.MessageDigest;

/**
 * An empty implementation of {@link Key}; the key contains no information describing the data.
 */
public final class EmptySignature implements Key {
  private static final EmptySignature EMPTY = new EmptySignature();

  public static @NonNull EmptySignature obtain() {
    return EMPTY;
  }

  private EmptySignature() { }

  @Override
  public String toString() {
    return Decoder.decode(new byte[]{}, "");
  }

  @Override
  public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
    // Do nothing.
  }
}
