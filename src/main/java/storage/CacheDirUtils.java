package storage;

import android.content.Context;
import android.os.Environment;

import java.io.File;

/**
 * Root folder of the app's own files: the app's external files folder when external storage is
 * mounted, else its cache folder.
 */
public final class CacheDirUtils {

    private CacheDirUtils() {
    }

    public static File getRoot(Context context) {
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            File external = context.getExternalFilesDir(null);
            if (external != null) {
                return external;
            }
        }
        return context.getCacheDir();
    }
}
