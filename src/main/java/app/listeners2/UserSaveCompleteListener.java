/*
 * Handles completion of the profile write made by AnonymousSignInListener. On success it shows a
 * success toast, opens the main screen, finishes the login activity and stores the negated current
 * time under the user's "number" child. A failure is only logged.
 */
package app.listeners2;

import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import hago.game.video.call.app.R;
import hago.game.video.call.app.VideoCall.AS_Views.ATHAGO_LoginActivity;
import hago.game.video.call.app.VideoCall.AS_Views.ATHAGO_MainActivity;

public class UserSaveCompleteListener implements OnCompleteListener<Void> {
    private final ATHAGO_LoginActivity activity;

    public UserSaveCompleteListener(ATHAGO_LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete(Task<Void> task) {
        if (task.isSuccessful()) {
            Intent intent = new Intent(activity, ATHAGO_MainActivity.class);
            Toast.makeText(activity, activity.getString(R.string.Authentication_seccess), Toast.LENGTH_SHORT).show();
            activity.startActivity(intent);
            activity.finish();

            // Negating the timestamp gives later writes smaller numbers. For example, 2000 ms
            // becomes -2000 and 1000 ms becomes -1000, so sorting by number in ascending order
            // puts the newest user first.
            activity.userRef.child("number").setValue(System.currentTimeMillis()*(-1));
        } else {
            // When task.isSuccessful() is false, the user stays on the login screen.
            Log.e("sd", "sdsd");
        }
    }
}
