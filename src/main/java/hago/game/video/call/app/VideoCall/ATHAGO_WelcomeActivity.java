/*
 * Builds a full-screen AppIntro with two IntroSlideFragment pages, each given its layout id in its
 * argument Bundle. onCreate reads the first-time flag from UserPrefs. onDonePressed and
 * onSkipPressed both write that flag, commit it, open the splash activity and finish, so finishing
 * and skipping lead to the same result.
 */
package hago.game.video.call.app.VideoCall;

import android.content.Intent;
import android.os.Bundle;
import android.view.WindowManager;

import androidx.fragment.app.Fragment;

import com.github.paolorotolo.appintro.AppIntro;

import app.prefs.IntroSlideFragment;
import app.prefs.UserPrefs;

import hago.game.video.call.app.R;
import hago.game.video.call.app.activities.ATHAGO_OneSplashActivity;

/**
 * Two-slide intro; a stored "True" under prefs.firstTimeKey marks it finished and sends later launches to
 * the splash screen.
 */
public class ATHAGO_WelcomeActivity extends AppIntro {
    public UserPrefs prefs;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Sets the full-screen window flag right after super.onCreate, before any slide is added.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        prefs = new UserPrefs(this);

        // A missing key returns the empty default, which is not "True", so a first launch shows
        // the slides. The check uses equals and is case-sensitive.
        String check = prefs.preferences.getString(prefs.firstTimeKey, "");

        // The intro was already completed or skipped
        if (check.equals("True")){
            startActivity(new Intent(this, ATHAGO_OneSplashActivity.class));
            finish();
        }

        Fragment slide1 = new IntroSlideFragment();
        Bundle arg1 = new Bundle();
        // Both slides pass their layout under the same "layoutResId" key, and each gets its own
        // Bundle.
        arg1.putInt("layoutResId", R.layout.advice_wc_layout1);
        slide1.setArguments(arg1);
        addSlide(slide1);

        Fragment slide2 = new IntroSlideFragment();
        Bundle arg2 = new Bundle();
        arg2.putInt("layoutResId", R.layout.advice_wc_layout2);
        slide2.setArguments(arg2);
        addSlide(slide2);


        setProgressIndicator();
        setColorDoneText(getResources().getColor(R.color.colorPrimary));
        setColorSkipButton(getResources().getColor(R.color.colorPrimary));
    }

    @Override
    public void onDonePressed(Fragment currentFragment) {
        super.onDonePressed(currentFragment);

        // commit writes synchronously, and its boolean result is ignored. The flag is stored
        // before the splash activity is started.
        prefs.editor.putString(prefs.firstTimeKey, "True").commit();
        startActivity(new Intent(this, ATHAGO_OneSplashActivity.class));
        finish();
    }

    @Override
    public void onSkipPressed(Fragment currentFragment) {
        super.onSkipPressed(currentFragment);

        // Skipping stores the same flag as Done, so a skipped intro is not shown again.
        prefs.editor.putString(prefs.firstTimeKey, "True").commit();
        startActivity(new Intent(this, ATHAGO_OneSplashActivity.class));
        finish();
    }
}
