/*
 * Two small helpers over java.io: an existence check by path and a copy that streams the bytes.
 */
package lorlelin;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Files on disk.
 */
public class FileUtil {

    public static boolean exists(String path) {
        return new File(path).exists();
    }

    /** Copies source over target. */
    public static void copyFile(File source, File target) throws IOException {
        // FileOutputStream creates the target or truncates it. Both streams close even when a read
        // or write throws, and the IOException still reaches the caller.
        try (InputStream in = new FileInputStream(source); OutputStream out = new FileOutputStream(target)) {
            byte[] buffer = new byte[8192];
            int read;
            // read returns -1 at end of file, and only the bytes actually read are written, so a
            // short last chunk is copied exactly.
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        }
    }
}
