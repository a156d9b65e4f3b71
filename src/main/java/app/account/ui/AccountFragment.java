/*
 * Chooses between two states of one inflated view by the user id held in AppController: without an
 * id only the login button is wired; with one the account block is shown, its three buttons are
 * wired and the coins and users count requests are queued. All requests go through AppController's
 * shared queue and are built with the fragment itself plus a response and an error listener. The
 * about list is rebuilt from string resources each time the view is created, and AboutAdapter acts
 * on its row order.
 */
package app.account.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.AboutAdapter;
import app.ads.ApiConfig;
import app.video.call.main.core.model.AboutItem;

import com.android.volley.Request;

import hago.game.video.call.app.R;
import hago.game.video.call.app.activities.ATHAGO_LoginActivity;
import hago.game.video.call.app.activities.ATHAGO_UploadProfilePhotoActivity;
import hago.game.video.call.app.activities.ATHAGO_WithdrawalActivity;
import hago.game.video.call.app.utils.AppController;

import java.util.ArrayList;
import java.util.List;

/**
 * The account screen. Without a signed-in user it only offers the login; with one it loads the
 * coins and the users count, and offers the photo, withdrawal and delete account actions. The
 * about list follows in both cases.
 */
public class AccountFragment extends Fragment {

    /**
     * Copied from AppController once per onCreateView, so a login finished on another screen shows
     * here only when the view is created again.
     */
    public String userId;
    public TextView coins, users;
    public ProgressBar progressBar;
    public Button loginButton, photoButton, withdrawalButton, deleteButton;
    public LinearLayout accountLayout;
    public RecyclerView aboutRecyclerView;
    /**
     * Reused across view creations; aboutItems() clears it first, so a recreated view gets 11 rows
     * again rather than 22.
     */
    public List<AboutItem> aboutItems = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.as_fragment_account, container, false);

        loginButton = view.findViewById(R.id.btnAccountLogin);
        accountLayout = view.findViewById(R.id.llAccount);
        coins = view.findViewById(R.id.tvAccountCoins);
        users = view.findViewById(R.id.tvAccountUsers);
        progressBar = view.findViewById(R.id.pbAccount);
        photoButton = view.findViewById(R.id.btnAccountPhoto);
        withdrawalButton = view.findViewById(R.id.btnAccountWithdrawal);
        deleteButton = view.findViewById(R.id.btnAccountDelete);

        // The splash's user info request sets the id only for a stored login
        userId = ((AppController) getActivity().getApplication()).userId;

        // A null id means no stored login: the account block is hidden, only the login button gets
        // a listener and no request is sent.
        if (userId == null) {
            accountLayout.setVisibility(View.GONE);
            loginButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(new Intent(getActivity(), ATHAGO_LoginActivity.class));
                }
            });
        } else {
            loginButton.setVisibility(View.GONE);
            // Only a signed-in user reaches the coins, users count and delete requests.
            loadAccount();
        }

        aboutRecyclerView = view.findViewById(R.id.rvAbout);
        aboutRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // aboutItems() calls getString, which needs the fragment to be attached; that holds here
        // inside onCreateView.
        aboutRecyclerView.setAdapter(new AboutAdapter(getActivity(), aboutItems()));

        return view;
    }

    public void loadAccount() {
        // One bar serves both requests, which are queued one after the other without waiting, so
        // their answers may come back in either order.
        progressBar.setVisibility(View.VISIBLE);

        // POST to the coins endpoint with the api_key in the query string; CoinsResponse and
        // CoinErrorListener are given the fragment to act on.
        CoinsRequest coinsRequest = new CoinsRequest(this, Request.Method.POST,
                ApiConfig.coinsUrl + "?api_key=" + "YOUR_API_KEY", new CoinsResponse(this), new CoinErrorListener(this));
        AppController.getInstance().addToRequestQueue(coinsRequest);

        UsersCountRequest usersCountRequest = new UsersCountRequest(this, Request.Method.POST,
                ApiConfig.usersCountUrl + "?api_key=" + "YOUR_API_KEY", new UsersCountResponse(this), new UsersErrorListener(this));
        AppController.getInstance().addToRequestQueue(usersCountRequest);

        photoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), ATHAGO_UploadProfilePhotoActivity.class));
            }
        });

        withdrawalButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), ATHAGO_WithdrawalActivity.class));
            }
        });

        // Each tap shows the progress bar and queues its own delete request, with
        // DeleteAccountResponse as the handler.
        deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                progressBar.setVisibility(View.VISIBLE);
                // AccountFragment.this is needed because inside the anonymous listener this is the
                // OnClickListener.
                UserRequest userRequest = new UserRequest(AccountFragment.this, Request.Method.POST,
                        ApiConfig.deleteAccountUrl + "?api_key=" + "YOUR_API_KEY", new DeleteAccountResponse(AccountFragment.this), new CoinsErrorListener(AccountFragment.this));
                AppController.getInstance().addToRequestQueue(userRequest);
            }
        });
    }

    /**
     * AboutAdapter acts on a row's position: 2 mail, 3 and 10 the website, 4 about us, 5 help,
     * 6 terms, 7 privacy policy, 8 GDPR; the other rows only inform.
     */
    public List<AboutItem> aboutItems() {
        // Rows go in at indices 0 to 10, and AboutAdapter acts on the index, not the text:
        // inserting a row at index 1 would shift the email row to index 3, where a tap opens the
        // website.
        aboutItems.clear();
        // Row 0 joins the version label and its sub string with one space.
        aboutItems.add(new AboutItem(getString(R.string.app_name), getString(R.string.account_about_version) + " " + getString(R.string.account_about_version_sub)));
        aboutItems.add(new AboutItem(getString(R.string.account_about_contact), getString(R.string.account_about_contact_sub)));
        aboutItems.add(new AboutItem(getString(R.string.account_about_email), getString(R.string.app_email)));
        aboutItems.add(new AboutItem(getString(R.string.account_about_website), getString(R.string.app_website)));
        aboutItems.add(new AboutItem(getString(R.string.account_about_us), getString(R.string.sub_about_us)));
        aboutItems.add(new AboutItem(getString(R.string.about_app_help), getString(R.string.sub_about_app_help)));
        aboutItems.add(new AboutItem(getString(R.string.account_about_terms), getString(R.string.sub_about_app_terms)));
        aboutItems.add(new AboutItem(getString(R.string.account_about_privacy_policy), getString(R.string.sub_about_app_privacy_policy)));
        aboutItems.add(new AboutItem(getString(R.string.about_app_gdpr_law), getString(R.string.sub_about_app_gdpr_law)));
        aboutItems.add(new AboutItem(getString(R.string.account_about_copyright), getString(R.string.account_about_copyright_sub)));
        aboutItems.add(new AboutItem(getString(R.string.account_about_more_apps), getString(R.string.app_website)));
        return aboutItems;
    }
}
