/*
 * Pools bitmaps under an exact key of width, height and config, so get only returns a bitmap
 * matching all three. Lookup keys come from a KeyPool of reusable Key objects rather than a new
 * allocation per call. A GroupedLinkedMap holds the bitmaps and supplies removeLast for eviction.
 */
package CyneVio;

import android.graphics.Bitmap;

import androidx.annotation.VisibleForTesting;

import ValsaRel.StringDecoder;

import com.bumptech.glide.util.Util;

class SizeConfigStrategy implements LruPoolStrategy {
  private final KeyPool keyPool = new KeyPool();
  private final GroupedLinkedMap<Key, Bitmap> groupedMap = new GroupedLinkedMap<>();

  @Override
  public void put(Bitmap bitmap) {
    Key key =
        keyPool.findKey(
            bitmap.getWidth(), bitmap.getHeight(), bitmap.getConfig());
    groupedMap.put(key, bitmap);
  }

  @Override
  public Bitmap get(int width, int height, Bitmap.Config config) {
    // Key equality uses only width, height and config, so this key matches a group stored under a
    // different Key instance.
    Key key = keyPool.findKey(width, height, config);
    return groupedMap.get(key);
  }

  @Override
  public Bitmap removeLast() {
    return groupedMap.removeLast();
  }

  @Override
  public String logBitmap(Bitmap bitmap) {
    return getBitmapString(bitmap);
  }

  @Override
  public String logBitmap(int width, int height, Bitmap.Config config) {
    return getBitmapString(width, height, config);
  }

  @Override
  public int getSize(Bitmap bitmap) {
    return Util.getBitmapByteSize(bitmap);
  }

  @Override
  public String toString() {
    StringBuilder sb =
        new StringBuilder(
            StringDecoder.decode(new byte[]{}, ""));
    sb.append(groupedMap);
    return sb.toString();
  }

  private static String getBitmapString(Bitmap bitmap) {
    return getBitmapString(bitmap.getWidth(), bitmap.getHeight(), bitmap.getConfig());
  }

  static String getBitmapString(int width, int height, Bitmap.Config config) {
    return StringDecoder.decode(new byte[]{}, "") + width
        + StringDecoder.decode(new byte[]{}, "") + height
        + StringDecoder.decode(new byte[]{}, "") + config;
  }

  @VisibleForTesting
  static class KeyPool extends BaseKeyPool {
    @Override
    protected Poolable create() {
      return newKey();
    }

    Key findKey(int width, int height, Bitmap.Config config) {
      // The cast holds because create() here only produces Key instances; init then sets all three
      // fields before the key is returned.
      Key result = (Key) get();
      result.init(width, height, config);
      return result;
    }

    protected Key newKey() {
      return new Key(this);
    }
  }

  @VisibleForTesting
  static class Key implements Poolable {
    private final KeyPool keyPool;
    private int width;
    private int height;
    private Bitmap.Config config;

    public Key(KeyPool keyPool) {
      this.keyPool = keyPool;
    }

    public void init(int width, int height, Bitmap.Config config) {
      this.width = width;
      this.height = height;
      this.config = config;
    }

    @Override
    public boolean equals(Object o) {
      if (o instanceof Key) {
        Key other = (Key) o;
        return width == other.width
            && height == other.height
            && config == other.config;
      }
      return false;
    }

    @Override
    public int hashCode() {
      // For example, width 2, height 3 and a null config give 2*31+3 = 65, then 65*31+0 = 2015.
      int result = width;
      result = 31 * result + height;
      result = 31 * result + (config != null ? config.hashCode() : 0);
      return result;
    }

    @Override
    public String toString() {
      return getBitmapString(width, height, config);
    }

    @Override
    public void offer() {
      // Hands this key back to the KeyPool that made it, so later findKey calls can reuse it.
      keyPool.offer(this);
    }
  }
}
