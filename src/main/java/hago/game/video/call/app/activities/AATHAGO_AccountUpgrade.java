/*
 * Static screen describing the VIP role, titled from resources, whose options menu carries a back
 * item that closes it.
 */
package hago.game.video.call.app.activities;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;

import hago.game.video.call.app.R;

/**
 * Opened from the VIP content dialog: says what the VIP role gives. Nothing is sold here.
 */
public class AATHAGO_AccountUpgrade extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.as_activity_account_upgrade);
        // The theme must supply an action bar; with none, getSupportActionBar returns null and
        // this line throws.
        getSupportActionBar().setTitle(R.string.txt_upgrade_role);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.common, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the back item is handled here; every other item goes to the default handling.
        if (item.getItemId() == R.id.action_back) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
