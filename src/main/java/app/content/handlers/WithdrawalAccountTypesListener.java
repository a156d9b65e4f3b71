/*
 * Fills the withdrawal account-type spinner from a JSON array of account objects, then hides the
 * progress view. Only each object's title is kept. Titles are appended to the activity's
 * accountTypes list in array order, and that list backs the new adapter.
 */
package app.content.handlers;

import android.view.View;
import android.widget.ArrayAdapter;

import com.android.volley.Response;

import hago.game.video.call.app.activities.ATHAGO_WithdrawalActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class WithdrawalAccountTypesListener implements Response.Listener {

    public final ATHAGO_WithdrawalActivity activity;

    public WithdrawalAccountTypesListener(ATHAGO_WithdrawalActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object response) {
        JSONArray responseData = (JSONArray) response;
        for (int i = 0; i < responseData.length(); i++) {
            try {
                JSONObject accounts = responseData.getJSONObject(i);
                // The id is read and then discarded, yet an element that lacks it still throws
                // here and is skipped before its title is added.
                accounts.getString("withdrawal_account_type_id");
                String accountTitle = accounts.getString("withdrawal_account_type_title");
                activity.accountTypes.add(accountTitle);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // Creating adapter for Type spinner
        ArrayAdapter dataAdapter = new ArrayAdapter(
                activity, android.R.layout.simple_spinner_dropdown_item, activity.accountTypes);
        activity.accountTypeSpinner.setAdapter(dataAdapter);
        activity.progressView.setVisibility(View.GONE);
    }
}
