/*
 * Picks and uploads a profile photo for user 2 against the test server. The gallery opens only
 * after the storage permissions are granted. The test then reads the file back from the image URL
 * and checks that the bytes served equal the decoded encodedImage the screen sent.
 */
package account;

import static account.Screens.app;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.util.Base64;

import app.ads.ApiConfig;

import hago.game.video.call.app.R;
import hago.game.video.call.app.activities.ATHAGO_UploadProfilePhotoActivity;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import javax.imageio.ImageIO;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import testsupport.TestServer;
import testsupport.Wait;

/** Picking and uploading a profile photo. */
@RunWith(RobolectricTestRunner.class)
public class UploadProfilePhotoTest {

    private static final String[] STORAGE = {
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private ATHAGO_UploadProfilePhotoActivity upload;

    @Before
    public void setUp() {
        TestServer.ensureStarted();
        // Set before setup so the user and the current image name are in place when the screen is
        // created.
        app().userId = "2";
        app().userImageName = "user_default.png";
        upload = Robolectric.buildActivity(ATHAGO_UploadProfilePhotoActivity.class).setup().get();
    }

    @Test
    public void aPickedPhotoIsUploadedAndServed() throws Exception {
        // Granting both permissions first lets the click open the picker straight away.
        shadowOf(app()).grantPermissions(STORAGE);
        upload.selectButton.performClick();
        ShadowActivity.IntentForResult pick = shadowOf(upload).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        // Request code 2 is the picker; 1 is the permission request seen in the other test.
        assertEquals(2, pick.requestCode);

        File photo = folder.newFile("photo.png");
        // A real 8×8 PNG in a temporary folder, so the screen can decode the picked Uri.
        ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", photo);
        shadowOf(upload).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        // Picking the image enables upload.
        assertTrue(upload.uploadButton.isEnabled());

        upload.uploadButton.performClick();
        Wait.until(upload::isFinishing);

        assertTrue(ShadowToast.showedToast(upload.getString(R.string.txt_your_profile_photo_has_been_changed_successfully)));
        // The new file name is stored on AppController for the other screens.
        assertEquals(upload.uploadFileName, app().userImageName);
        HttpURLConnection served = (HttpURLConnection) new URL(ApiConfig.imageBaseUrl + upload.uploadFileName).openConnection();
        assertEquals(200, served.getResponseCode());
        try (InputStream in = served.getInputStream()) {
            // The server stores exactly the bytes that Base64-decoding encodedImage gives.
            assertArrayEquals(Base64.decode(upload.encodedImage, Base64.DEFAULT), in.readAllBytes());
        }
    }

    @Test
    public void withoutStoragePermissionNoGalleryOpens() {
        upload.selectButton.performClick();
        assertEquals(1, shadowOf(upload).getLastRequestedPermission().requestCode);
        // Drains anything already started, so the later null check sees only what follows the
        // denial.
        shadowOf(upload).getNextStartedActivityForResult();

        // Both permissions are denied: the screen shows its toast and opens no picker.
        upload.onRequestPermissionsResult(1, STORAGE,
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        assertEquals(upload.getString(R.string.txt_read_and_write_external_request_is_not_granted), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(upload).getNextStartedActivityForResult());
    }
}
