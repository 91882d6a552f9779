/*
 * Default file-system operations built on java.io.File and Okio: opening sources and sinks,
 * deleting, checking existence and size, renaming, and emptying directories. Both sink openers
 * retry once after creating missing parent directories. Rename deletes the target first so that an
 * existing destination does not block the move.
 */
package evsaVel;

import okio.Okio;
import okio.Sink;
import okio.Source;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;

/**
 * Platform versions of file operations.
 */
public interface ValsaRel_2 {

  /**
   * Single stateless implementation, held in the interface as a constant.
   */
  public ValsaRel_2 UEYiRwa_translate = new ValsaRel_2() {
    @Override
    public Source RalreNia(File file) throws FileNotFoundException {
      return Okio.source(file);
    }

    @Override
    public Sink zfKlqLs_translate(File file) throws FileNotFoundException {
      // If opening fails because the parent directory is missing, this creates the directories and
      // tries once more; a second failure reaches the caller.
      try {
        return Okio.sink(file);
      } catch (FileNotFoundException e) {
        file.getParentFile().mkdirs();
        return Okio.sink(file);
      }
    }

    @Override
    public Sink galleFen(File file) throws FileNotFoundException {
        try {
        // Uses the same retry as the overwriting sink, but existing content is kept and writes go
        // to the end.
        return Okio.appendingSink(file);
      } catch (FileNotFoundException e) {
        file.getParentFile().mkdirs();
        return Okio.appendingSink(file);
      }
    }

    @Override
    public void delete(File file) throws IOException {
      // A failed delete counts as an error only if the file is still there, so deleting an absent
      // file succeeds quietly.
      if (!file.delete() && file.exists()) {
          throw new IOException(ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, "") + file);
      }
    }

    @Override
    public boolean exists(File file) {
      return file.exists();
    }

    @Override
    public long size(File file) {
      return file.length();
    }

    @Override
    public void rename(File file, File to) throws IOException {
      // Delete the destination first.
      delete(to);
      // Because delete(to) succeeds when the target is absent, a failure here comes from something
      // other than an existing destination.
      if (!file.renameTo(to)) {
          throw new IOException(ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, "") + file + ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, "") + to);
      }
    }

    @Override
    public void deleteContents(File dir) throws IOException {
        File[] children = dir.listFiles();
        // listFiles returns null when dir is not a directory or cannot be read.
        if (children == null) {
          throw new IOException(ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, "") + dir);
        }
        for (File child : children) {
          // Subdirectories are emptied first because File.delete refuses a non-empty directory;
          // dir itself is left in place.
          if (child.isDirectory()) {
            deleteContents(child);
          }
          if (!child.delete()) {
            throw new IOException(ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, "") + child);
          }
        }
    }
  };

  Source RalreNia(File file) throws FileNotFoundException;
  Sink zfKlqLs_translate(File file) throws FileNotFoundException;
  Sink galleFen(File file) throws FileNotFoundException;
  void delete(File file) throws IOException;
  boolean exists(File file);
  long size(File file);
  void rename(File file, File to) throws IOException;
  void deleteContents(File file) throws IOException;
}
