/*
 * Shows and edits the signed-in user's profile, which is stored under "Users/<auth uid>" in
 * Firebase Realtime Database. onCreate sets up the database and storage references and registers a
 * persistent listener that fills the name, age, gender and picture views. When "purchase" is
 * "false", the same listener also loads a native ad, and onDestroy removes it. A new picture comes
 * from the warning dialog and its pick listener. onActivityResult then crops it to a square,
 * uploads it to Firebase Storage and writes its download URL into the user's "image" child, which
 * the persistent listener sees. userId, usersRef and storageRef are set in onCreate before any of
 * this runs.
 */
package hago.game.video.call.app.VideoCall.AS_Views;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.RemoteException;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import c.g.b.e.g.a.fc2;
import c.g.b.e.g.a.mc2;
import c.g.b.e.g.a.q9;
import c.g.b.e.g.a.qc2;
import c.g.b.e.g.a.v3;
import c.g.b.e.g.a.xc2;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.Query;
import com.google.firebase.database.ValueEventListener;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;
import com.google.firebase.storage.UploadTask;
import com.squareup.picasso.Callback;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageOptions;

import com.google.android.ads.nativetemplates.NativeTemplateStyle;
import com.google.android.ads.nativetemplates.TemplateView;
import com.google.firebase.auth.FirebaseAuth;
import com.kyleduo.switchbutton.SwitchButton;
import com.theartofdev.edmodo.cropper.CropImageActivity;
import com.theartofdev.edmodo.cropper.CropImageView;

import de.hdodenhof.circleimageview.CircleImageView;

import app.text.CustomTypefaceSpan;

import app.listeners2.ProfileLangArabicListener;
import app.listeners2.ProfileLangFrenchListener;
import app.listeners2.ProfileLangGermanListener;
import app.listeners2.ProfileLangPortugueseListener;
import app.listeners2.ProfileLangRussianListener;
import app.listeners2.ProfileLangSpanishListener;
import app.listeners2.ProfileLangApplyListener;
import app.listeners2.ProfileGalleryPickListener;
import app.listeners2.ProfileDismissListener;
import app.listeners2.ProfileLangTurkishListener;
import app.listeners2.ProfileLangHindiListener;
import app.listeners2.ProfileLangEnglishListener;

import hago.game.video.call.app.R;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

public class ATHAGO_ProfileActivity extends AppCompatActivity {
    public ImageView changeImageView;
    public TemplateView adTemplate;
    public CircleImageView profileImage;
    public SwitchButton anonymousSwitch;
    /**
     * Assigned again on each call to showLanguageDialog, so they always refer to the views of the
     * most recently inflated dialog.
     */
    public LinearLayout frenchLayout,arabicLayout,germanLayout,turkishLayout,russianLayout,portugueseLayout,spanishLayout,hindiLayout,englishLayout;
    public SpannableStringBuilder titleText;
    /**
     * Created fresh for each cropped image and dismissed by whichever completion branch of the
     * upload chain finishes.
     */
    public ProgressDialog uploadProgress;
    public View languageDialogView,uploadDialogView;
    public String userId,languageCode="";
    public TextView usernameText,ageText,genderText;
    public FirebaseAuth auth;
    public Button languageButton;
    public DatabaseReference usersRef;
    public StorageReference storageRef;
    /**
     * Kept so onDestroy can remove exactly the listener instance registered in onCreate.
     */
    public ValueEventListener userListener;

