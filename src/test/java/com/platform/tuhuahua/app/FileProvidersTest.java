/*
 * A Robolectric test that maps files in three app directories to content URIs through two
 * FileProvider authorities and reads one file back through the content resolver.
 */
package com.platform.tuhuahua.app;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.net.Uri;

import androidx.core.content.FileProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class FileProvidersTest {

    @Test
    public void eachProviderGivesContentUrisForFilesUnderItsPathsAndServesThem() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        File file = new File(context.getFilesDir(), "web/a.png");
        // The web directory is made first, since Files.write doesn't create parent folders.
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), new byte[]{1, 2, 3});
        Uri uri = FileProvider.getUriForFile(context, "com.platform.tuhuahua.fileprovider", file);
        // The path segment after the authority names the root the file falls under, here files for
        // getFilesDir(), followed by the file's path below that root.
        assertEquals("content://com.platform.tuhuahua.fileprovider/files/web/a.png", uri.toString());
        // Reading the three bytes back shows that the provider serves the file, not only that it
        // builds the URI.
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            assertArrayEquals(new byte[]{1, 2, 3}, in.readAllBytes());
        }
        assertEquals("content://com.platform.tuhuahua.fileprovider/external_files/b.jpg",
                FileProvider.getUriForFile(context, "com.platform.tuhuahua.fileprovider",
                        new File(context.getExternalFilesDir(null), "b.jpg")).toString());
        assertEquals("content://com.platform.tuhuahua.shareprovider/share/c.png",
                FileProvider.getUriForFile(context, "com.platform.tuhuahua.shareprovider",
                        new File(context.getCacheDir(), "share/c.png")).toString());
    }
}
