/*
 * Opens the profile and policy screens through the match screen's menu and checks what their views
 * show and what they write to the signed-in user's Firebase record. Each test first makes that
 * record with user(), then changes it with write() or checks it with read(). Both of those idle
 * the main looper, so the screen's listeners have run before the next assert. The picture tests
 * make real PNG files and hand results back through onActivityResult, as the system would.
 */
package video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.text.Spanned;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import app.text.CustomTypefaceSpan;

import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageActivity;

import hago.game.video.call.app.R;
import hago.game.video.call.app.VideoCall.AS_Views.ATHAGO_PolicyActivity;
import hago.game.video.call.app.VideoCall.AS_Views.ATHAGO_ProfileActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import testsupport.Wait;

/** The profile and policy screens, opened from the match screen's menu. */
public class ProfileScreensTest extends VideoTestBase {

    /**
     * Each call sets up a new match screen and a new profile for the user signed in last, so it
     * must come after user().
     */
    private static ATHAGO_ProfileActivity profile() {
        return fromMenu(R.id.account, ATHAGO_ProfileActivity.class);
    }

    @Test
    public void profileShowsTheUsersDataAndTheAdOnlyUnpaid() {
        // The record holds username Ann and age 30 beside this sex, which are the values asserted
        // below; with purchase "false" the ad template is expected to show.
        String uid = user("girl", "false");
        ATHAGO_ProfileActivity profile = profile();
        assertEquals("Ann", profile.usernameText.getText().toString());
        assertEquals("30", profile.ageText.getText().toString());
        assertEquals("girl", profile.genderText.getText().toString());
        assertEquals(View.VISIBLE, profile.adTemplate.getVisibility());

        // Changed while the screen is open, the record must reach the views live: purchase true
        // hides the ad, and Anounymous true ticks the switch and shows Anonymously in place of
        // Ann.
        write("Users/" + uid + "/purchase", "true");
        assertEquals(View.GONE, profile.adTemplate.getVisibility());
        write("Users/" + uid + "/Anounymous", "true");
        assertTrue(profile.anonymousSwitch.isChecked());
        assertEquals("Anonymously", profile.usernameText.getText().toString());
    }

