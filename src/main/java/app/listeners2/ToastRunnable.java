/*
 * Shows a long toast with a fixed message when run. It uses the video chat activity's application
 * context rather than the activity itself. As a Runnable it can be handed to runOnUiThread or to a
 * Handler.
 */
package app.listeners2;

import android.widget.Toast;

import hago.game.video.call.app.VideoCall.AS_Views.ATHAGO_VideoChatViewActivity;

public class ToastRunnable implements Runnable {
    private final ATHAGO_VideoChatViewActivity activity;
    private final String message;

    public ToastRunnable(ATHAGO_VideoChatViewActivity activity, String message) {
        this.activity = activity;
        this.message = message;
    }

    @Override
    public void run() {
        Toast.makeText(activity.getApplicationContext(),
                message, Toast.LENGTH_LONG).show();
    }
}
