/*
 * Handles a credential sign-in by chaining database writes. On success it keeps the signed-in user
 * on the activity, shows the progress dialog and writes type_account. After that write succeeds it
 * writes device_token, and after that LoginContinueSuccessListener moves on to the continue
 * screen. Each step runs only when the step before it succeeds, so a failed write leaves the
 * dialog showing on the login screen.
 */
package app.listeners2;

import android.util.Log;
import android.widget.Toast;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.iid.FirebaseInstanceId;

import hago.game.video.call.app.R;
import hago.game.video.call.app.VideoCall.AS_Views.ATHAGO_LoginActivity;

/**
 * Completion handler for the credential sign-in; when task.isSuccessful() is true it tags the account as
 * "facebook" and stores the device token.
 */
public class SignInWithCredentialListener implements OnCompleteListener<AuthResult> {
    private final ATHAGO_LoginActivity activity;

    public SignInWithCredentialListener(ATHAGO_LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete(Task<AuthResult> task) {
        if (task.isSuccessful()) {
            // Sign in success, update UI with the signed-in user's information
            Log.d(activity.TAG, "signInWithCredential:success");

            FirebaseAuth mAuth = FirebaseAuth.getInstance();
            activity.currentUser = mAuth.getCurrentUser();
            // Only LoginContinueSuccessListener dismisses this dialog, at the end of the chain.
            activity.progressDialog.show();
            activity.usersRef
                    .child(activity.auth.getUid())
                    .child("type_account")
                    .setValue("facebook")
                    .addOnSuccessListener(new OnSuccessListener<Void>() {
                        @Override
                        public void onSuccess(Void result) {
                            // This toast appears as soon as type_account is saved, before the
                            // token write has finished.
                            Toast.makeText(activity, R.string.regsecc, Toast.LENGTH_SHORT).show();
                            String token = FirebaseInstanceId.getInstance().getToken();
                            String uid = activity.auth.getCurrentUser().getUid();
                            // The token goes under the same user node as type_account, keyed by
                            // the current user's uid.
                            activity.usersRef
                                    .child(uid)
                                    .child("device_token")
                                    .setValue(token)
                                    .addOnSuccessListener(new LoginContinueSuccessListener(activity));
                        }
                    });
        } else {
            // If sign in fails, display a message to the user.
            Toast.makeText(activity, activity.getString(R.string.dbauthf),
                    Toast.LENGTH_SHORT).show();
        }
    }
}
