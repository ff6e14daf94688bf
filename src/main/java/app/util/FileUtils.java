/*
 * Makes uniquely named empty JPEG files under the images folder of the app cache.
 */
package app.util;

import com.prilator.bgw.merchant.App;

import java.io.File;
import java.io.IOException;

/** Temporary picture files in the app's cache directory (camera and crop targets). */
public final class FileUtils {
    private FileUtils() {}

    /** A new empty JPEG file under cache/images. */
    public static File createTempImgFile() {
        File dir = new File(App.getInstance().getCacheDir(), "images");
        // The result is ignored; an existing folder is fine, and a missing one makes
        // createTempFile fail below.
        dir.mkdirs();
        try {
            return File.createTempFile("IMG_", ".jpg", dir);
        } catch (IOException e) {
            // Rethrows unchecked, so callers need no catch.
            throw new IllegalStateException(e);
        }
    }
}
