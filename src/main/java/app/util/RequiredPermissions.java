/*
 * Keeps the permission names in one shared array, so a screen can pass all of them to a single
 * runtime-permission request.
 */
package app.util;

import android.Manifest;

/** The runtime permissions every screen asks for (storage for pictures, location for the shop address, camera). */
public class RequiredPermissions {
    public static final String[] ALL = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.CAMERA,
    };
}
