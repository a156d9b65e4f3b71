/*
 * Builds a payout request form for the signed-in user. onCreate takes the user id stored on
 * AppController, binds the views and queues a request for the account types. A click on submit
 * runs sendWithdrawal, which posts the user id, the chosen type title and the typed account. Both
 * requests go through the application's single Volley queue, and their answers go to listener
 * objects that receive this activity.
 */
package hago.game.video.call.app.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.ads.ApiConfig;
import app.content.handlers.WithdrawalAccountTypesListener;
import app.content.handlers.WithdrawalErrorListener;
import app.content.handlers.WithdrawalResponseListener;

import com.android.volley.Request;
import com.android.volley.toolbox.JsonArrayRequest;
import com.android.volley.toolbox.StringRequest;

import hago.game.video.call.app.R;
import hago.game.video.call.app.utils.AppController;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Asks for all the signed-in user's coins to be paid out to an account of the chosen type. The
 * server refuses it below the minimum coin of the settings.
 */
public class ATHAGO_WithdrawalActivity extends AppCompatActivity {

    public Spinner accountTypeSpinner;
    public List<String> accountTypes = new ArrayList<>();
    public EditText accountInput;
    public Button submitButton;
    public TextView statusText;
    public ProgressBar progressView;
    public String userId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.as_activity_withdrawal);

        // Read once at creation. It stays null when the splash stored no user, and a later sign-in
        // does not change it here.
        userId = ((AppController) getApplication()).userId;

        accountTypeSpinner = findViewById(R.id.spWithdrawalAccountType);
        accountInput = findViewById(R.id.etWithdrawalAccount);
        statusText = findViewById(R.id.tvWithdrawalStatus);
        progressView = findViewById(R.id.pbWithdrawal);

        // Queued during onCreate so the types can arrive while the form is shown. Volley delivers
        // the answer or the error to the listeners on the main thread.
        JsonArrayRequest typesRequest = new JsonArrayRequest(ApiConfig.withdrawalAccountTypesUrl + "?api_key=" + "YOUR_API_KEY",
                new WithdrawalAccountTypesListener(this), new WithdrawalErrorListener(this));
        AppController.getInstance().addToRequestQueue(typesRequest);

        submitButton = findViewById(R.id.btnWithdrawalSubmit);
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendWithdrawal();
            }
        });
    }

    public void sendWithdrawal() {
        // Both values are read at the click and captured as finals, because getParams runs later,
        // when Volley builds the request body.
        final String accountType = (String) accountTypeSpinner.getSelectedItem();
        final String account = accountInput.getText().toString();

        // Shown before the request is queued; no code in this class hides it again.
        progressView.setVisibility(View.VISIBLE);

        StringRequest withdrawalRequest = new StringRequest(Request.Method.POST, ApiConfig.withdrawalUrl + "?api_key=" + "YOUR_API_KEY",
                new WithdrawalResponseListener(this), new WithdrawalErrorListener(this)) {
            @Override
            public Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("user_id", userId);
                params.put("withdrawal_account_type_title", accountType);
                params.put("withdrawal_account", account);
                return params;
            }
        };
        AppController.getInstance().addToRequestQueue(withdrawalRequest);
    }
}
