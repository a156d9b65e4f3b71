/*
 * Lets the user pick a gallery image, preview it and upload it as the new profile photo. The
 * select button goes through PermissionRequestActivity's requestStoragePermissions; the picked
 * image returns to onActivityResult as request 2, where it is decoded, shown, re-compressed to
 * JPEG and base64-encoded into encodedImage. The upload button builds uploadFileName from the user
 * id and current time and queues ProfilePhotoUploadRequest, which is given this activity, whose
 * public fields hold encodedImage, uploadFileName, oldPhotoName and userId.
 */
package hago.game.video.call.app.activities;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.util.Base64;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import app.ads.ApiConfig;
import app.content.handlers.PermissionRequestActivity;
import app.content.handlers.ProfilePhotoErrorListener;
import app.content.handlers.ProfilePhotoResponseListener;
import app.content.handlers.ProfilePhotoUploadRequest;

import com.android.volley.Request;
import com.pnikosis.materialishprogress.ProgressWheel;

import hago.game.video.call.app.R;
import hago.game.video.call.app.utils.AppController;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

/**
 * Picks an image from the gallery once storage access is granted, shows it and keeps it as base64
 * text; upload sends it with the new and the old file name for the signed-in user.
 */
public class ATHAGO_UploadProfilePhotoActivity extends PermissionRequestActivity {

    public ImageView photoView;
    public Button selectButton, uploadButton;
    public ProgressWheel progressWheel;
    /**
     * encodedImage is null until a picture is picked; oldPhotoName is the image name the
     * application held when this screen opened.
     */
    public String encodedImage, userId, oldPhotoName, uploadFileName;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.as_activity_upload_profile_photo);

        AppController appController = (AppController) getApplication();
        userId = appController.userId;
        oldPhotoName = appController.userImageName;

        photoView = findViewById(R.id.imgProfilePhoto);
        progressWheel = findViewById(R.id.upload_progress_wheel);

        selectButton = findViewById(R.id.btnSelectPhoto);
        selectButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Request code 1 opens the gallery, whose answer comes back as request 2
                requestStoragePermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
            }
        });

        uploadButton = findViewById(R.id.btnUploadPhoto);
        uploadButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Disabled before queuing so a double tap sends one upload; a new successful pick
                // enables it again.
                uploadButton.setEnabled(false);
                progressWheel.setVisibility(View.VISIBLE);
                // Example: user 42 at 123456 ms gives "42_123456.jpg", so every upload gets a new
                // name; a null user id gives a name starting with "null_".
                uploadFileName = userId + "_" + System.currentTimeMillis() + ".jpg";
                ProfilePhotoUploadRequest uploadRequest = new ProfilePhotoUploadRequest(ATHAGO_UploadProfilePhotoActivity.this,
                        Request.Method.POST, ApiConfig.profilePhotoUrl + "?api_key=" + "YOUR_API_KEY",
                        new ProfilePhotoResponseListener(ATHAGO_UploadProfilePhotoActivity.this),
                        new ProfilePhotoErrorListener(ATHAGO_UploadProfilePhotoActivity.this));
                AppController.getInstance().addToRequestQueue(uploadRequest);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the gallery reply with a result and data is handled; cancelling leaves the previous
        // preview and encodedImage as they were.
        if (requestCode == 2 && resultCode == RESULT_OK && data != null) {
            Uri imageUri = data.getData();
            try {
                InputStream inputStream = getContentResolver().openInputStream(imageUri);
                // decodeStream returns null for data it cannot decode; compress then throws, and
                // the catch below turns that into a toast.
                Bitmap bitmap = BitmapFactory.decodeStream(inputStream);
                inputStream.close();
                photoView.setImageBitmap(bitmap);

                ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
                // Re-encoding at JPEG quality 80 makes the upload JPEG whatever format was picked,
                // matching the .jpg name.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 80, outputStream);
                // Base64.DEFAULT breaks the text into lines of 76 characters, so the server
                // receives it with line breaks.
                encodedImage = Base64.encodeToString(outputStream.toByteArray(), Base64.DEFAULT);
                // Upload becomes possible only once an image has been encoded.
                uploadButton.setEnabled(true);
            } catch (Exception e) {
                // Any failure, from a missing file to a decode error, only shows a toast; the
                // upload button keeps its state.
                Toast.makeText(this, "Error: " + e, Toast.LENGTH_LONG).show();
            }
        }
    }
}
