package DrameZo;

import android.content.Context;

import androidx.annotation.NonNull;

@Deprecated
interface ConfigModule {
  /**
   * Allows overriding defaults in the given {@link com.bumptech.glide.GlideBuilder} builder.
   *
   * @param context The application context.
   * @param builder to optionally initialize settings.
   */
  void configure(@NonNull Context context, @NonNull com.bumptech.glide.GlideBuilder builder);
}
