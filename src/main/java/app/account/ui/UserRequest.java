/*
 * A Volley string request that carries the fragment's user id as its only form parameter, user_id;
 * the caller chooses the method, URL and the success and error listeners.
 */
package app.account.ui;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

public class UserRequest extends StringRequest {

    public final AccountFragment mAccount;

    public UserRequest(AccountFragment mAccount, int method, String url, Response.Listener responseListener, Response.ErrorListener errorListener) {
        super(method, url, responseListener, errorListener);
        this.mAccount = mAccount;
    }

    /*
     * Params
     */
    @Override
    public Map<String, String> getParams() {

        // Initialize map
        Map<String, String> params = new HashMap<>();

        // Set params
        params.put("user_id", mAccount.userId);

        // Volley reads this map when building a POST or PUT form body, so the id reflects userId
        // at send time, not at construction.
        return params;
    }
}
