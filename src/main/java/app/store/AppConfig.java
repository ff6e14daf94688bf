/*
 * Release build constants for the merchant flavor: application id, version code and name, service
 * base URL, and a boxed ENABLED flag.
 */
package app.store;

public final class AppConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.prilator.bgw.merchant";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "merchant";
  public static final int VERSION_CODE = 11;
  public static final String VERSION_NAME = "1.0.3.6";
  public static final String BASE_URL = "https://www.parcelstore.example/PACKAGEK/";
  public static final Boolean ENABLED = true;
}
