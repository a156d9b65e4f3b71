/*
 * Builds the upgrade screen and checks that its text view shows the VIP text resource. It then
 * clicks the back menu item, which must be handled and must finish the activity.
 */
package account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import hago.game.video.call.app.R;
import hago.game.video.call.app.activities.AATHAGO_AccountUpgrade;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The upgrade screen says what the VIP role gives; back closes it. */
@RunWith(RobolectricTestRunner.class)
public class AccountUpgradeTest {

    @Test
    public void theUpgradeScreenTellsWhatVipGives() {
        AATHAGO_AccountUpgrade upgrade = Robolectric.buildActivity(AATHAGO_AccountUpgrade.class).setup().get();

        assertEquals(upgrade.getString(R.string.txt_upgrade_vip_text),
                ((TextView) upgrade.findViewById(R.id.tvUpgradeText)).getText().toString());
        // clickMenuItem returns whether the activity handled the item, so true here also shows
        // that action_back is handled.
        assertTrue(shadowOf(upgrade).clickMenuItem(R.id.action_back));
        assertTrue(upgrade.isFinishing());
    }
}
