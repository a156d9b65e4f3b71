/*
 * Records French ("fr") as the login screen's chosen language and shows its name in the given
 * label. Nothing is stored or applied on the device here.
 */
package app.listeners2;

import android.view.View;
import android.widget.TextView;

import hago.game.video.call.app.R;
import hago.game.video.call.app.VideoCall.AS_Views.ATHAGO_LoginActivity;

public class LoginLangFrenchListener implements View.OnClickListener {
    public final ATHAGO_LoginActivity activity;
    public final TextView textView;

    public LoginLangFrenchListener(ATHAGO_LoginActivity activity, TextView textView) {
        this.activity = activity;
        this.textView = textView;
    }

    @Override
    public void onClick(View v) {
        activity.languageCode = "fr";
        textView.setText(R.string.french);
    }
}
