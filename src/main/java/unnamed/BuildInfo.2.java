/*
 * Compile-time constants describing the build: version name and code, artifact and package
 * identifiers, build type, flavor and a debug flag. Being static final constants, they are inlined
 * into code compiled against them.
 */
package unnamed;

public final class BuildInfo {

    public static final String VERSION_NAME = "0.3.0-rc.5";

    public static final String ARTIFACT = "com.bytedance.bpea:bpea-entry-common";

    public static final int VERSION_CODE = 30055;

    public static final boolean DEBUG = false;

    @Deprecated
    public static final String PACKAGE_NAME = "com.bytedance.bpea.entry.common";

    public static final String BUILD_TYPE = "release";

    public static final String APPLICATION_ID = "com.bytedance.bpea.entry.common";

    public static final String FLAVOR = "";
}
