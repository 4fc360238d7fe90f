/*
 * Static constants only; as compile-time constants, their values are inlined into any class that
 * reads them.
 */
package unnamed;

// Build configuration values.
public final class PriorityThreadFactory {

  public static final String VERSION = "1.0";

  public static final String BUILD_TYPE = "release";

  public static final String LIBRARY_PACKAGE = "com.bytedance.frameworks.encryptor";

  public static final boolean DEBUG = false;

  public static final int VERSION_CODE = 1;

  public static final String SANITIZER = "noasan";
}
