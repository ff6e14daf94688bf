/*
 * Holds fixed build constants for the calendar library: a debug flag, the application id, build
 * type, flavor, version code and version name.
 */
package calendar;

/**
 * Build constants of the calendar library.
 */
public final class CalendarConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.valsanor.calendar";
  @Deprecated
  public static final String LEGACY_APPLICATION_ID = APPLICATION_ID;
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 2;
  public static final String VERSION_NAME = "1.1";
}
