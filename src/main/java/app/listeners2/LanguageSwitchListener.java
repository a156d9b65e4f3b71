/*
 * Applies the language chosen with the language buttons. It shows a confirmation toast, saves
 * activity.languageCode in the "changeLanguage" preferences under "language_key", and sets that
 * code as the locale of the activity's resources. It then restarts the login screen so its views
 * are built again with strings in the new language.
 */
package app.listeners2;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.Toast;

import hago.game.video.call.app.R;
import hago.game.video.call.app.VideoCall.AS_Views.ATHAGO_LoginActivity;

import java.util.Locale;

public class LanguageSwitchListener implements View.OnClickListener{

    private final ATHAGO_LoginActivity activity;

    public LanguageSwitchListener(ATHAGO_LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Toast.makeText(activity, activity.getString(R.string.change_lang_sucs),Toast.LENGTH_SHORT).show();
        String lang = activity.languageCode;

        SharedPreferences preferences = activity.getSharedPreferences("changeLanguage", Activity.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("language_key", lang);
        // apply writes to disk in the background, but the new value can be read from these
        // preferences straight away.
        editor.apply();

        Resources resources = activity.getResources();
        DisplayMetrics displayMetrics = resources.getDisplayMetrics();
        Configuration configuration = resources.getConfiguration();
        // The code is lowercased before the Locale is built, so "TR" and "tr" give the same
        // locale.
        configuration.setLocale(new Locale(lang.toLowerCase()));
        resources.updateConfiguration(configuration, displayMetrics);

        // CLEAR_TOP removes any activities above an existing login instance. finish then closes
        // the current screen, so no screen built with the old language stays in the back stack.
        Intent mrt=new Intent(activity, ATHAGO_LoginActivity.class);
        mrt.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        mrt.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(mrt);
        activity.finish();
    }
}
