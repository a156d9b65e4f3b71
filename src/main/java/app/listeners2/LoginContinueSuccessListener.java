/*
 * Runs once SignInWithCredentialListener has saved the device token. It starts
 * ATHAGO_LoginContinueActivity, finishes the login activity and then dismisses the progress dialog
 * that the credential flow opened.
 */
package app.listeners2;

import android.content.Intent;

import com.google.android.gms.tasks.OnSuccessListener;

import hago.game.video.call.app.VideoCall.AS_Views.ATHAGO_LoginActivity;
import hago.game.video.call.app.VideoCall.AS_Views.ATHAGO_LoginContinueActivity;

public class LoginContinueSuccessListener implements OnSuccessListener<Void> {
    private final ATHAGO_LoginActivity owner;

    public LoginContinueSuccessListener(ATHAGO_LoginActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(Void result) {
        Intent intent = new Intent(owner, ATHAGO_LoginContinueActivity.class);
        owner.startActivity(intent);
        owner.finish();
        owner.progressDialog.dismiss();
    }
}
