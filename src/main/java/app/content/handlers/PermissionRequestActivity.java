/*
 * Base activity that asks for a set of permissions and, once all of them are granted, starts an
 * image pick. requestStoragePermissions either asks the system or goes straight to getImage. If it
 * asks, the answer arrives in onRequestPermissionsResult, which calls getImage only when
 * everything was granted. The request code is reused as the selector in getImage, so only code 1
 * ever opens the picker.
 */
package app.content.handlers;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.provider.MediaStore;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import hago.game.video.call.app.R;

public abstract class PermissionRequestActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public void requestStoragePermissions(String[] permissions, int requiredRequestCode) {
        int permissionsGrantedCount = 0;
        boolean shouldShowRationale = false;
        for (String permission : permissions) {
            // PERMISSION_GRANTED is 0 and PERMISSION_DENIED is -1, so the sum stays 0 only when
            // every permission is held. With two permissions and one of them denied, the sum is 0
            // + -1 = -1, and the request is made.
            permissionsGrantedCount += ContextCompat.checkSelfPermission(this, permission);
            shouldShowRationale |= ActivityCompat.shouldShowRequestPermissionRationale(this, permission);
        }
        if (permissionsGrantedCount != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, permissions, requiredRequestCode);
        } else
            getImage(requiredRequestCode);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        boolean permissionGranted = false;

        int permissionsGrantedCount = 0;
        for (int grantResult : grantResults) {
            permissionsGrantedCount += grantResult;
        }

        // The same sum rule applies here. The length check matters because an interrupted request
        // delivers an empty array, which would also sum to 0.
        if (grantResults.length > 0 && permissionsGrantedCount == PackageManager.PERMISSION_GRANTED)
            permissionGranted = true;

        if (permissionGranted) {
            getImage(requestCode);
        } else
            Toast.makeText(getApplicationContext(), getString(R.string.txt_read_and_write_external_request_is_not_granted), Toast.LENGTH_LONG).show();
    }

    private void getImage(int requestCode) {
        switch (requestCode) {
            case 1:
                Intent getImageIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                // The picked image is delivered to onActivityResult with request code 2.
                startActivityForResult(getImageIntent, 2);
                break;
        }
    }
}
