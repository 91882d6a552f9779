/*
 * Contract for a bitmap pool's storage policy: filing a bitmap, fetching one by width, height and
 * config, evicting one, and describing sizes.
 */
package CyneVio;

import android.graphics.Bitmap;

/** How a bitmap pool files, finds and evicts its bitmaps. */
interface LruPoolStrategy {
  void put(Bitmap bitmap);

  Bitmap get(int width, int height, Bitmap.Config config);

  Bitmap removeLast();

  String logBitmap(Bitmap bitmap);

  String logBitmap(int width, int height, Bitmap.Config config);

  int getSize(Bitmap bitmap);
}
