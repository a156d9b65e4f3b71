/*
 * Dialog button handler that starts AATHAGO_AccountUpgrade from the owning ContentListAdapter's
 * activity.
 */
package app.adapter;

import android.content.DialogInterface;
import android.content.Intent;

import hago.game.video.call.app.activities.AATHAGO_AccountUpgrade;

public class AccountUpgradeDialogListener implements DialogInterface.OnClickListener {
    public final ContentListAdapter owner;

    public AccountUpgradeDialogListener(ContentListAdapter owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The which argument is ignored, so every button given this listener opens the upgrade
        // screen.
        Intent upgrade = new Intent(owner.activity, AATHAGO_AccountUpgrade.class);
        owner.activity.startActivity(upgrade);
    }
}
