package lorlelin;

import android.os.Environment;

import java.io.File;

/**
 * Where the app keeps its files on shared storage.
 */
public class AppPaths {
    /** Saved pictures; ends with a separator, so a file name is appended. */
    public static final String picturePath = Environment.getExternalStoragePublicDirectory(
            Environment.DIRECTORY_PICTURES) + File.separator + "tuhuahua" + File.separator;
}
