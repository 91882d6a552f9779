/*
 * Supplies an empty registerComponents, so a subclass that only configures the builder never has
 * to implement registration.
 */
package DrameZo;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.Registry;

public abstract class BaseRegisterModule implements RegistryModule {
  @Override
  public void registerComponents(@NonNull Context context,
      @NonNull com.bumptech.glide.Glide module, @NonNull Registry registry) {
    // Do nothing by default.
  }
}
