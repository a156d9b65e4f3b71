/*
 * Collects username, age and gender after a Facebook sign-in and merges them into the signed-in
 * user's record under Users. The reference is built once in onCreate from FirebaseAuth's current
 * uid, so a user must already be signed in when this screen opens. The Continue click writes the
 * map and hands the outcome to LoginContinueCompleteListener.
 */
package hago.game.video.call.app.VideoCall.AS_Views;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

import app.listeners2.LoginContinueCompleteListener;

import hago.game.video.call.app.R;

import java.util.HashMap;

/**
 * Second step of the Facebook sign-in: username, age and gender go into the user's record, then
 * LoginContinueCompleteListener opens the main screen.
 */
public class ATHAGO_LoginContinueActivity extends AppCompatActivity {
    public DatabaseReference userRef;
    public EditText usernameInput, ageInput;
    public CheckBox maleCheckBox;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.randomvideo_activity_login_continue);
        // The uid is read once here, so a change of signed-in user later does not move this
        // reference.
        userRef = FirebaseDatabase.getInstance().getReference().child("Users").child(FirebaseAuth.getInstance().getUid());
        usernameInput = findViewById(R.id.etUsername);
        ageInput = findViewById(R.id.etAge);
        maleCheckBox = findViewById(R.id.cbMale);
        findViewById(R.id.btnContinue).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // updateChildren changes only these three keys and leaves the rest of the record
                // untouched; age is stored as the typed text, not a number, and empty boxes store
                // empty strings.
                HashMap<String, Object> userMap = new HashMap<>();
                userMap.put("username", usernameInput.getText().toString());
                userMap.put("age", ageInput.getText().toString());
                // As on the login screen, an unchecked male box counts as "girl".
                userMap.put("sex", maleCheckBox.isChecked() ? "guy" : "girl");
                userRef.updateChildren(userMap).addOnCompleteListener(new LoginContinueCompleteListener(ATHAGO_LoginContinueActivity.this));
            }
        });
    }
}
