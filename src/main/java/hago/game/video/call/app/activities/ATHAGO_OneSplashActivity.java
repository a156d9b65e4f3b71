/*
 * A splash screen that starts one Volley GET when created and hands its response or error to
 * listener objects. It requests user info when a mobile value was saved under USER_LOGIN, and
 * general settings otherwise. checkForUpdate and proceedToMain read latestVersion,
 * maintenanceStatus and maintenanceMessage from the AppController application object, so those
 * fields must be filled before either is called. checkForUpdate ends by calling proceedToMain
 * unless the user goes to the store, and proceedToMain either blocks with a maintenance dialog or
 * opens ATHAGO_MainActivity.
 */
package hago.game.video.call.app.activities;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;

import com.android.volley.toolbox.JsonObjectRequest;

import app.ads.ApiConfig;
import app.ads.KeyHashCrypto;

import app.content.handlers.SettingsListener;
import app.content.handlers.NetworkErrorDialogListener2;
import app.content.handlers.UserInfoListener;

import hago.game.video.call.app.GuideApp.ATHAGO_MainActivity;
import hago.game.video.call.app.R;
import hago.game.video.call.app.utils.AppController;

public class ATHAGO_OneSplashActivity extends AppCompatActivity {

    /**
     * Saved username from preferences; null when none is stored, which makes onCreate request
     * settings instead of user info.
     */
    public String mobile;
    /**
     * Static, so shared by every instance; it stays empty if decryption throws on the first run.
     */
    public static String decryptedConfig = "";
    /**
     * Hidden until the user chooses to update; it then relaunches this activity so the checks run
     * again.
     */
    public Button tryAgainButton;
    public String latestVersion;

    public void proceedToMain() {
        String mMaintenanceStatus = ((AppController) getApplication()).maintenanceStatus;
        String mMaintenanceMsg = ((AppController) getApplication()).maintenanceMessage;

        // Only the exact string "1" turns maintenance on, and a null status would throw here.
        if (mMaintenanceStatus.equals("1")) {
            // maintenance mode is ON, show maintenance message, user cannot continue on app
            AlertDialog.Builder alertDialog = new AlertDialog.Builder(ATHAGO_OneSplashActivity.this);
            alertDialog.setTitle(getResources().getString(R.string.txt_maintenance_title));
            alertDialog.setMessage(mMaintenanceMsg);
            // Not cancelable, so OK is the only way out, and that closes the activity.
            alertDialog.setCancelable(false);
            alertDialog.setPositiveButton(getResources().getString(R.string.txt_ok), new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    finish();
                }
            });
            alertDialog.create().show();
        } else {
            // maintenance mode is OFF, user is allowed to continue using app
            new Handler().postDelayed(new Runnable() {

                @Override
                public void run() {
                    Intent mainIntent = new Intent(ATHAGO_OneSplashActivity.this, ATHAGO_MainActivity.class);
                    startActivity(mainIntent);
                    finish();
                }
            }, 0);
        }
    }

    public void checkForUpdate() {

        latestVersion = ((AppController) getApplication()).latestVersion;

        // For example, a latestVersion of "3" gives 1 < 3 and shows the dialog, while "1" goes
        // straight to proceedToMain.
        int Current_version = 1;
        // latestVersion must hold a decimal integer string, or parseInt throws
        // NumberFormatException.
        int Latest_version = Integer.parseInt(latestVersion);

        if (Current_version < Latest_version) {
            AlertDialog.Builder alertDialog = new AlertDialog.Builder(ATHAGO_OneSplashActivity.this);
            alertDialog.setTitle(getResources().getString(R.string.txt_check_update_title));
            alertDialog.setMessage(getResources().getString(R.string.txt_check_update_msg));
            alertDialog.setCancelable(false);

            alertDialog.setPositiveButton(getResources().getString(R.string.txt_get_update), new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName()));
                    startActivity(intent);
                    // The activity stays behind the store page, so this button lets the user
                    // restart it with its original intent.
                    tryAgainButton.setVisibility(View.VISIBLE);
                    tryAgainButton.setOnClickListener(new View.OnClickListener() {
                        public void onClick(View view) {
                            finish();
                            startActivity(getIntent());
                        }
                    });
                }
            });

            alertDialog.setNegativeButton(getResources().getString(R.string.txt_later), new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    dialog.cancel();
                    // Skipping the update still goes through the maintenance check.
                    proceedToMain();
                }
            });

            alertDialog.create().show();
        } else {
            proceedToMain();
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.as_activity_one_splash);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getSupportActionBar().hide();

        String encryptedConfig = "65D9BFD92A2FC71B9C02ED40DAAC49B1D2F8F474D82B6D541F65DF4DE2FEA66918E21D2E10F06A19335B9EB80F492A7E";
        try {
            // If this throws, decryptedConfig keeps its previous value.
            decryptedConfig = KeyHashCrypto.decryptHex(ATHAGO_OneSplashActivity.this, encryptedConfig);
        } catch (Exception e) {
            e.printStackTrace();
        }

        tryAgainButton = findViewById(R.id.btnTryAgain);

        SharedPreferences pref = getSharedPreferences("USER_LOGIN", MODE_PRIVATE);
        mobile = pref.getString("mobile", null);

        JsonObjectRequest jsonObjectRequest;
        // A saved username selects the user-info endpoint, and each branch gets its own success
        // listener but the same error listener.
        if (mobile != null){
            jsonObjectRequest = new JsonObjectRequest(Request.Method.GET,
                    ApiConfig.userInfoUrl + "?user_username=" + Uri.encode(mobile) + "&api_key=" + "YOUR_API_KEY", new UserInfoListener(this), new NetworkErrorDialogListener2(this));
        }else {
            jsonObjectRequest = new JsonObjectRequest(Request.Method.GET,
                    ApiConfig.configUrl + "?api_key=" + "YOUR_API_KEY", new SettingsListener(this), new NetworkErrorDialogListener2(this));
        }
        // A 10000 ms timeout with up to 3 retries, each retry's timeout growing by Volley's
        // default backoff multiplier.
        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(10000, 3, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // The request runs on the app-wide queue, so onCreate returns before any listener is
        // called.
        AppController.getInstance().addToRequestQueue(jsonObjectRequest);
    }

}
