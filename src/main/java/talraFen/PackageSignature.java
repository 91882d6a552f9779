package talraFen;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import com.bumptech.glide.load.Key;

import ValsaRel.Decoder;

import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

/**
 * A cache class that stores the signature of per application package.
 *
 * @see #get(Context)
 */
public final class PackageSignature {
  private static String TAG = "";
  private static final ConcurrentMap<String, Key> CACHE = new ConcurrentHashMap<>();

  static {
    TAG = Decoder.decode(new byte[]{}, "");
  }

  /** Returns a unique {@code key} generated from the application package.  */
  public static @NonNull Key get(@NonNull Context context) {
    String packageName = context.getPackageName();
    Key signature = CACHE.get(packageName);
    if (signature == null) {
      signature = createSignature(context);
      Key existing = CACHE.putIfAbsent(packageName, signature);
      if (existing != null) {
        signature = existing;
      }
    }

    return signature;
  }

  /**
   * Clears the signature cache so that the application package version is recalculated.
   */
  @VisibleForTesting
  static void reset() {
    CACHE.clear();
  }

  private PackageSignature() {}

  private static @NonNull Key createSignature(@NonNull Context context) {
    PackageInfo info = getPackageInfo(context);
    String versionCode = getVersion(info);
    return new ObjectKey(versionCode);
  }

  /** Returns the version of an application, or a random UUID if it is unknown. */
  private static @NonNull String getVersion(@Nullable PackageInfo info) {
    return info != null ? String.valueOf(info.versionCode) : UUID.randomUUID().toString();
  }

  /** Returns the application package info, or null if the application package cannot be found. */
  private static @Nullable PackageInfo getPackageInfo(@NonNull Context context) {
    try {
      return context.getPackageManager().getPackageInfo(context.getPackageName(), 0 /*flags*/);
    } catch (PackageManager.NameNotFoundException e) {
      Log.e(TAG, Decoder.decode(new byte[]{}, "") + context.getPackageName(), e);
    }

    return null;
  }
}
