/*
 * Tests WebPictureSaver and ImageSizeUtils against images served by StandInServer, with storage
 * permissions granted in setUp before any save. Saving goes through the save popup's tv_btn1 or
 * through saveUrlPicture, and the outcome is read from the toast shown once the background work
 * ends. The image-size test checks a served PNG's dimensions and the invalid result for a file the
 * server does not have.
 */
package lorlelin;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;

import androidx.fragment.app.FragmentActivity;

import com.platform.tuhuahua.R;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;

import standin.StandInServer;

/** Saving a web picture from the stand-in server's images, and the image size rule. */
@RunWith(RobolectricTestRunner.class)
public class WebPictureSaverTest {
    @Rule
    public final FreshState fresh = new FreshState();
    private StandInServer server;
    private FragmentActivity activity;

    @Before
    public void setUp() throws Exception {
        server = StandInServer.start();
        activity = Robolectric.setupActivity(FragmentActivity.class);
        shadowOf(activity.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @Test
    public void popupSavesAServedPictureIntoThePicturesPath() throws Exception {
        // Plain concatenation, so the saved file lands directly under AppPaths.picturePath.
        File target = new File(AppPaths.picturePath + "saved_banner.png");
        // Removes a file left from an earlier run, so the byte comparison below checks this save.
        target.delete();
        new WebPictureSaver(activity).showSavePopup(server.baseUrl + "img/banner1.png", "saved_banner.png", null);
        // Clicking tv_btn1 in the latest dialog starts the save that the checks below wait for.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_btn1).performClick();

        assertEquals(activity.getString(R.string.txt_picture_save_success), awaitToast());
        // The stored bytes must equal the server's source file, so the image is written exactly as
        // received.
        assertArrayEquals(Files.readAllBytes(Paths.get("stubs/server/data/img/banner1.png")),
                Files.readAllBytes(target.toPath()));
        // The popup is closed once the save is done.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void aPictureThatCannotBeLoadedShowsTheFailure() {
        // missing.png is not served, so loading fails and only the failure toast appears.
        new WebPictureSaver(activity).saveUrlPicture(server.baseUrl + "img/missing.png");

        assertEquals(activity.getString(R.string.txt_picture_save_failed), awaitToast());
    }

    @Test
    public void imageSizeIsTheServedImagesAndInvalidWhenItCannotBeRead() throws Exception {
        // get blocks until the size has been worked out; banner1.png is 345 by 120.
        ImageSizeUtils.ImageSize size = ImageSizeUtils.getImageSizeAsync(server.baseUrl + "img/banner1.png").get();
        assertEquals(345, size.getWidth());
        assertEquals(120, size.getHeight());
        assertTrue(size.isValid());

        // A size that cannot be read is reported as invalid rather than throwing.
        assertFalse(ImageSizeUtils.getImageSizeAsync(server.baseUrl + "img/missing.png").get().isValid());
    }

    /** Runs the main looper until the save's background work has shown a toast. */
    private static String awaitToast() {
        FreshState.await(() -> ShadowToast.shownToastCount() > 0);
        return ShadowToast.getTextOfLatestToast();
    }
}
