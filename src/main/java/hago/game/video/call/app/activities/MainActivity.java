/*
 * Switches the portal's single fragment slot between home, categories and account on the three
 * navigation buttons. The role, the click count and the ad interval are kept as statics that other
 * screens read and write.
 */
package hago.game.video.call.app.activities;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import app.account.ui.AccountFragment;
import app.account.ui.CategoriesFragment;
import app.account.ui.ContentFragment2;

import hago.game.video.call.app.R;

/**
 * The content portal: hosts the home, categories and account fragments in frmMain and shows home
 * first.
 */
public class MainActivity extends AppCompatActivity {

    // The user's role id from the user info; "Not Login" while no user is signed in.
    public static String userRole = "Not Login";
    // Clicks on category and content rows, shared by every list.
    public static int clickCount;
    // Every adInterval-th click shows an interstitial first; the settings set it and it is never 0.
    public static int adInterval = 3;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.as_activity_content_main);

        findViewById(R.id.btnNavHome).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each click builds a new fragment, so nothing from an earlier visit to the same
                // tab is kept.
                showFragment(new ContentFragment2());
            }
        });
        findViewById(R.id.btnNavCategories).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No "id" argument: the fragment lists all categories.
                showFragment(new CategoriesFragment());
            }
        });
        findViewById(R.id.btnNavAccount).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showFragment(new AccountFragment());
            }
        });

        // Runs only on a first start. After a recreation the fragment manager restores the
        // fragment in frmMain itself, and adding home here would replace it.
        if (savedInstanceState == null) {
            showFragment(new ContentFragment2());
        }
    }

    public void showFragment(Fragment fragment) {
        // replace drops whatever frmMain holds. commit is asynchronous, so the new fragment exists
        // only after the main looper next runs.
        getSupportFragmentManager().beginTransaction().replace(R.id.frmMain, fragment).commit();
    }
}
