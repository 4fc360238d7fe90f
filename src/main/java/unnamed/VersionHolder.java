/*
 * Exposes a single accessor for the Version2 an implementing object carries.
 */
package unnamed;

public interface VersionHolder {
    public Version2 getVersion();
}
