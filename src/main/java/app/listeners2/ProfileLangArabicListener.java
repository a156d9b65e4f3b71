/*
 * Sets Arabic ("ar") as the profile screen's pending language and shows its name in the label.
 * ProfileLangApplyListener reads this code when the user applies it.
 */
package app.listeners2;

import android.view.View;
import android.widget.TextView;

import hago.game.video.call.app.R;
import hago.game.video.call.app.VideoCall.AS_Views.ATHAGO_ProfileActivity;

public class ProfileLangArabicListener implements View.OnClickListener {
    public final ATHAGO_ProfileActivity activity;
    public final TextView textView;

    public ProfileLangArabicListener(ATHAGO_ProfileActivity activity, TextView textView) {
        this.activity = activity;
        this.textView = textView;
    }

    @Override
    public void onClick(View v) {
        activity.languageCode = "ar";
        textView.setText(R.string.arabic);
    }
}
