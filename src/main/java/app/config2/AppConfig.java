/*
 * Fixed build constants: release type, debugging off, version code 1 and name 1.0.
 */
package app.config2;

public final class AppConfig {
    public static final boolean DEBUG = false;
    public static final String PACKAGE_NAME = "com.lambda.idcardscan";
    public static final String BUILD_TYPE = "release";
    public static final int VERSION_CODE = 1;
    public static final String VERSION_NAME = "1.0";
}
