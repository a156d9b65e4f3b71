/*
 * Signs a user in against a remote login endpoint. onCreate wires the register link, the
 * forgot-password link, the keyboard Done action and the login button; the last two both hide the
 * keyboard and call attemptLogin. attemptLogin checks the inputs locally, then posts them through
 * the shared Volley queue held by AppController, showing the progress wheel and disabling the
 * button while the request is pending. A reply of exactly "Success" stores the mobile number in
 * the USER_LOGIN preferences and opens ATHAGO_OneSplashActivity; any other reply, or a network
 * error, hides the wheel and restores the button.
 */
package hago.game.video.call.app.activities;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import app.ads.ApiConfig;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;

import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputEditText;
import com.pnikosis.materialishprogress.ProgressWheel;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import hago.game.video.call.app.R;
import hago.game.video.call.app.utils.AppController;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class ATHAGO_LoginActivity extends AppCompatActivity {

    /**
     * Bound in onCreate and read by attemptLogin and its callbacks, so attemptLogin must not run
     * before onCreate has set them.
     */
    public TextInputEditText mobileInput, passwordInput;
    public Button loginButton;
    public TextView registerLink, forgotPasswordLink;
    public RelativeLayout loginLayout;
    public ProgressWheel progressWheel;

    @Override
    public void attachBaseContext(Context newBase) {
        // Wrapping the base context lets ViewPump intercept view inflation for this activity.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.as_activity_login);

        getSupportActionBar().hide();

        loginLayout = findViewById(R.id.relativeLayoutLogin);
        progressWheel = findViewById(R.id.login_progress_wheel);

        Log.d("Log", "Working in Normal Mode, RTL Mode is Disabled");

        registerLink = findViewById(R.id.tv_login_register);
        registerLink.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Finishing here drops the login screen from the back stack, so Back from the
                // register screen does not return to it.
                Intent intentRegister = new Intent(ATHAGO_LoginActivity.this, ATHAGO_RegisterActivity.class);
                startActivity(intentRegister);
                finish();
            }
        });

        forgotPasswordLink = findViewById(R.id.tv_login_forgot_password);
        forgotPasswordLink.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hands the forgot-password URL to whatever app handles ACTION_VIEW; this activity
                // stays open underneath.
                Intent intentForgot = new Intent(Intent.ACTION_VIEW);
                intentForgot.setData(Uri.parse(ApiConfig.FORGOT_PASSWORD_URL));
                startActivity(intentForgot);
            }
        });

        mobileInput = findViewById(R.id.et_login_mobile);
        passwordInput = findViewById(R.id.et_login_password);

        passwordInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean handled = false;
                // Only the Done action starts a login; returning false for other actions leaves
                // them to the default handling.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    InputMethodManager input_manager = (InputMethodManager)
                            getSystemService(Context.INPUT_METHOD_SERVICE);
                    input_manager.hideSoftInputFromWindow(loginLayout.getWindowToken(), 0);
                    attemptLogin();
                    handled = true;
                }
                return handled;
            }
        });

        loginButton = findViewById(R.id.btn_login);
        loginButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InputMethodManager input_manager = (InputMethodManager)
                        getSystemService(Context.INPUT_METHOD_SERVICE);
                input_manager.hideSoftInputFromWindow(loginLayout.getWindowToken(), 0);
                attemptLogin();
            }
        });
    }

    /**
     * Validation stops at the first failing rule and shows one Snackbar: empty mobile, mobile
     * shorter than 5, empty password, then password shorter than 6. For example, mobile "1234"
     * with any password gets only the mobile-length message, and "12345" with "abcde" gets the
     * password-length message.
     */
    public void attemptLogin() {
        final String mobile = mobileInput.getText().toString();
        final String password = passwordInput.getText().toString();

        if (mobile.equals("")) {
            Snackbar.make(loginLayout, R.string.txt_empty_mobile, Snackbar.LENGTH_LONG).show();
        } else if (mobile.length() < 5) {
            Snackbar.make(loginLayout, R.string.txt_mobile_length_error, Snackbar.LENGTH_LONG).show();
        } else if (password.equals("")) {
            Snackbar.make(loginLayout, R.string.txt_empty_password, Snackbar.LENGTH_LONG).show();
        } else if (password.length() < 6) {
            Snackbar.make(loginLayout, R.string.txt_password_length_error, Snackbar.LENGTH_LONG).show();
        } else {
            // The button stays disabled until a callback re-enables it, so repeated taps cannot
            // queue duplicate requests; on success it is never re-enabled because the activity
            // finishes.
            loginButton.setEnabled(false);
            loginButton.setText(R.string.txt_please_wait);
            progressWheel.setVisibility(View.VISIBLE);

            StringRequest strRequest = new StringRequest(Request.Method.POST, ApiConfig.LOGIN_URL + "?api_key=" + "YOUR_API_KEY",
                    new Response.Listener<String>() {

                        @Override
                        public void onResponse(String response) {

                            // The server reply is compared as exact plain text, so any extra
                            // whitespace or a different case falls through to the last branch.
                            if (response.equals("Success")) {
                                SharedPreferences sharedPreferences = getSharedPreferences("USER_LOGIN", Context.MODE_PRIVATE);
                                SharedPreferences.Editor editor = sharedPreferences.edit();
                                editor.putString("mobile", mobile);
                                // commit writes synchronously, so the mobile number is stored
                                // before the next activity is started.
                                editor.commit();

                                Toast.makeText(getApplicationContext(), R.string.txt_success_login, Toast.LENGTH_LONG).show();

                                Intent intentSuccess = new Intent(ATHAGO_LoginActivity.this, ATHAGO_OneSplashActivity.class);
                                finish();
                                startActivity(intentSuccess);

                            } else if (response.equals("Failed")) {
                                Snackbar.make(loginLayout, R.string.txt_failed_login, Snackbar.LENGTH_LONG).show();

                                loginButton.setEnabled(true);
                                loginButton.setText(R.string.txt_login);
                            } else {
                                // Any reply other than "Success" or "Failed" is shown to the user
                                // verbatim.
                                Toast.makeText(getApplicationContext(), response, Toast.LENGTH_LONG).show();

                                loginButton.setEnabled(true);
                                loginButton.setText(R.string.txt_login);
                            }
                            progressWheel.setVisibility(View.GONE);
                        }
                    },
                    new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            // Volley calls this once its retries are used up or for a
                            // non-retryable error; the error's text is shown as is.
                            Toast.makeText(getApplicationContext(), error.toString(), Toast.LENGTH_LONG).show();

                            progressWheel.setVisibility(View.GONE);
                            loginButton.setEnabled(true);
                            loginButton.setText(R.string.txt_login);
                        }
                    }) {
                @Override
                public Map<String, String> getParams() {
                    Map<String, String> params = new HashMap<>();
                    params.put("user_username", mobile);
                    params.put("user_password", password);
                    return params;
                }
            };

            // 30 s timeout, 2 retries; the default backoff doubles the timeout on each retry
            strRequest.setRetryPolicy(new DefaultRetryPolicy((int) TimeUnit.SECONDS.toMillis(30),
                    2,
                    DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

            // Callbacks are delivered on the main thread, which is why they can touch the views
            // directly.
            AppController.getInstance().addToRequestQueue(strRequest);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.common, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The back item closes this screen; every other item is passed to the default handling.
        if (item.getItemId() == R.id.action_back) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
