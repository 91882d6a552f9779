/*
 * Glide encoder that copies a ByteBuffer's contents into a file through ByteBufferUtil.toFile. It
 * reports the outcome as a boolean rather than throwing, so a failed write returns false.
 */
package SelraDex;

import android.util.Log;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.Encoder;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.util.ByteBufferUtil;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;

/**
 * Writes a given {@link ByteBuffer} to a file.
 */
public class ByteBufferEncoder implements Encoder<ByteBuffer> {
    private static String TAG = ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, "");

    @Override
    public boolean encode(@NonNull ByteBuffer data, @NonNull File file,
            @NonNull Options options) {
        boolean success = false;
        try {
            ByteBufferUtil.toFile(data, file);
            success = true;
        } catch (IOException e) {
            // Logs only when debug logging is enabled for TAG; the failure is otherwise silent
            // apart from the false result.
            if (Log.isLoggable(TAG, Log.DEBUG)) {
                Log.d(TAG, ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""), e);
            }
        }
        return success;
    }
}
