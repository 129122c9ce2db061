package com.platform.tuhuahua.app;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import androidx.core.content.FileProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class FileProvidersTest {

    @Test
    public void eachProviderGivesContentUrisForFilesUnderItsPaths() {
        Context context = RuntimeEnvironment.getApplication();
        assertEquals("content://com.platform.tuhuahua.fileprovider/files/web/a.png",
                FileProvider.getUriForFile(context, "com.platform.tuhuahua.fileprovider",
                        new File(context.getFilesDir(), "web/a.png")).toString());
        assertEquals("content://com.platform.tuhuahua.fileprovider/external_files/b.jpg",
                FileProvider.getUriForFile(context, "com.platform.tuhuahua.fileprovider",
                        new File(context.getExternalFilesDir(null), "b.jpg")).toString());
        assertEquals("content://com.platform.tuhuahua.shareprovider/share/c.png",
                FileProvider.getUriForFile(context, "com.platform.tuhuahua.shareprovider",
                        new File(context.getCacheDir(), "share/c.png")).toString());
    }
}
