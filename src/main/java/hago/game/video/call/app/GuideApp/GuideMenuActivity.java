/*
 * Menu screen that loads a banner ad into banner_container, then wires four buttons. Each button
 * starts one of the step activities with an explicit Intent and no extras. The menu is not
 * finished, so returning from a step lands back here.
 */
package hago.game.video.call.app.GuideApp;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import app.ads.AdsManager;

import androidx.appcompat.app.AppCompatActivity;

import hago.game.video.call.app.R;

public class GuideMenuActivity extends AppCompatActivity {

    public Button stepOneButton;
    public Button stepTwoButton;
    public Button stepThreeButton;
    public Button stepFourButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide_menu);
        // The banner load is requested before the buttons are bound, and its container is looked
        // up in activity_guide_menu.
        AdsManager.getInstance().loadBanner(
                GuideMenuActivity.this,
                findViewById(R.id.banner_container)
        );
        // Each button id must exist in activity_guide_menu; a null lookup makes the following
        // setOnClickListener throw.
        stepOneButton = findViewById(R.id.btn_step1);
        stepOneButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // GuideMenuActivity.this is needed because a plain this inside the anonymous
                // listener refers to the listener, not a Context.
                Intent openStep1 = new Intent(GuideMenuActivity.this, ATHAGO_Step1Activity.class);
                startActivity(openStep1);
            }
        });
        stepTwoButton = findViewById(R.id.btn_step2);
        stepTwoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent openStep2 = new Intent(GuideMenuActivity.this, ATHAGO_Step2Activity.class);
                startActivity(openStep2);
            }
        });
        stepThreeButton = findViewById(R.id.btn_step3);
        stepThreeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent openStep3 = new Intent(GuideMenuActivity.this, ATHAGO_Step3Activity.class);
                startActivity(openStep3);
            }
        });
        stepFourButton = findViewById(R.id.btn_step4);
        stepFourButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent openStep4 = new Intent(GuideMenuActivity.this, ATHAGO_Step4Activity.class);
                startActivity(openStep4);
            }
        });
    }

}
