/*
 * Registration form that posts the mobile and password as form fields to the register endpoint
 * with Volley. attemptRegister disables the button and shows the progress bar before sending. The
 * exact reply "Success" shows a toast and moves to the login screen through openLogin; any other
 * reply or a network error shows its text and restores the button, so one request is in flight at
 * a time.
 */
package hago.game.video.call.app.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import app.ads.ApiConfig;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;

import hago.game.video.call.app.R;
import hago.game.video.call.app.utils.AppController;

import java.util.HashMap;
import java.util.Map;

/**
 * Registers a mobile and a password. The server checks them: "Success" leads to the login
 * screen, any other answer (a taken mobile, a form error) is shown as it came.
 */
public class ATHAGO_RegisterActivity extends AppCompatActivity {

    public EditText mobileInput, passwordInput;
    public Button registerButton;
    public TextView loginLink;
    public ProgressBar progressBar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.as_activity_register);

        // The theme must supply an action bar, otherwise this call throws on null.
        getSupportActionBar().hide();

        mobileInput = findViewById(R.id.et_register_mobile);
        passwordInput = findViewById(R.id.et_register_password);
        progressBar = findViewById(R.id.register_progress);

        loginLink = findViewById(R.id.tv_register_login);
        loginLink.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openLogin();
            }
        });

        registerButton = findViewById(R.id.btn_register);
        registerButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                attemptRegister();
            }
        });
    }

    /**
     * Finishing after starting login means back from the login screen does not return here.
     */
    public void openLogin() {
        startActivity(new Intent(ATHAGO_RegisterActivity.this, ATHAGO_LoginActivity.class));
        finish();
    }

    public void attemptRegister() {
        // The text is read at click time and captured as final, because getParams runs later, when
        // Volley builds the request body; empty fields are sent as empty strings and the server
        // decides.
        final String mobile = mobileInput.getText().toString();
        final String password = passwordInput.getText().toString();

        // Disabling first stops a double tap from queuing a second registration.
        registerButton.setEnabled(false);
        progressBar.setVisibility(View.VISIBLE);

        StringRequest strRequest = new StringRequest(Request.Method.POST, ApiConfig.REGISTER_URL + "?api_key=" + "YOUR_API_KEY",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        progressBar.setVisibility(View.GONE);
                        // Exact, case-sensitive match: "success" or a trailing newline falls to
                        // the else branch and is shown as a toast.
                        if (response.equals("Success")) {
                            Toast.makeText(getApplicationContext(), R.string.txt_register_success, Toast.LENGTH_LONG).show();
                            openLogin();
                        } else {
                            // The server's text is shown raw, so whatever it returns is what the
                            // user reads.
                            Toast.makeText(getApplicationContext(), response, Toast.LENGTH_LONG).show();
                            registerButton.setEnabled(true);
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // VolleyError.toString gives the exception class and message, not a
                        // user-facing text.
                        Toast.makeText(getApplicationContext(), error.toString(), Toast.LENGTH_LONG).show();
                        progressBar.setVisibility(View.GONE);
                        registerButton.setEnabled(true);
                    }
                }) {
            @Override
            public Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                // The mobile is sent under the key user_username.
                params.put("user_username", mobile);
                params.put("user_password", password);
                return params;
            }
        };

        AppController.getInstance().addToRequestQueue(strRequest);
    }
}
