package SelraDex;

import android.os.ParcelFileDescriptor;
import android.util.Log;

import androidx.annotation.NonNull;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

/**
 * A base {@link ModelLoader} for loading data from a {@link File}.
 *
 * @param <Data> The type of data that can be obtained for a given {@link File}.
 */
public class FileLoader<Data> implements ModelLoader {
  private static final String TAG = ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, "");

  private final FileOpener<Data> opener;

  public FileLoader(FileOpener<Data> opener) {
    this.opener = opener;
  }

  @Override
  public ModelLoader.LoadData buildLoadData(@NonNull Object model, int width, int height,
      @NonNull Options options) {
    return buildLoadData((File) model, width, height, options);
  }

  @Override
  public boolean handles(@NonNull Object model) {
    return handles((File) model);
  }

  public ModelLoader.LoadData<Data> buildLoadData(@NonNull File model, int width, int height,
      @NonNull Options options) {
    return new ModelLoader.LoadData<>(new talraFen.ObjectKey(model),
        new FileFetcher<Data>(model, opener));
  }

  public boolean handles(@NonNull File model) {
    return true;
  }

  /**
   * A factory creating {@link FileLoader}s for the given {@link FileOpener}.
   */
  public static class Factory<Data> implements ModelLoaderFactory<File, Data> {
    private final FileOpener<Data> opener;

    public Factory(FileOpener<Data> opener) {
      this.opener = opener;
    }

    @Override
    @NonNull
    public final ModelLoader<File, Data> build(@NonNull MultiModelLoaderFactory multiFactory) {
      return new FileLoader<Data>(opener);
    }

    @Override
    public final void teardown() {
      // Do nothing.
    }
  }

  /**
   * Used to load data of the given type from a {@link java.io.File}.
   *
   * @param <Data> The data type that will be opened.
   */
  public interface FileOpener<Data> {
    /**
     * Returns the data type being opened.
     */
    Class<Data> getDataClass();

    /**
     * Opens and returns the object using the given {@link java.io.File}.
     */
    Data open(File file) throws FileNotFoundException;

    /**
     * Closes the given object.
     */
    void close(Data data) throws IOException;
  }

  /**
   * A {@link ModelLoaderFactory} for {@link java.io.InputStream}s from {@link java.io.File}s.
   */
  public static class InputStreamFactory extends Factory<InputStream> {

    public InputStreamFactory() {
      super(new FileOpener<InputStream>() {
        @Override
        public Class<InputStream> getDataClass() {
          return InputStream.class;
        }

        @Override
        public InputStream open(File file) throws FileNotFoundException {
          return new FileInputStream(file);
        }

        @Override
        public void close(InputStream inputStream) throws IOException {
          inputStream.close();
        }
      });
    }
  }

  /**
   * A {@link ModelLoaderFactory} for {@link ParcelFileDescriptor}s from {@link java.io.File}s.
   */
  public static class FileDescriptorFactory extends Factory<ParcelFileDescriptor> {

    public FileDescriptorFactory() {
      super(new FileOpener<ParcelFileDescriptor>() {
        @Override
        public Class<ParcelFileDescriptor> getDataClass() {
          return ParcelFileDescriptor.class;
        }

        @Override
        public ParcelFileDescriptor open(File file) throws FileNotFoundException {
          return ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
        }

        @Override
        public void close(ParcelFileDescriptor parcelFileDescriptor) throws IOException {
          parcelFileDescriptor.close();
        }
      });
    }
  }

  /**
   * Fetches the data for a local {@link File} through the given {@link FileOpener}.
   */
  private static final class FileFetcher<Data> implements DataFetcher<Data> {
    private final File file;
    private final FileOpener<Data> opener;
    private Data data;

    FileFetcher(File file, FileOpener<Data> opener) {
      this.file = file;
      this.opener = opener;
    }

    @Override
    public void loadData(@NonNull Priority priority,
        @NonNull DataFetcher.DataCallback<? super Data> callback) {
      try {
        data = opener.open(file);
        callback.onDataReady(data);
      } catch (FileNotFoundException e) {
        if (Log.isLoggable(ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""), Log.DEBUG)) {
          Log.d(ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""),
              ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""), e);
        }
        callback.onLoadFailed(e);
      }
    }

    @Override
    public void cleanup() {
      if (data != null) {
        try {
          opener.close(data);
        } catch (IOException e) {
          // Ignored.
        }
      }
    }

    @Override
    public void cancel() {
      // Do nothing.
    }

    @Override
    @NonNull
    public Class<Data> getDataClass() {
      return opener.getDataClass();
    }

    @Override
    @NonNull
    public DataSource getDataSource() {
      return DataSource.LOCAL;
    }
  }
}
