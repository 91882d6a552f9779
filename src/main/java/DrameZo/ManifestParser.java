/*
 * Finds module classes declared in the app manifest's meta-data and builds one instance of each.
 * parse reads the package's ApplicationInfo with GET_META_DATA, keeps each key whose value equals
 * MODULE_VALUE, and hands that key to instantiate as a class name. instantiate loads the class,
 * runs its no-argument constructor reflectively and requires the result to implement FullModule.
 * Each lookup, construction or type failure becomes an unchecked exception, so one bad entry ends
 * the whole parse.
 */
package DrameZo;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.List;

@Deprecated
public final class ManifestParser {
  private static String TAG;
  private static String MODULE_VALUE;

  static {
    TAG = "";
    MODULE_VALUE = "";
    // TAG gates every Log.isLoggable check below, and MODULE_VALUE is the meta-data value that
    // marks a key as a module class.
    TAG = ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, "");
    MODULE_VALUE = ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, "");
  }

  private final Context context;

  public ManifestParser(Context context) {
    this.context = context;
  }

  public List<FullModule> parse() {
    if (Log.isLoggable(TAG, Log.DEBUG)) {
      Log.d(TAG, ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""));
    }
    List<FullModule> modules = new ArrayList<>();
    try {
      ApplicationInfo appInfo =
          context.getPackageManager().getApplicationInfo(context.getPackageName(),
            PackageManager.GET_META_DATA);
      // With no meta-data at all, parse returns the empty list instead of failing.
      if (appInfo.metaData == null) {
        if (Log.isLoggable(TAG, Log.DEBUG)) {
          Log.d(TAG, ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""));
        }
        return modules;
      }
      if (Log.isLoggable(TAG, Log.VERBOSE)) {
        Log.v(TAG, ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, "")
            + appInfo.metaData);
      }
      // The returned list follows the Bundle's keySet iteration order, not the order of entries in
      // the manifest.
      for (String key : appInfo.metaData.keySet()) {
        // equals is called on MODULE_VALUE, so a null or non-string meta-data value simply doesn't
        // match.
        if (MODULE_VALUE.equals(appInfo.metaData.get(key))) {
          modules.add(instantiate(key));
          if (Log.isLoggable(TAG, Log.DEBUG)) {
            Log.d(TAG, ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, "")
                + key);
          }
        }
      }
    } catch (PackageManager.NameNotFoundException e) {
      // The checked lookup failure is rethrown unchecked, so callers of parse declare no
      // exceptions.
      throw new RuntimeException(
          ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""), e);
    }
    if (Log.isLoggable(TAG, Log.DEBUG)) {
      Log.d(TAG, ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""));
    }
    return modules;
  }

  private static FullModule instantiate(String className) {
    Class<?> clazz;
    try {
      clazz = Class.forName(className);
    } catch (ClassNotFoundException e) {
      throw new IllegalArgumentException(
          ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""), e);
    }
    // The helper in each catch always throws, so module is only non-null past these blocks when
    // construction succeeded.
    Object module = null;
    try {
      module = clazz.getDeclaredConstructor().newInstance();
    } catch (InstantiationException e) {
      throwInstantiateGlideModuleException(clazz, e);
    } catch (IllegalAccessException e) {
      throwInstantiateGlideModuleException(clazz, e);
    } catch (NoSuchMethodException e) {
      throwInstantiateGlideModuleException(clazz, e);
    } catch (InvocationTargetException e) {
      throwInstantiateGlideModuleException(clazz, e);
    }
    // Rejects a class that constructs fine but doesn't implement FullModule; the created object
    // goes into the message.
    if (!(module instanceof FullModule)) {
      throw new RuntimeException(
          ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, "") + module);
    }
    return (FullModule) module;
  }

  /**
   * Always throws; because it returns void, the callers' catches fall through to code that runs
   * only after a successful construction.
   */
  private static void throwInstantiateGlideModuleException(Class<?> clazz, Exception e) {
    throw new RuntimeException(
        ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, "") + clazz, e);
  }
}
