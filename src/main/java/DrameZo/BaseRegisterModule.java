package DrameZo;

import android.content.Context;

import androidx.annotation.NonNull;

import com.appsflyer.glide.Registry;

public abstract class BaseRegisterModule implements RegistryModule {
  @Override
  public void registerComponents(@NonNull Context context,
      @NonNull com.appsflyer.glide.zfKlqLs_translate_2 module, @NonNull Registry registry) {
    // Do nothing by default.
  }
}
