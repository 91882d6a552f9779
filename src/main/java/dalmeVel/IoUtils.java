/*
 * Static helpers for text and file handling: two Charset constants, reading a whole Reader into a
 * String, emptying a directory tree, and closing a Closeable while dropping non-runtime
 * exceptions. The class keeps no state beyond the charsets and cannot be instantiated.
 */
package dalmeVel;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.io.StringWriter;
import java.nio.charset.Charset;

/** Junk drawer of utility methods. */
final class IoUtils {
    /**
     * Charset.forName throws if the name is unsupported, so a bad name makes loading this class
     * fail.
     */
    static final Charset US_ASCII = Charset.forName(ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""));
  static final Charset UTF_8 = Charset.forName(ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""));

  private IoUtils() {
  }

  static String readAll(Reader reader) throws IOException {
    // The finally block closes the reader even when read throws, so the caller gives up the reader
    // on every call.
    try {
      StringWriter writer = new StringWriter();

      char[] buffer = new char[1024];
      int count;
      while ((count = reader.read(buffer)) != -1) {
        writer.write(buffer, 0, count);
      }

      return writer.toString();

    } finally {
      reader.close();
    }
  }

  /**
   * Deletes the contents of {@code dir}. Throws an IOException if any file
   * could not be deleted, or if {@code dir} is not a readable directory.
   */
  static void deleteContents(File dir) throws IOException {
    // listFiles returns null when dir is not a directory or cannot be listed.
    File[] files = dir.listFiles();
    if (files == null) {
      throw new IOException(ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, "") + dir);
    }
    for (File file : files) {
      // A subdirectory is emptied before its own delete, because File.delete fails on a non-empty
      // directory; dir itself is kept.
      if (file.isDirectory()) {
        deleteContents(file);
      }
      // The first failed delete stops the loop, and files already deleted stay gone.
      if (!file.delete()) {
        throw new IOException(ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, "") + file);
      }
    }
  }

  static void closeQuietly(Closeable closeable) {
    if (closeable != null) {
      try {
        closeable.close();
      } catch (RuntimeException rethrown) {
        throw rethrown;
      } catch (Exception ignored) {
      }
    }
  }
}
