/*
 * Signs the user in for video calls by one of two routes, both ending in Firebase Authentication.
 * Start shows the wait dialog and signs in anonymously, handing the result to
 * AnonymousSignInListener. The Facebook button asks the Facebook SDK for a login; its answer comes
 * back through onActivityResult into callbackManager, and on success the token becomes a Firebase
 * credential handled by SignInWithCredentialListener. The language button opens a chooser dialog.
 * Views, database references and the gender and language values sit in public fields, and every
 * listener is given this activity, so those fields are the state they share.
 */
package hago.game.video.call.app.VideoCall.AS_Views;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.google.firebase.auth.AuthCredential;
import com.google.firebase.auth.FacebookAuthProvider;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

import app.listeners2.AnonymousSignInListener;
import app.listeners2.DialogDismissListener;
import app.listeners2.EnglishLanguageListener;
import app.listeners2.HindiLanguageListener;
import app.listeners2.LanguageSwitchListener;
import app.listeners2.LoginLangArabicListener;
import app.listeners2.LoginLangFrenchListener;
import app.listeners2.LoginLangGermanListener;
import app.listeners2.LoginLangPortugueseListener;
import app.listeners2.LoginLangRussianListener;
import app.listeners2.LoginLangSpanishListener;
import app.listeners2.SignInWithCredentialListener;
import app.listeners2.TurkishLanguageListener;

import hago.game.video.call.app.R;

import java.util.Arrays;

/**
 * Video-call sign-in. Start signs in anonymously and AnonymousSignInListener saves the record from
 * the username, age and gender boxes; the Facebook button signs in with the Facebook token's
 * credential and goes on to ATHAGO_LoginContinueActivity.
 */
public class ATHAGO_LoginActivity extends AppCompatActivity {
    public final String TAG = "ATHAGO_LoginActivity";
    public FirebaseAuth auth;
    public FirebaseUser currentUser;
    /**
     * usersRef points at the Users node of the Realtime Database; userRef and currentUser are only
     * declared here, not assigned.
     */
    public DatabaseReference usersRef, userRef;
    public EditText usernameInput, ageInput;
    public CheckBox maleCheckBox, femaleCheckBox;
    public View statusView;
    public ProgressDialog progressDialog;
    /**
     * gender starts null and languageCode empty; nothing in this class assigns either, so any
     * value comes from code that receives the activity.
     */
    public String gender, languageCode = "";
    public CallbackManager callbackManager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.randomvideo_activity_login);
        auth = FirebaseAuth.getInstance();
        usersRef = FirebaseDatabase.getInstance().getReference().child("Users");
        usernameInput = findViewById(R.id.etUsername);
        ageInput = findViewById(R.id.etAge);
        maleCheckBox = findViewById(R.id.cbMale);
        femaleCheckBox = findViewById(R.id.cbFemale);
        statusView = findViewById(R.id.tvStatus);
        // One dialog is built up front and reused, so every Start click shows the same instance.
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getString(R.string.txt_please_wait));

        findViewById(R.id.btnStartLogin).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                progressDialog.show();
                // Sign-in is asynchronous: the click returns at once and the result arrives in
                // AnonymousSignInListener, which gets this activity and so can reach its input
                // fields and dialog.
                auth.signInAnonymously().addOnCompleteListener(new AnonymousSignInListener(ATHAGO_LoginActivity.this));
            }
        });

        // The callback manager must exist before any Facebook login starts, because the SDK's
        // result reaches the callback only through it.
        callbackManager = CallbackManager.Factory.create();
        LoginManager.getInstance().registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult loginResult) {
                // The Facebook access token is exchanged for a Firebase credential, so the user
                // ends up signed in to Firebase Authentication and not only to Facebook.
                AuthCredential credential = FacebookAuthProvider.getCredential(loginResult.getAccessToken().getToken());
                auth.signInWithCredential(credential).addOnCompleteListener(new SignInWithCredentialListener(ATHAGO_LoginActivity.this));
            }

            // Cancelling the Facebook dialog does nothing: no message, and the screen stays as it
            // was.
            @Override
            public void onCancel() {
            }

            @Override
            public void onError(FacebookException error) {
                // A Facebook error only shows a short toast; no Firebase sign-in is attempted.
                Toast.makeText(ATHAGO_LoginActivity.this, R.string.dbauthf, Toast.LENGTH_SHORT).show();
            }
        });
        findViewById(R.id.btnFacebookLogin).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Asks for the email and public_profile read permissions; the outcome lands in the
                // callback registered above.
                LoginManager.getInstance().logInWithReadPermissions(ATHAGO_LoginActivity.this, Arrays.asList("email", "public_profile"));
            }
        });
        findViewById(R.id.btnLanguage).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLanguageDialog();
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarding the result lets the Facebook SDK finish the login; without this line none of
        // the FacebookCallback methods would run.
        callbackManager.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * The language rows only pick the pending code; save applies it through LanguageSwitchListener.
     */
    public void showLanguageDialog() {
        // The view is inflated with no parent because the AlertDialog hosts it; the row listeners
        // are attached after show, and each gets the tvselectedlang label as well as the activity.
        View view = getLayoutInflater().inflate(R.layout.randomvideo_dialog_change_language, null);
        TextView label = view.findViewById(R.id.tvselectedlang);
        AlertDialog dialog = new AlertDialog.Builder(this).setView(view).create();
        dialog.show();
        view.findViewById(R.id.lyenglish).setOnClickListener(new EnglishLanguageListener(this, label));
        view.findViewById(R.id.lyArabic).setOnClickListener(new LoginLangArabicListener(this, label));
        view.findViewById(R.id.lyFrench).setOnClickListener(new LoginLangFrenchListener(this, label));
        view.findViewById(R.id.lyGerman).setOnClickListener(new LoginLangGermanListener(this, label));
        view.findViewById(R.id.lyTurkish).setOnClickListener(new LoginLangRussianListener(this, label));
        view.findViewById(R.id.lyPortuguese).setOnClickListener(new LoginLangPortugueseListener(this, label));
        view.findViewById(R.id.lySpanish).setOnClickListener(new LoginLangSpanishListener(this, label));
        view.findViewById(R.id.lyhindi).setOnClickListener(new HindiLanguageListener(this, label));
        view.findViewById(R.id.lyturki).setOnClickListener(new TurkishLanguageListener(this, label));
        // Save and cancel are the only buttons not given the label; cancel also receives this
        // dialog instance.
        view.findViewById(R.id.btnSavelanguage).setOnClickListener(new LanguageSwitchListener(this));
        view.findViewById(R.id.btnCancelDialogLang).setOnClickListener(new DialogDismissListener(this, dialog));
    }
}
