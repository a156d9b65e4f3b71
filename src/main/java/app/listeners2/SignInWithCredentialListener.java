package app.listeners2;

import android.util.Log;
import android.widget.Toast;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.iid.FirebaseInstanceId;

import hago.game.video.call.app.R;
import hago.game.video.call.app.VideoCall.AS_Views.ATHAGO_LoginActivity;

/**
 * Completion handler for the credential sign-in; when task.r() is true it tags the account as
 * "facebook" and stores the device token.
 */
public class SignInWithCredentialListener implements c.g.b.e.m.d_2<Object> {
    private final ATHAGO_LoginActivity activity;

    public SignInWithCredentialListener(ATHAGO_LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void b(c.g.b.e.m.h_2<Object> task) {
        if (task.r()) {
            // Sign in success, update UI with the signed-in user's information
            Log.d(activity.TAG, "signInWithCredential:success");

            FirebaseAuth mAuth = FirebaseAuth.getInstance();
            activity.currentUser = mAuth.f;
            // The dialog stays up until LoginContinueSuccessListener dismisses it after both
            // steps.
            activity.progressDialog.show();
            // The token step is nested in the callback attached after "facebook", so it runs only
            // once that step calls back, never in parallel.
            activity.usersRef
                    .d(activity.auth.c())
                    .d("type_account")
                    .h("facebook")
                    .h(new c.g.b.e.m.f_2<Void>() {
                        @Override
                        public void a(Void result) {
                            Toast.makeText(activity, R.string.regsecc, Toast.LENGTH_SHORT).show();
                            String token = FirebaseInstanceId.a().b();
                            String uid = ((c.g.c.k.x.a0) activity.auth.f).d.c;
                            activity.usersRef
                                    .d(uid)
                                    .d("device_token")
                                    .h(token)
                                    .h(new LoginContinueSuccessListener(activity));
                        }
                    });
        } else {
            // If sign in fails, display a message to the user.
            Toast.makeText(activity, activity.getString(R.string.dbauthf),
                    Toast.LENGTH_SHORT).show();
        }
    }
}
