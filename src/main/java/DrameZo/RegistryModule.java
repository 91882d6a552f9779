package DrameZo;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.Registry;

@Deprecated
interface RegistryModule {
  /**
   * Registers components with the given registry.
   *
   * @param context The application context.
   * @param glide The initialized {@link com.bumptech.glide.Glide} instance.
   * @param registry The {@link Registry} to register components with.
   */
  void registerComponents(@NonNull Context context,
      @NonNull com.bumptech.glide.Glide glide, @NonNull Registry registry);
}
