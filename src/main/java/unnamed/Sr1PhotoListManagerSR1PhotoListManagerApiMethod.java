/*
 * Groups compile-time string, boolean and int constants in a final class, among them a build
 * variant name and a package name.
 */
package unnamed;

public final class Sr1PhotoListManagerSR1PhotoListManagerApiMethod {
  public static final String EMPTY_STRING_A = "";

  public static final boolean DEFAULT_FLAG = false;

  public static final String BUILD_VARIANT = "release";

  public static final String PACKAGE_NAME = "com.bytedance.news.common.service.manager.ext";

  public static final String EMPTY_STRING_B = "";

  public static final int NO_VALUE = -1;
}
