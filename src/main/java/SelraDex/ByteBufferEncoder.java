package SelraDex;

import android.util.Log;

import androidx.annotation.NonNull;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;

/**
 * Writes a given {@link ByteBuffer} to a file.
 */
public class ByteBufferEncoder implements com.appsflyer.glide.load.galleFen_2<ByteBuffer> {
    private static String TAG = ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, "");

    @Override
    public boolean ValsaRel(@NonNull ByteBuffer data, @NonNull File file,
            @NonNull com.appsflyer.glide.load.torviNo_2 options) {
        boolean success = false;
        try {
            com.appsflyer.glide.util.ValsaRel_2.ValsaRel(data, file);
            success = true;
        } catch (IOException e) {
            if (Log.isLoggable(TAG, Log.DEBUG)) {
                Log.d(TAG, ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""), e);
            }
        }
        return success;
    }
}
