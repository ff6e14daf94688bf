/*
 * Finds or creates app storage directories, preferring external storage and falling back to
 * internal, and builds random .png file names in them. getCacheDirectory combines
 * getExternalDirectory and getInternalDirectory. getCacheSize sums the pictures directory and
 * Glide's photo cache with the recursive getFileSize and renders the total with formatFileSize.
 * The constructor resolves the pictures directory once for createPictureFile.
 */
package app.util;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;

import com.bumptech.glide.Glide;

import java.io.File;
import java.math.BigDecimal;
import java.util.UUID;

public class StorageUtils {

    private File picturesDir;

    public StorageUtils(Context context) {
        this.picturesDir = getCacheDirectory(context, Environment.DIRECTORY_PICTURES);
    }

    public static File newDcimPhotoFile() {
        String filename = UUID.randomUUID().toString() + ".png";
        // Only the File object is created; nothing is written to disk.
        return new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), filename);
    }

    public static File getCacheDirectory(Context context, String subDirName) {
        File dir = getExternalDirectory(context, subDirName);
        // getExternalDirectory returns null when external storage is not mounted, so the internal
        // directory is used instead.
        if (dir == null)
            dir = getInternalDirectory(context, subDirName);

        if (dir == null) {
            Log.e("getCacheDirectory", "getCacheDirectory fail ,the reason is mobile phone unknown exception !");
        } else if (!dir.exists()) {
            if (!dir.mkdirs()) {
                Log.e("getCacheDirectory", "getCacheDirectory fail ,the reason is make directory fail !");
            }
        }
        return dir;
    }

    public static String getCacheSize(Context context){

        try {
            long tf=getFileSize(StorageUtils.getCacheDirectory(context, Environment.DIRECTORY_PICTURES));
            tf+=getFileSize(Glide.getPhotoCacheDir(context));
            String str="";
            // An empty or missing cache reports an empty string rather than a size, and any error
            // does the same.
            if(tf==0) {
                return "";
            }else{
                str=formatFileSize(tf);
            }
            return str;
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    public static File getExternalDirectory(Context context, String subDirName) {
        File dir = null;

        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {

            if (TextUtils.isEmpty(subDirName)) {
                // With no sub-directory, the app's external cache directory is used; otherwise it
                // is the external files directory named by subDirName.
                dir = context.getExternalCacheDir();
            } else {
                dir = context.getExternalFilesDir(subDirName);
            }

            // When the platform gives no directory, a path under Android/data for this package is
            // built by hand.
            if (dir == null) {
                dir = new File(Environment.getExternalStorageDirectory(),
                        "Android/data/" + context.getPackageName() + "/cache/" + subDirName);
            }

            if (!dir.exists()) {
                if (!dir.mkdirs()) {
                    Log.e("getExternalDirectory", "getExternalDirectory fail ,the reason is make directory fail !");
                }
            }
        } else {
            Log.e("getExternalDirectory", "getExternalDirectory fail ,the reason is sdCard nonexistence or sdCard mount fail !");
        }
        return dir;
    }

    public static long getFileSize(File f){
        long size=0;
        try {
            // listFiles returns null for a non-directory or unreadable path. The resulting
            // exception is caught and the size summed so far is returned, so a missing directory
            // counts as 0.
            File flist[] = f.listFiles();
            for (File aFlist : flist) {
                if (aFlist.isDirectory()) {
                    size = size + getFileSize(aFlist);
                } else {
                    size = size + aFlist.length();
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return size;
    }

    private static String formatFileSize(double s) {

        // Each step divides by 1024 and stops at the first unit whose value is below 1. For 1536
        // bytes that is 1.5 KB, printed as 1.50KB after setScale(2, 4), where 4 means half-up
        // rounding. Below 1024 the raw double is printed, so 500 gives 500.0Byte.
        double kiloByte = s / 1024;
        if (kiloByte < 1) {
            return s + "Byte";
        }
        double megaByte = kiloByte / 1024;
        if (megaByte < 1) {
            BigDecimal result1 = new BigDecimal(Double.toString(kiloByte));
            return result1.setScale(2, 4).toPlainString() + "KB";
        }
        double gigaByte = megaByte / 1024;
        if (gigaByte < 1) {
            BigDecimal result2 = new BigDecimal(Double.toString(megaByte));
            return result2.setScale(2, 4).toPlainString() + "MB";
        }
        double teraBytes = gigaByte / 1024;
        if (teraBytes < 1) {
            BigDecimal result3 = new BigDecimal(Double.toString(gigaByte));
            return result3.setScale(2, 4).toPlainString() + "GB";
        }
        BigDecimal result4 = new BigDecimal(teraBytes);
        return result4.setScale(2, 4).toPlainString() + "TB";
    }

    public static File getInternalDirectory(Context context, String subDirName) {
        File dir;

        if (TextUtils.isEmpty(subDirName))
            dir = context.getCacheDir();
        else
            dir = new File(context.getFilesDir(), subDirName);

        if (!dir.exists()) {
            if (!dir.mkdirs()) {
                Log.e("getInternalDirectory", "getInternalDirectory fail ,the reason is make directory fail !");
            }
        }
        return dir;
    }

    public File createPictureFile() {
        // A file name is generated only when picturesDir was resolved.
        String filename = "";
        if (picturesDir != null) {
            filename = UUID.randomUUID().toString() + ".png";
        }

        return new File(picturesDir, filename);
    }

}
