/*
 * Shows the policy screen and sets its action-bar title to the laws_tv string, drawn in the
 * Ubuntu-Medium font from assets.
 */
package hago.game.video.call.app.VideoCall.AS_Views;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;

import androidx.appcompat.app.AppCompatActivity;

import app.text.CustomTypefaceSpan;

import hago.game.video.call.app.R;

public class ATHAGO_PolicyActivity extends AppCompatActivity {
    public SpannableStringBuilder policyText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.randomvideo_activity_policy);
        Typeface typeFont = Typeface.createFromAsset(getAssets(), "fonts/Ubuntu-Medium.ttf");
        policyText = new SpannableStringBuilder(getString(R.string.laws_tv));
        CustomTypefaceSpan fontSpan = new CustomTypefaceSpan("Ubuntu-Medium", typeFont);
        // The span covers the whole text. SPAN_EXCLUSIVE_INCLUSIVE means text appended at the end
        // would also take the font.
        policyText.setSpan(fontSpan, 0, policyText.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        getSupportActionBar().setTitle(policyText);

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // finish is called after the superclass back handling, so the screen closes once that
        // handling has run.
        finish();
    }
}
