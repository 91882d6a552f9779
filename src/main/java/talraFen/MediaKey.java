/*
 * Glide cache key for a media item built from its MIME type, timestamp and orientation. equals,
 * hashCode and the disk-cache digest all use the same three fields, so keys that compare equal
 * also feed identical bytes to the digest.
 */
package talraFen;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.Key;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

public class MediaKey implements Key {

  @NonNull
  private final String mimeType;
  private final long timestamp;
  private final int orientation;

  public MediaKey(@Nullable String mimeType, long timestamp, int orientation) {
    // A null MIME type becomes empty, so later equals, hashCode and getBytes calls never meet
    // null.
    this.mimeType = mimeType == null ? "" : mimeType;
    this.timestamp = timestamp;
    this.orientation = orientation;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;

    MediaKey mediaKey = (MediaKey) o;

    if (timestamp != mediaKey.timestamp) return false;
    if (orientation != mediaKey.orientation) return false;

    return mimeType.equals(mediaKey.mimeType);

  }

  @Override
  public int hashCode() {
    int result = mimeType.hashCode();
    result = 31 * result + (int) (timestamp ^ (timestamp >>> 32));
    result = 31 * result + orientation;
    return result;
  }

  @Override
  public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
    // Twelve bytes hold the 8-byte long timestamp followed by the 4-byte int orientation.
    ByteBuffer buffer = ByteBuffer.allocate(12);
    buffer.putLong(timestamp).putInt(orientation);
    messageDigest.update(buffer.array());
    messageDigest.update(mimeType.getBytes(CHARSET));
  }
}
