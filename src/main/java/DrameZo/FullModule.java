/*
 * Joins builder configuration and component registration into the single module type that
 * ManifestParser builds.
 */
package DrameZo;

@Deprecated
public interface FullModule extends ConfigModule, RegistryModule {}
