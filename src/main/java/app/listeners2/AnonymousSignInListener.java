/*
 * Handles the result of an anonymous Firebase sign-in started from the login screen. It closes the
 * activity's progress dialog and, on success, builds a profile map from the login form: the
 * username, the age, a gender taken from the checkboxes, fixed default flags and the device token.
 * It writes that map under Users/<uid>, and UserSaveCompleteListener handles the result of that
 * write. On failure it logs the exception and shows a toast.
 */
package app.listeners2;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.iid.FirebaseInstanceId;

import hago.game.video.call.app.R;
import hago.game.video.call.app.VideoCall.AS_Views.ATHAGO_LoginActivity;

import java.util.HashMap;

public class AnonymousSignInListener implements OnCompleteListener<AuthResult> {
    private final ATHAGO_LoginActivity activity;

    public AnonymousSignInListener(ATHAGO_LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete(Task<AuthResult> task) {
        // The dialog is dismissed before the branch, so it closes on both success and failure.
        activity. progressDialog.dismiss();
        if (task.isSuccessful()) {
            Log.d(activity.TAG, "signInAnonymously:success");


            FirebaseAuth mAuth = FirebaseAuth. getInstance();
            // Without a current user, the handler ends with no toast and no navigation.
            if (mAuth.getCurrentUser() != null) {
                activity. statusView.setVisibility(View.VISIBLE);

                String uid = null;

                // The uid comes from the same FirebaseAuth instance whose current user was just
                // checked, so the profile path matches the signed-in account.
                uid = FirebaseAuth. getInstance().getUid();
                activity. userRef = FirebaseDatabase.getInstance().getReference().child("Users").child(uid);

                HashMap<String, Object> userMap = new HashMap<>();
                userMap.put("username", activity.usernameInput.getText().toString());

                // Gender depends only on the male checkbox. Checked gives "guy", and anything else
                // gives "girl", even when neither box was ticked. Both boxes are then reset so
                // exactly one stays checked.
                if (activity.maleCheckBox.isChecked()) {
                    activity.gender = "guy";
                    activity.maleCheckBox.setChecked(true);
                    activity.femaleCheckBox.setChecked(false);
                } else {
                    activity.gender = "girl";
                    activity.maleCheckBox.setChecked(false);
                    activity.femaleCheckBox.setChecked(true);
                }

                userMap.put("sex", activity.gender);
                userMap.put("age", activity.ageInput.getText().toString());
                // These are fixed starting values for a new profile, and every one is stored as a
                // string, the flags included.
                userMap.put("image", "default");
                userMap.put("rateApp", "false");
                userMap.put("purchase", "false");
                userMap.put("device_token", FirebaseInstanceId.getInstance().getToken());
                // setValue replaces the whole Users/<uid> node, so any fields already stored there
                // are overwritten by this map.
                activity.userRef.setValue(userMap).addOnCompleteListener(new UserSaveCompleteListener(activity));
            }
        } else {
            Log.w(activity.TAG, "signInAnonymously:failure", task.getException());
            Toast.makeText(activity, R.string.Authentication_failed, Toast.LENGTH_SHORT).show();
        }
    }
}