    /**
     * Shows the language selection dialog.
     */
    public static void showLanguageDialog(ATHAGO_ProfileActivity activity) {
        // A new view is inflated on every call, so earlier dialogs keep their own views while the
        // fields move to the new ones.
        activity.languageDialogView = activity.getLayoutInflater().inflate(R.layout.randomvideo_dialog_change_language,null);
        activity.englishLayout = (LinearLayout) activity.languageDialogView.findViewById(R.id.lyenglish);
        activity.arabicLayout = (LinearLayout) activity.languageDialogView.findViewById(R.id.lyArabic);
        activity.frenchLayout = (LinearLayout) activity.languageDialogView.findViewById(R.id.lyFrench);
        activity.germanLayout = (LinearLayout) activity.languageDialogView.findViewById(R.id.lyGerman);
        activity.russianLayout = (LinearLayout) activity.languageDialogView.findViewById(R.id.lyTurkish);
        activity.portugueseLayout = (LinearLayout) activity.languageDialogView.findViewById(R.id.lyPortuguese);
        activity.spanishLayout = (LinearLayout) activity.languageDialogView.findViewById(R.id.lySpanish);
        activity.hindiLayout = (LinearLayout) activity.languageDialogView.findViewById(R.id.lyhindi);
        activity.turkishLayout = (LinearLayout) activity.languageDialogView.findViewById(R.id.lyturki);

        Button doneBtn = (Button) activity.languageDialogView.findViewById(R.id.btnSavelanguage);
        Button cancelBtn = (Button) activity.languageDialogView.findViewById(R.id.btnCancelDialogLang);
        TextView selectedLangText = (TextView) activity.languageDialogView.findViewById(R.id.tvselectedlang);
        AlertDialog dialog = new AlertDialog.Builder(activity).setView(activity.languageDialogView).create();
        // The window's default background is replaced with a transparent one, so only the inflated
        // layout draws.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCancelable(true);
        dialog.show();

        // Each language listener gets the same selectedLangText view. The done button's listener
        // gets only the activity, so it works from activity state rather than from the dialog's
        // views.
        cancelBtn.setOnClickListener(new ProfileDismissListener(activity,dialog));
        activity.turkishLayout.setOnClickListener(new ProfileLangTurkishListener(activity,selectedLangText));
        activity.hindiLayout.setOnClickListener(new ProfileLangHindiListener(activity,selectedLangText));
        activity.englishLayout.setOnClickListener(new ProfileLangEnglishListener(activity,selectedLangText));
        activity.arabicLayout.setOnClickListener(new ProfileLangArabicListener(activity,selectedLangText));
        activity.frenchLayout.setOnClickListener(new ProfileLangFrenchListener(activity,selectedLangText));
        activity.germanLayout.setOnClickListener(new ProfileLangGermanListener(activity,selectedLangText));
        activity.portugueseLayout.setOnClickListener(new ProfileLangPortugueseListener(activity,selectedLangText));
        activity.russianLayout.setOnClickListener(new ProfileLangRussianListener(activity,selectedLangText));
        activity.spanishLayout.setOnClickListener(new ProfileLangSpanishListener(activity,selectedLangText));
        doneBtn.setOnClickListener(new ProfileLangApplyListener(activity));

    }

    /**
     * Shows the warning dialog shown before picking a new profile image.
     */
    public static void showUploadWarningDialog(ATHAGO_ProfileActivity activity){
        activity.uploadDialogView = activity.getLayoutInflater().inflate(R.layout.randomvideo_dialog_warning_uploadimage,null);
        CheckBox agreementCheckBox = (CheckBox) activity.uploadDialogView.findViewById(R.id.cbCheckImageUpload);
        Button uploadBtn = (Button) activity.uploadDialogView.findViewById(R.id.btnUpload);
        AlertDialog dialog = new AlertDialog.Builder(activity).setView(activity.uploadDialogView).create();
        dialog.setCancelable(true);
        dialog.show();
        // The checkbox and dialog are handed to the listener, so the check of the agreement and
        // the dismissal both happen there, not here.
        uploadBtn.setOnClickListener(new ProfileGalleryPickListener(activity,agreementCheckBox,dialog));
    }

