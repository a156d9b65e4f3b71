/*
 * Applies the profile screen's chosen language and restarts the app so it takes effect. The code
 * comes from the activity's languageCode, which the ProfileLang listeners set. It is saved under
 * "language_key" in the private "changeLanguage" preferences, set on the resources' configuration,
 * and then the app's launch intent is started.
 */
package app.listeners2;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.Toast;

import hago.game.video.call.app.R;
import hago.game.video.call.app.VideoCall.AS_Views.ATHAGO_ProfileActivity;

import java.util.Locale;

public class ProfileLangApplyListener implements View.OnClickListener {
    public final ATHAGO_ProfileActivity activity;

    public ProfileLangApplyListener(ATHAGO_ProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The toast is shown before any change is made, so it appears even if a later step fails.
        Toast.makeText(this.activity, this.activity.getString(R.string.change_lang_sucs), Toast.LENGTH_SHORT).show();
        ATHAGO_ProfileActivity profileActivity = this.activity;
        String lang = profileActivity.languageCode;
        // languageCode must be non-null, because toLowerCase is called on it. apply() writes the
        // preference in the background. CLEAR_TOP together with NEW_TASK starts the launch
        // activity again so screens rebuild with the new locale.
        SharedPreferences prefs = profileActivity.getSharedPreferences("changeLanguage", Context.MODE_PRIVATE); SharedPreferences.Editor editor = prefs.edit(); editor.putString("language_key", lang); editor.apply(); Resources res = profileActivity.getResources(); DisplayMetrics dm = res.getDisplayMetrics(); Configuration conf = res.getConfiguration(); conf.setLocale(new Locale(lang.toLowerCase())); res.updateConfiguration(conf, dm); Intent i = profileActivity.getBaseContext().getPackageManager().getLaunchIntentForPackage(profileActivity.getBaseContext().getPackageName()); i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP); i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK); profileActivity.startActivity(i);
    }
}
