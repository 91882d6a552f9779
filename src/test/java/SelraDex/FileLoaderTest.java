/*
 * Checks the Glide loader that turns a File into an InputStream, and the encoder that writes a
 * ByteBuffer to a file. The loader comes from FileLoader.InputStreamFactory, built against a fresh
 * MultiModelLoaderFactory. Its LoadData is run through fetch(), and the callback's outcome lands
 * in result for the test to inspect. Disk-cache identity is compared by hashing keys with SHA-256
 * through digest().
 */
package SelraDex;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.util.pool.FactoryPools;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.file.Files;
import java.security.MessageDigest;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import talraFen.ObjectKey;

@RunWith(RobolectricTestRunner.class)
public class FileLoaderTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Single slot shared between fetch()'s callback and the asserting test. It holds the opened
     * InputStream or the failure exception, whichever the fetcher reported. The tests read it
     * right after loadData returns, so these fetches answer before returning.
     */
    private final Object[] result = new Object[1];

    @Test
    public void loadsAFileThroughGlidesLoaderTypesUnderAKeyOfThatFile() throws Exception {
        File file = tmp.newFile("icon.png");
        Files.write(file.toPath(), new byte[]{1, 2, 3});
        ModelLoader.LoadData<InputStream> data = loader().buildLoadData(file, 64, 64, new Options());

        // A new File with the same path must give an equal key, so equality rests on the path and
        // not on the File instance.
        assertEquals(new ObjectKey(new File(file.getPath())), data.sourceKey);
        // Equal keys must also feed identical bytes into the disk-cache digest, and another file's
        // key must not, so each file gets its own cache entry.
        assertArrayEquals(digest(new ObjectKey(new File(file.getPath()))), digest(data.sourceKey));
        assertFalse(MessageDigest.isEqual(digest(new ObjectKey(tmp.newFile("other.png"))), digest(data.sourceKey)));

        fetch(data);
        assertArrayEquals(new byte[]{1, 2, 3}, ((InputStream) result[0]).readAllBytes());
        // Closes the stream the fetcher opened; result holds only the reference.
        data.fetcher.cleanup();
    }

    @Test
    public void aMissingFileFailsTheLoad() {
        // No file is created at this path, so the fetcher reports FileNotFoundException through
        // onLoadFailed instead of throwing to the caller.
        fetch(loader().buildLoadData(new File(tmp.getRoot(), "gone.png"), 64, 64, new Options()));
        assertTrue(result[0] instanceof FileNotFoundException);
    }

    @Test
    public void encoderWritesTheBufferToTheFile() throws Exception {
        File file = new File(tmp.getRoot(), "cache.bin");
        // The test never creates the file beforehand, so encode creates it, and it answers true on
        // success.
        assertTrue(new ByteBufferEncoder().encode(ByteBuffer.wrap(new byte[]{4, 5}), file, new Options()));
        assertArrayEquals(new byte[]{4, 5}, Files.readAllBytes(file.toPath()));
    }

    private static ModelLoader<File, InputStream> loader() {
        // Each call gets a new MultiModelLoaderFactory over a thread-safe pool, so no registry
        // state carries over between tests.
        return new FileLoader.InputStreamFactory().build(new MultiModelLoaderFactory(FactoryPools.threadSafeList()));
    }

    private void fetch(ModelLoader.LoadData<InputStream> data) {
        data.fetcher.loadData(Priority.NORMAL, new DataFetcher.DataCallback<InputStream>() {
            @Override
            public void onDataReady(InputStream stream) {
                result[0] = stream;
            }

            @Override
            public void onLoadFailed(Exception e) {
                result[0] = e;
            }
        });
    }

    /**
     * Feeds the key's disk-cache bytes into SHA-256, so keys can be compared by the cache identity
     * they produce rather than only by equals.
     */
    private static byte[] digest(Key key) throws Exception {
        MessageDigest digest = MessageDigest.getInstance("SHA-256");
        key.updateDiskCacheKey(digest);
        return digest.digest();
    }
}
