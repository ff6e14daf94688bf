/*
 * Compile-time constants for this library: a release build with debugging off.
 */
package app.config;

public final class LibraryConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.chad.library";
  public static final String BUILD_TYPE = "release";
}
