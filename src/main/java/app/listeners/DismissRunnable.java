/*
 * Runnable that dismisses the given activity's loadingDialog when run; the dialog must already
 * exist at that point.
 */
package app.listeners;

import hago.game.video.call.app.GuideApp.ATHAGO_MainActivity;

public class DismissRunnable implements Runnable {

    public final ATHAGO_MainActivity activity;

    public DismissRunnable(ATHAGO_MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.loadingDialog.dismiss();
    }
}
