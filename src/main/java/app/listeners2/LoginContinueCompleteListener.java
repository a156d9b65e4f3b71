/*
 * Handles the completion of a write started from ATHAGO_LoginContinueActivity. On success it shows
 * a success toast, opens the main screen, closes the current one, and stores the negated current
 * time under the user's "number" child. On failure it only shows an error toast.
 */
package app.listeners2;

import android.content.Intent;
import android.widget.Toast;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import hago.game.video.call.app.R;
import hago.game.video.call.app.VideoCall.AS_Views.ATHAGO_LoginContinueActivity;
import hago.game.video.call.app.VideoCall.AS_Views.ATHAGO_MainActivity;

public class LoginContinueCompleteListener implements OnCompleteListener<Void> {
    private final ATHAGO_LoginContinueActivity activity;

    public LoginContinueCompleteListener(ATHAGO_LoginContinueActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete(Task<Void> task) {
        if (task.isSuccessful()) {
            Intent intent = new Intent(activity, ATHAGO_MainActivity.class);
            Toast.makeText(activity, activity.getString(R.string.Authentication_seccess),
                    Toast.LENGTH_SHORT).show();
            activity.startActivity(intent);
            activity.finish();

            // Same negated value as UserSaveCompleteListener: 5000 ms becomes -5000.
            activity.userRef.child("number").setValue(System.currentTimeMillis()*(-1));
        } else {
            // In this branch the activity is neither started nor finished, so the continue screen
            // stays open.
            Toast.makeText(activity, R.string.txt_error, Toast.LENGTH_SHORT).show();
        }
    }
}