    @Test
    public void anonymousSwitchWritesTheFlagAndShowsOrRestoresTheNameAndPicture() throws Exception {
        String uid = user("guy", "false");
        // Named after the fresh uid so no two tests share a file; the wait below recognises the
        // loaded picture by its width of 400.
        File picture = new File(System.getProperty("java.io.tmpdir"), uid + ".png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        write("Users/" + uid + "/image", Uri.fromFile(picture).toString());
        ATHAGO_ProfileActivity profile = profile();
        profile.anonymousSwitch.setChecked(true);
        // Idling lets the write made by the switch land before read() looks; the flag is stored as
        // the string "true" or "false".
        idle();
        assertEquals("true", read("Users/" + uid + "/Anounymous"));
        assertEquals("Anonymously", profile.usernameText.getText().toString());
        profile.anonymousSwitch.setChecked(false);
        idle();
        assertEquals("false", read("Users/" + uid + "/Anounymous"));
        assertEquals("Ann", profile.usernameText.getText().toString());
        // Each try moves the paused clock on by 200 ms; the wait ends once the image view holds a
        // bitmap 400 pixels wide, that is, the picture written above.
        Wait.until(() -> {
            // Picasso hands its results on 200 ms after loading, by Robolectric's clock.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            return profile.profileImage.getDrawable() instanceof BitmapDrawable
                    && ((BitmapDrawable) profile.profileImage.getDrawable()).getBitmap().getWidth() == 400;
        });
        // Switched on again, the name stays hidden.
        profile.anonymousSwitch.setChecked(true);
        idle();
        assertEquals("Anonymously", profile.usernameText.getText().toString());
        picture.delete();
    }

    @Test
    public void aClosedProfileNoLongerFollowsTheRecord() {
        String uid = user("guy", "false");
        // Built directly, because this test needs the controller to drive the lifecycle through to
        // destroy.
        ActivityController<ATHAGO_ProfileActivity> controller = Robolectric.buildActivity(ATHAGO_ProfileActivity.class).setup();
        idle();
        controller.pause().stop().destroy();
        // Written after destroy, Zoe must not reach the views: the text staying Ann shows the
        // screen stopped following the record.
        write("Users/" + uid + "/username", "Zoe");
        assertEquals("Ann", controller.get().usernameText.getText().toString());
    }

    @Test
    public void languageDialogPicksSavesAndRestartsTheApp() {
        user("guy", "false");
        ATHAGO_ProfileActivity profile = profile();
        // Picking German changes languageCode and the dialog's label but saves nothing; cancel
        // then closes the dialog.
        profile.languageButton.performClick();
        dialog().findViewById(R.id.lyGerman).performClick();
        assertEquals("de", profile.languageCode);
        assertEquals("German", ((TextView) dialog().findViewById(R.id.tvselectedlang)).getText().toString());
        dialog().findViewById(R.id.btnCancelDialogLang).performClick();
        assertFalse(dialog().isShowing());

        // The second round saves: "hi" lands under language_key in the changeLanguage preferences,
        // and the app restarts through a launcher intent with FLAG_ACTIVITY_CLEAR_TOP.
        profile.languageButton.performClick();
        dialog().findViewById(R.id.lyhindi).performClick();
        dialog().findViewById(R.id.btnSavelanguage).performClick();
        assertEquals("hi", profile.getSharedPreferences("changeLanguage", Context.MODE_PRIVATE).getString("language_key", null));
        Intent restart = next(profile);
        assertTrue(restart.hasCategory(Intent.CATEGORY_LAUNCHER));
        assertTrue((restart.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
    }

    @Test
    public void changedPictureIsCroppedUploadedAndWrittenToTheUser() throws Exception {
        String uid = user("guy", "false");
        ATHAGO_ProfileActivity profile = profile();
        // Upload with the box unticked only shows the risk_deletaccount toast; once ticked, it
        // closes the dialog and starts a chooser with request code 1.
        profile.changeImageView.performClick();
        dialog().findViewById(R.id.btnUpload).performClick();
        assertEquals(profile.getString(R.string.risk_deletaccount), ShadowToast.getTextOfLatestToast());
        assertTrue(dialog().isShowing());
        ((CheckBox) dialog().findViewById(R.id.cbCheckImageUpload)).setChecked(true);
        dialog().findViewById(R.id.btnUpload).performClick();
        assertFalse(dialog().isShowing());
        ShadowActivity.IntentForResult gallery = shadowOf(profile).getNextStartedActivityForResult();
        assertEquals(1, gallery.requestCode);
        assertEquals(Intent.ACTION_CHOOSER, gallery.intent.getAction());

        File picked = new File(profile.getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(picked)) {
            Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The gallery's answer is faked with a file URI; the profile answers by starting the
        // cropper for request code 203, whose own result is then passed back.
        profile.onActivityResult(1, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        ShadowActivity.IntentForResult crop = shadowOf(profile).getNextStartedActivityForResult();
        assertEquals(203, crop.requestCode);
        CropImageActivity cropper = Robolectric.buildActivity(CropImageActivity.class, crop.intent).setup().get();
        profile.onActivityResult(203, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());
        // Each idle runs only what is queued by then, so four passes leave room for callbacks that
        // the upload queues one after another.
        for (int i = 0; i < 4; i++) {
            idle();
        }
        // The copy is expected under the temp dir, named by uid with a .jpg ending though a PNG
        // was picked, and its URI becomes the record's image.
        File stored = new File(System.getProperty("java.io.tmpdir"), "firebase-storage/profile_image/" + uid + ".jpg");
        assertTrue(stored.isFile());
        assertEquals(Uri.fromFile(stored).toString(), read("Users/" + uid + "/image"));
        assertFalse(profile.uploadProgress.isShowing());
        assertEquals(profile.getString(R.string.success_upload_image), ShadowToast.getTextOfLatestToast());

        // An upload that fails ends the wait with an error.
        File taken = new File(stored, "taken");
        assertTrue(stored.delete() && taken.mkdirs());
        profile.onActivityResult(203, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());
        for (int i = 0; i < 4; i++) {
            idle();
        }
        // The child goes first because a non-empty directory can't be deleted, and && skips the
        // second delete if the first fails.
        assertTrue(taken.delete() && stored.delete());
        assertFalse(profile.uploadProgress.isShowing());
        assertEquals(profile.getString(R.string.txt_error), ShadowToast.getTextOfLatestToast());

        // A failed crop arrives as result code 204 with the exception in the extra; the first log
        // line under BNPE_ProfileActivity must end with its message.
        Intent failed = new Intent().putExtra("CROP_IMAGE_EXTRA_RESULT", new CropImage.ActivityResult(null, new Exception("bad crop")));
        profile.onActivityResult(203, 204, failed);
        assertTrue(ShadowLog.getLogsForTag("BNPE_ProfileActivity").get(0).msg.endsWith("bad crop"));
    }

    @Test
    public void policyShowsTheLawsWithItsUbuntuMediumTitle() {
        user("guy", "false");
        ATHAGO_PolicyActivity policy = fromMenu(R.id.pp, ATHAGO_PolicyActivity.class);
        CharSequence title = policy.getActionBar().getTitle();
        assertEquals(policy.getString(R.string.laws_tv), title.toString());
        // The title must carry exactly one CustomTypefaceSpan over its whole length.
        assertEquals(1, ((Spanned) title).getSpans(0, title.length(), CustomTypefaceSpan.class).length);
        assertEquals(policy.getString(R.string.laws_tv), ((TextView) policy.findViewById(R.id.tvPolicy)).getText().toString());
    }
}
