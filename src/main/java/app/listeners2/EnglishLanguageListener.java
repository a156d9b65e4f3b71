/*
 * Click handler for the English option. It stores "en" as the login activity's pending language
 * code and updates the label, but it does not change the locale. LanguageSwitchListener applies
 * the stored code later.
 */
package app.listeners2;

import android.view.View;
import android.widget.TextView;

import hago.game.video.call.app.R;
import hago.game.video.call.app.VideoCall.AS_Views.ATHAGO_LoginActivity;

public class EnglishLanguageListener implements View.OnClickListener{
    private final ATHAGO_LoginActivity activity;
    private final TextView label;

    public EnglishLanguageListener(ATHAGO_LoginActivity activity, TextView label) {
        this.activity = activity;
        this.label = label;
    }

    @Override
    public void onClick(View v) {
        activity.languageCode="en";
        label.setText(R.string.english);
    }
}
