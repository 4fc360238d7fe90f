/*
 * Holds a name and a version as public final fields. create runs both values through
 * ArgumentChecks.checkNotEmpty before constructing, while the public constructor stores them
 * unchecked.
 */
package unnamed;

/**
 * Immutable pair of name and version.
 *
 */
public class NameVersion {

  public final String name;
  public final String version;

  public String getVersion() {
    return version;
  }

  public String getName() {
    return name;
  }

  public static NameVersion create(String name, String version) {
    ArgumentChecks.checkNotEmpty(name, "Name is null or empty");
    ArgumentChecks.checkNotEmpty(version, "Version is null or empty");
    return new NameVersion(name, version);
  }

  public NameVersion(String name, String version) {
    this.name = name;
    this.version = version;
  }
}
