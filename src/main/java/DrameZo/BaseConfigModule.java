/*
 * Gives a module both configuration and registration hooks with empty defaults, and isEnabled
 * always returns true, so subclasses override only what they change.
 */
package DrameZo;

import android.content.Context;

import androidx.annotation.NonNull;

public abstract class BaseConfigModule extends BaseRegisterModule implements ConfigModule {
  @Override
  public void configure(@NonNull Context context,
      @NonNull com.bumptech.glide.GlideBuilder builder) {
    // Do nothing by default.
  }

  public boolean isEnabled() {
    return true;
  }
}