    /**
     * Handles two stages of the picture flow in separate calls. Request 1 with RESULT_OK starts
     * the cropper. Request 203 carries the cropper's answer and starts the upload.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode,resultCode,intent);
        // Stays null unless the crop branch finds an intent to read the result from.
        CropImageView.CropResult result = null;

        if(requestCode == 1 && resultCode == RESULT_OK) {
            Uri imageUri = intent.getData();
            // Fixing a 1:1 aspect ratio forces a square crop, which matches the circular profile
            // view.
            CropImageOptions options = new CropImageOptions();
            options.aspectRatioX = 1;
            options.aspectRatioY = 1;
            options.fixAspectRatio = true;
            options.validate();

            options.validate();
            // The intent is built by hand. The source Uri and options travel inside a nested
            // bundle under the cropper's extra keys.
            Intent cropIntent = new Intent();
            cropIntent.setClass(this, CropImageActivity.class);
            Bundle bundle = new Bundle();
            bundle.putParcelable("CROP_IMAGE_EXTRA_SOURCE", imageUri);
            bundle.putParcelable("CROP_IMAGE_EXTRA_OPTIONS", options);
            cropIntent.putExtra("CROP_IMAGE_EXTRA_BUNDLE", bundle);
            // 203 is the crop activity request code
            startActivityForResult(cropIntent, 203);

        }

        // This is a separate if rather than an else, because the crop answer arrives in a later
        // call with its own request code.
        if (requestCode == 203) {
            if (intent != null) {
                result = (CropImage.ActivityResult) intent.getParcelableExtra("CROP_IMAGE_EXTRA_RESULT");
            }
            if (resultCode == RESULT_OK) {

                uploadProgress = new ProgressDialog(this);
                uploadProgress.setMessage(getString(R.string.image_upload));
                // Touching outside the dialog does not close it, so it stays up until an upload
                // callback dismisses it.
                uploadProgress.setCanceledOnTouchOutside(false);
                uploadProgress.show();

                Uri resultUri = result.getUri();
                String uid = userId;
                File newFile = new File(resultUri.getPath());
                String path = getCacheDir().getPath() + File.pathSeparator;

                int imageHeight = 160;
                int scaleSize = 1;

                // Decode image size
                BitmapFactory.Options optionsBitmap = new BitmapFactory.Options();
                optionsBitmap.inJustDecodeBounds = true;
                // With inJustDecodeBounds set, only outWidth and outHeight are filled and no
                // pixels are allocated.
                BitmapFactory.decodeFile(newFile.getAbsolutePath(), optionsBitmap);
                // The new size we want to scale to
                final int REQUIRED_SIZE = imageHeight;
                // Find the correct scale value. It should be the power of 2.
                while (true) {
                    // The loop doubles the sample size while halving again would still leave both
                    // sides at or above 160. For 1000x800: scale 1 gives 500 and 400, so it goes
                    // to 2; scale 2 gives 250 and 200, so it goes to 4; scale 4 gives 125, which
                    // is under 160, so it stops at 4 and decodes 250x200. If the bounds decode
                    // fails, the sizes are -1, -1/2 is 0 and the loop stops at 1.
                    if (optionsBitmap.outHeight / scaleSize / 2 < REQUIRED_SIZE || optionsBitmap.outWidth / scaleSize / 2 < REQUIRED_SIZE) {
                        break;
                    }
                    scaleSize *= 2;
                }
                //  Decode with inSampleSize
                optionsBitmap.inSampleSize = scaleSize;
                optionsBitmap.inJustDecodeBounds = false;
                Bitmap bitmap = BitmapFactory.decodeFile(newFile.getAbsolutePath(), optionsBitmap);

                ByteArrayOutputStream bos = new ByteArrayOutputStream();
                // The bitmap is JPEG-encoded at quality 100 into memory.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);
                bos.toByteArray();

                // The object name depends only on the uid, so each upload replaces the same user's
                // previous picture.
                StorageReference ref = storageRef.child("profile_image").child(uid + ".jpg");
                // What is uploaded is the cropped file at newFile's path.
                Uri fileUri = Uri.fromFile(new File(newFile.getAbsolutePath()));
                // start the upload on the storage scheduler
                UploadTask uploadTask = ref.putFile(fileUri);
                // Chains the two steps. A failed upload rethrows its exception, so urlTask fails
                // with it. A successful one returns the getDownloadUrl task, whose result urlTask
                // then carries.
                Task urlTask = uploadTask.continueWithTask(new Continuation() {
                    @Override
                    public Object then(Task task) {
                        try {
                            if (!task.isSuccessful()) {
                                throw task.getException();
                            }
                            // fetch the Uri of the uploaded file
                            return ref.getDownloadUrl();
                        } catch (Throwable thrown) {
                            throw sneakyThrow(thrown);
                        }
                    }

                    // The erased generic cast lets a checked Throwable leave then(), which
                    // declares none, and the original exception is thrown unchanged.
                    private <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
                        throw (T) thrown;
                    }
                });
                OnCompleteListener uploadListener = new OnCompleteListener<Uri>() {
                    @Override
                    public void onComplete(Task<Uri> task) {
                        // Only a successful task with a non-null Uri leads to a database write;
                        // a failed task ends the wait with an error.
                        if (task.isSuccessful()) {
                            Uri downloadUri = task.getResult();
                            if (downloadUri != null) {
                                String image = downloadUri.toString();
                                // updateChildren changes only the "image" child and leaves the
                                // user's other fields as they are.
                                HashMap map = new HashMap<>();
                                map.put("image",image);
                                usersRef.child(userId).updateChildren(map).addOnCompleteListener(new OnCompleteListener<Void>() {
                                    @Override
                                    public void onComplete(Task<Void> task) {
                                        if (task.isSuccessful()) {
                                            Toast.makeText(ATHAGO_ProfileActivity.this, R.string.success_upload_image, Toast.LENGTH_SHORT).show();
                                        } else {
                                            Toast.makeText(ATHAGO_ProfileActivity.this, R.string.txt_error, Toast.LENGTH_SHORT).show();
                                        }
                                        // The progress dialog is dismissed whether or not the
                                        // write succeeded.
                                        uploadProgress.dismiss();
                                    }
                                });
                            }
                        } else {
                            Toast.makeText(ATHAGO_ProfileActivity.this, R.string.txt_error, Toast.LENGTH_SHORT).show();
                            uploadProgress.dismiss();
                        }
                    }
                };
                urlTask.addOnCompleteListener(uploadListener);
            } else if (resultCode == 204) {
                // 204 is the crop error result code
                Log.d("BNPE_ProfileActivity", "onActivityResult: " + result.getError());
            }
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.randomvideo_activity_profile);

        // Root reference; child paths are added at upload time.
        storageRef = FirebaseStorage.getInstance().getReference();

        Typeface myCustomFont = Typeface.createFromAsset(getAssets(),"fonts/Ubuntu-Medium.ttf");
        titleText = new SpannableStringBuilder(getString(R.string.profiefl));
        // The span covers the whole title, from 0 to its length, so every character uses the asset
        // font.
        titleText.setSpan(new CustomTypefaceSpan("Ubuntu-Medium", myCustomFont), 0, titleText.length(),  Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        getSupportActionBar().setTitle(titleText);

        usernameText = (TextView) findViewById(R.id.tvUsernameSetting);
        ageText = (TextView) findViewById(R.id.tvAge);
        genderText = (TextView) findViewById(R.id.tvGenderProfile);
        changeImageView = (ImageView) findViewById(R.id.btnChangeImage);
        adTemplate = (TemplateView) findViewById(R.id.my_template_profile);
        auth = FirebaseAuth.getInstance();

        // Used as the key under "Users" for every read and write in this class.
        userId = auth.getUid();
        usersRef = FirebaseDatabase.getInstance().getReference().child("Users");
        anonymousSwitch = (SwitchButton) findViewById(R.id.swtAnuonomosly);
        profileImage = (CircleImageView) findViewById(R.id.imgvSetting);
        languageButton = (Button) findViewById(R.id.btnLanguageChange);

        languageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showLanguageDialog(ATHAGO_ProfileActivity.this);
            }
        });
        // Each toggle writes the new flag at once. Turning it off also reads the user entry once
        // to restore the real username and picture.
        anonymousSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
                // Reads the switch's current state, which here matches the checked argument.
                if(anonymousSwitch.isChecked()){
                    usersRef.child(userId).child("Anounymous").setValue("true");
                    // A fixed label replaces the real name while the flag is on.
                    usernameText.setText("Anonymously");
                }else{
                    usersRef.child(userId).child("Anounymous").setValue("false");
                    Query userQuery = usersRef.child(userId);
                    ValueEventListener singleListener = new ValueEventListener() {
                        @Override
                        public void onDataChange(DataSnapshot dataSnapshot) {
                            // String.valueOf turns a missing value into the text "null". A missing
                            // username therefore shows "null", and a missing image becomes "null",
                            // which passes the "default" check.
                            String username = String.valueOf(dataSnapshot.child("username").getValue());
                            String image = String.valueOf(dataSnapshot.child("image").getValue());
                            usernameText.setText(username);
                            if(!image.equals("default")) {
                                Picasso.with(ATHAGO_ProfileActivity.this).load(image).into(profileImage, null);
                            }
                            // Removing itself on the first callback makes this a one-shot read.
                            userQuery.removeEventListener(this);
                        }

                        @Override
                        public void onCancelled(DatabaseError databaseError) {
                        }
                    };
                    // reads the user entry once
                    userQuery.addValueEventListener(singleListener);
                }
            }
        });
        // Removed in onDestroy.
        userListener = usersRef.child(userId).addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                // Runs once with the current entry and again on every later change, so all views
                // track the database.
                String username = String.valueOf(dataSnapshot.child("username").getValue());
                usernameText.setText(username);
                String age = String.valueOf(dataSnapshot.child("age").getValue());
                ageText.setText(age);
                String gender = String.valueOf(dataSnapshot.child("sex").getValue());
                String image = String.valueOf(dataSnapshot.child("image").getValue());
                // The ad branch runs only for the exact text "false". A missing value becomes
                // "null" and hides the template.
                String isPurchase = String.valueOf(dataSnapshot.child("purchase").getValue());
                genderText.setText(gender);

                if(isPurchase.equals("false")){
                    adTemplate.setVisibility(View.VISIBLE);

                    // The ad unit id is read from a static field of another activity.
                    String templateAppId = hago.game.video.call.app.GuideApp.ATHAGO_MainActivity.admobNativeId;
                    // Fails at once if the context is null, before the loader pieces are built.
                    Preconditions.checkNotNull(ATHAGO_ProfileActivity.this, "context cannot be null");
                    fc2 adClient = qc2.j.b;
                    q9 adAdapterCreator = new q9();
                    // The same delegate is used below both to register the ad listener and to
                    // build the AdLoader.
                    xc2 adLoaderDelegate = (xc2) new mc2(adClient, ATHAGO_ProfileActivity.this, templateAppId, adAdapterCreator).b(ATHAGO_ProfileActivity.this, false);

                    UnifiedNativeAd.OnUnifiedNativeAdLoadedListener listener = new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
                        @Override
                        public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
                            // Default template styles are applied before the loaded ad is bound to
                            // the view.
                            NativeTemplateStyle styles = new NativeTemplateStyle();
                            adTemplate.setStyles(styles);
                            adTemplate.setNativeAd(unifiedNativeAd);
                        }
                    };
                    try {
                        // A RemoteException here is passed to b_2.u2 with a message, and the
                        // method goes on to build the loader.
                        adLoaderDelegate.t3(new v3(listener));
                    } catch (RemoteException e) {
                        c.g.b.e.d.s.b_2.u2("Failed to add google native ad listener", e);
                    }


                    AdLoader adLoader;
                    try {
                        // The AdLoader wraps the delegate's E5 result.
                        adLoader = new AdLoader(ATHAGO_ProfileActivity.this, adLoaderDelegate.E5());
                    } catch (RemoteException e) {
                        c.g.b.e.d.s.b_2.l2("Failed to build AdLoader.", e);
                        adLoader = null;
                    }

                    // A new request is made every time this callback fires with purchase "false",
                    // so each change to the user entry loads another ad.
                    adLoader.loadAd(new AdRequest.Builder().build());

                }else {
                    adTemplate.setVisibility(View.GONE);
                }

                if(!image.equals("default")) {
                    RequestCreator request = Picasso.with(ATHAGO_ProfileActivity.this).load(image);
                    // The first load uses NetworkPolicy.OFFLINE, and onError reissues the same
                    // request without that policy.
                    request.networkPolicy(NetworkPolicy.OFFLINE);
                    // The placeholder shows while loading and stays if both attempts fail.
                    request.placeholder(R.drawable.portrait_placeholder);
                    request.into(profileImage,new Callback (){

                        @Override
                        public void onError() {
                            // The retry has no network policy and no callback, so a second failure
                            // is not reported.
                            RequestCreator retryRequest = Picasso.with(ATHAGO_ProfileActivity.this).load(image);
                            retryRequest.placeholder(R.drawable.portrait_placeholder);
                            retryRequest.into(profileImage,null);
                        }



                        @Override
                        public void onSuccess() {

                        }
                    });
                }

                // hasChild is checked first so getValue is never null when toString is called. If
                // the child is absent, neither branch runs and the switch and name keep their
                // current state.
                if(dataSnapshot.hasChild("Anounymous")&&dataSnapshot.child("Anounymous").getValue().toString().equals("true")){
                    anonymousSwitch.setChecked(true);
                    usernameText.setText("Anonymously");
                    if(!image.equals("default")) {
                        // Loads the placeholder drawable into the profile view in place of the
                        // real picture while anonymous.
                        Picasso.with(ATHAGO_ProfileActivity.this).load(R.drawable.portrait_placeholder).into(profileImage, null);
                    }
                }else if(dataSnapshot.hasChild("Anounymous")&&dataSnapshot.child("Anounymous").getValue().toString().equals("false")){
                    anonymousSwitch.setChecked(false);
                    // Rereads the username so the real name replaces any earlier "Anonymously"
                    // label.
                    String pName = String.valueOf(dataSnapshot.child("username").getValue());
                    usernameText.setText(pName);
                }
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        });

        changeImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The picture flow always goes through the warning dialog first.
                showUploadWarningDialog(ATHAGO_ProfileActivity.this);
            }
        });

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removal needs the same path and the same listener instance that onCreate registered.
        usersRef.child(userId).removeEventListener(userListener);
    }


}
