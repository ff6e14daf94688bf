/*
 * Gives the upload code a readable file path for a picked picture's Uri. A file Uri, or one
 * without a scheme, yields its own path; any other Uri is streamed through the ContentResolver
 * into a new cache file, and that file's path is returned.
 */
package app.image;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/** Turns a picked picture's Uri into a file path the upload code can read. */
public class UriUtils {
    /** A file: Uri gives its path; any other is copied into the cache, and the copy's path is returned (null if unreadable). */
    public static String getPathFromUri(Context context, Uri uri) {
        if (uri == null) return null;
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme()) || uri.getScheme() == null) return uri.getPath();
        // Each copy is named by the current millisecond, and the .jpg suffix is fixed whatever the
        // content is.
        File out = new File(context.getCacheDir(), "picked_" + System.currentTimeMillis() + ".jpg");
        try (InputStream in = context.getContentResolver().openInputStream(uri); OutputStream os = new FileOutputStream(out)) {
            if (in == null) return null;
            byte[] buf = new byte[8192];
            // Copies in 8 KB chunks and stops when read returns -1 at the end of the stream.
            for (int n; (n = in.read(buf)) > 0; ) os.write(buf, 0, n);
            return out.getAbsolutePath();
        } catch (IOException e) {
            return null;
        }
    }
}
