/*
 * Dialog button handler that opens the account upgrade screen from the activity of the adapter it
 * holds, whichever button index is passed.
 */
package app.adapter;

import android.content.DialogInterface;
import android.content.Intent;

import hago.game.video.call.app.activities.AATHAGO_AccountUpgrade;

public class AccountUpgradeClickListener implements DialogInterface.OnClickListener {

    /**
     * Only its activity is used, as the context of the intent and to start it.
     */
    public final ContentListAdapter owner;

    public AccountUpgradeClickListener(ContentListAdapter owner) {
        this.owner = owner;

    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {

        Intent intent = new Intent(owner.activity, AATHAGO_AccountUpgrade.class);
        owner.activity.startActivity(intent);
    }
}
