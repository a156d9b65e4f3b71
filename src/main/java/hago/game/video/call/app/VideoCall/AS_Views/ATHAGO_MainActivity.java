/*
 * Runs the main matching screen. onCreate applies a stored language, loads ads, and keeps a
 * listener on the user's Users record that sets the picture, a preset gender, the video-or-text
 * labels and whether ads show. The start button passes toggleSearch to AdsManager.showInterstitial
 * as a callback. toggleSearch writes chat type and gender under Search/<uid> and attaches a
 * ChatRequestListener, or on the next press deletes that entry. onStart resets the screen and
 * watches Search/<uid>; when a "chatnow" partner id appears it opens the text or video chat and
 * deletes both users' Search entries. Back, stop, destroy and a finishing pause delete the user's
 * entry under the conditions each one checks.
 */
package hago.game.video.call.app.VideoCall.AS_Views;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableStringBuilder;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.Query;
import com.google.firebase.database.ValueEventListener;
import com.google.firebase.database.FirebaseDatabase;
import com.squareup.picasso.Callback;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import com.facebook.ads.InterstitialAd;
import com.facebook.ads.NativeAdLayout;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.auth.FirebaseAuth;
import com.skyfishjy.library.RippleBackground;

import de.hdodenhof.circleimageview.CircleImageView;

import app.ads.AdsManager;
import app.listeners2.ChatRequestListener;
import app.listeners2.InterstitialAdRunnable;
import app.text.CustomTypefaceSpan;

import hago.game.video.call.app.R;
import hago.game.video.call.app.VideoCall.ATHAGO_StartActivity;

import java.util.Locale;

/**
 * toggleSearch is static and takes the activity, so it works only through these public fields. The
 * annotation silences the lint warning on the literal English text passed to setText below.
 */
@SuppressLint("SetTextI18n")
public class ATHAGO_MainActivity extends AppCompatActivity {
    /**
     * searchRunning decides whether toggleSearch starts or stops a search. isSearching decides
     * whether stop, destroy and a pause to finish remove the Search entry. onStart resets both to
     * false.
     */
    public Boolean searchRunning = false;
    public ImageView manImage, womanImage, textChatIcon, videoChatIcon;
    public DatabaseReference usersRef,searchRef;
    public FirebaseUser currentUser;
    public LinearLayout selectLayout, bannerContainer;
    /**
     * gender is the value toggleSearch writes as "gender" in the Search entry. partnerGender only
     * chooses the wording of the button and title. chatType starts as "video" until the Users
     * listener or an icon tap changes it.
     */
    public String gender,partnerGender,userId,chatType="video";
    public RippleBackground rippleBackground;
    public Button startChatButton;
    public TextView manLabel, womanLabel, titleText;
    public FirebaseAuth auth;
    public boolean isSearching=false;
    /**
     * Being static, this count is shared by every instance of the activity and grows by one on
     * each start-button press.
     */
    public static int clickCount;
    public ScrollView searchingScroll;
    public CircleImageView userImage;
    public RelativeLayout nativeAdLayout;
    public Typeface typeface;
    public CustomTypefaceSpan menuFontSpan;
    public InterstitialAd interstitialAd;
    /** The 3-minute ad task runs on adHandler; destroy cancels it and the purchase listener. */
    public Handler adHandler = new Handler();
    /**
     * Both listeners are kept so they can be removed later. purchaseListener is removed from
     * Users/<uid> in onDestroy, and matchListener is removed from Search/<uid> in onStop.
     */
    public ValueEventListener purchaseListener, matchListener;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The stored language must be applied before setContentView, so the layout inflates with
        // that locale's strings. With no "language_key" value, the device locale stays in effect.
        SharedPreferences languagePrefs= getSharedPreferences("changeLanguage", Context.MODE_PRIVATE);
        String lang = languagePrefs.getString("language_key", null);
        if (lang != null) {
            Resources res = getResources();
            DisplayMetrics dm = res.getDisplayMetrics();
            android.content.res.Configuration conf = res.getConfiguration();
            conf.setLocale(new Locale(lang.toLowerCase()));
            res.updateConfiguration(conf, dm);
        }
        setContentView(R.layout.randomvideo_activity_main);
        Toolbar toolbar = findViewById(R.id.toolbar);

        setSupportActionBar(toolbar);
        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        // The ad unit id comes from a static field of the other ATHAGO_MainActivity class, in the
        // GuideApp package.
        interstitialAd = new InterstitialAd(this, hago.game.video.call.app.GuideApp.ATHAGO_MainActivity.facebookInterstitialId1);
        // Load the ad
        interstitialAd.loadAd();
        usersRef = FirebaseDatabase.getInstance().getReference().child("Users");
        searchRef=FirebaseDatabase.getInstance().getReference().child("Search");
        auth = FirebaseAuth.getInstance();
        // With nobody signed in, userId stays null and both Users listeners are skipped. onStart
        // then sends the user to the login screen.
        currentUser = auth.getCurrentUser();
        if (currentUser != null) {
            userId = auth.getUid();
        }
        typeface = Typeface.createFromAsset(getAssets(), "fonts/Ubuntu-Regular.ttf");
        // This span is applied to the submenu titles in onCreateOptionsMenu.
        menuFontSpan = new CustomTypefaceSpan("Ubuntu-Regular", typeface);

        rippleBackground = findViewById(R.id.ripback);
        startChatButton = findViewById(R.id.btnStartChat);
        titleText = findViewById(R.id.txt_titile);
        manImage = findViewById(R.id.imgvManSignup);
        womanImage = findViewById(R.id.imgvWomanSignup);
        womanLabel = findViewById(R.id.tvWoman);
        manLabel = findViewById(R.id.tvMen);
        textChatIcon=findViewById(R.id.imgvChatText);
        videoChatIcon=findViewById(R.id.imgvChatVideo);
        selectLayout=findViewById(R.id.lySelect);
        userImage=findViewById(R.id.imgvUserRipBack);
        nativeAdLayout = findViewById(R.id.rl_nativead);
        searchingScroll =findViewById(R.id.scvSearching);
        bannerContainer=findViewById(R.id.banner_container);
        // AdsManager is initialised before the banner and native ad are loaded into their
        // containers.
        AdsManager.getInstance().initAds(this);
        AdsManager.getInstance().loadBanner(this, bannerContainer);
        FrameLayout frameLayout = findViewById(R.id.fl_adplaceholder);
        NativeAdLayout nativeAdContainer = findViewById(R.id.native_ad_container);
        AdsManager.getInstance().loadNativeAd(this, frameLayout, nativeAdContainer);
        // This expects the toolbar's first child to be the title TextView. Any other kind of first
        // child makes the cast throw.
        TextView mTitleTextView = (TextView) toolbar.getChildAt(0);
        Typeface typeFont = Typeface.createFromAsset(getAssets(), "fonts/Ubuntu-Medium.ttf");
        mTitleTextView.setTypeface(typeFont);

        if (currentUser != null) {
            // This listener stays attached, so every change to Users/<uid> runs it again. Each run
            // resets the picture, gender selection, chat type and labels, replacing whatever was
            // picked by hand.
            usersRef.child((userId)).addValueEventListener(new ValueEventListener() {
                @Override
                public void onDataChange(DataSnapshot dataSnapshot) {

                    String imageURL = String.valueOf(dataSnapshot.child("image").getValue());
                    // An "Anounymous" value of "true" shows only the placeholder. Any other value
                    // loads the stored picture, just as when the child is missing.
                    if (dataSnapshot.hasChild("Anounymous")) {
                        String show = String.valueOf(dataSnapshot.child("Anounymous").getValue());
                        if (show.equals("true")) {
                            Picasso.with(ATHAGO_MainActivity.this).load(R.drawable.portrait_placeholder).into(userImage, null);
                        } else {
                            // "default" means there is no picture. In that case nothing is loaded
                            // and userImage keeps its current drawable.
                            if (!imageURL.equals("default")) {
                                // The first load uses NetworkPolicy.OFFLINE. onError repeats the same URL
                                // without that setting, still with the placeholder.
                                RequestCreator request = Picasso.with(ATHAGO_MainActivity.this).load(imageURL);
                                request.networkPolicy(NetworkPolicy.OFFLINE);
                                request.placeholder(R.drawable.portrait_placeholder);
                                request.into(userImage, new Callback() {
                                    @Override
                                    public void onError() {
                                        RequestCreator retryRequest = Picasso.with(ATHAGO_MainActivity.this).load(imageURL);
                                        retryRequest.placeholder(R.drawable.portrait_placeholder);
                                        retryRequest.into(userImage, null);
                                    }

                                    @Override
                                    public void onSuccess() {

                                    }
                                });
                            }
                        }
                    } else {
                        if (!imageURL.equals("default")) {
                            RequestCreator request = Picasso.with(ATHAGO_MainActivity.this).load(imageURL);
                            request.networkPolicy(NetworkPolicy.OFFLINE);
                            request.placeholder(R.drawable.portrait_placeholder);

                            request.into(userImage, new Callback() {
                                @Override
                                public void onError() {
                                    RequestCreator retryRequest = Picasso.with(ATHAGO_MainActivity.this).load(imageURL);
                                    retryRequest.placeholder(R.drawable.portrait_placeholder);
                                    retryRequest.into(userImage, null);
                                }

                                @Override
                                public void onSuccess() {

                                }
                            });
                        }
                    }

                    // The record must have a "sex" child, or equals is called on null and throws.
                    // Example: sex "guy" gives gender "girl" with the woman icon selected, and
                    // partnerGender "guy", so the labels below name girls.
                    if (dataSnapshot.child("sex").getValue().equals("guy")) {
                        womanImage.setImageResource(R.drawable.ic_gender_female_selected);
                        manImage.setImageResource(R.drawable.ic_gender_male_not_selected);
                        gender = "girl";
                        partnerGender="guy";
                    } else {
                        manImage.setImageResource(R.drawable.ic_gender_male_selected);
                        womanImage.setImageResource(R.drawable.ic_gender_female_not_selected);
                        gender = "guy";
                        partnerGender="girl";
                    }
                    // videoType must be set before this screen opens, or equals throws. "video"
                    // shows only the video icon; any other value is handled as text chat.
                    String callType=ATHAGO_StartActivity.videoType;
                    if (callType.equals("video")) {
                        videoChatIcon.setVisibility(View.VISIBLE);
                        textChatIcon.setVisibility(View.GONE);
                        textChatIcon.setBackgroundColor(getResources().getColor(R.color.colorWhite));
                        videoChatIcon.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                        chatType = "video";
                        // partnerGender "guy" means the stored sex was "guy", so the wording
                        // offers girls. Otherwise it offers boys.
                        if(partnerGender.equals("guy")){
                            startChatButton.setText("Make Video Call With Girl");
                            titleText.setText("Live video call with  Stranger Girls");
                        }
                        else {
                            startChatButton.setText("Make Video Call With Boy");
                            titleText.setText("Live video call with  Stranger Boy");
                        }
                    } else{
                        videoChatIcon.setVisibility(View.GONE);
                        textChatIcon.setVisibility(View.VISIBLE);
                        textChatIcon.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                        videoChatIcon.setBackgroundColor(getResources().getColor(R.color.colorWhite));
                        chatType = "text";
                        if(partnerGender.equals("guy")){
                            startChatButton.setText("Start Chat With Girl");
                            titleText.setText("Live Chat with  Stranger Girls");
                        } else {
                            startChatButton.setText("Start Chat With Boy");
                            titleText.setText("Live Chat with  Stranger Boy");
                        }
                    }
                }

                @Override
                public void onCancelled(DatabaseError databaseError) {

                }
            });
        }
        textChatIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping an icon only recolours the two icons and sets chatType. The button and
                // title wording stay as the Users listener left them.
                textChatIcon.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                videoChatIcon.setBackgroundColor(getResources().getColor(R.color.colorWhite));
                chatType = "text";
            }
        });
        videoChatIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                textChatIcon.setBackgroundColor(getResources().getColor(R.color.colorWhite));
                videoChatIcon.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                chatType = "video";
            }
        });
        startChatButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // toggleSearch runs inside the callback given to showInterstitial, so both
                // starting and stopping a search pass through this ad step.
                clickCount++;
                AdsManager.getInstance().showInterstitial(() -> {toggleSearch(ATHAGO_MainActivity.this);} );
            }
        });

        /*******
         * This will check if user selected man or woman
         */
        manImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The man icon and the man label set the same state. Neither changes
                // partnerGender, so the button wording is not updated.
                manImage.setImageResource(R.drawable.ic_gender_male_selected);
                womanImage.setImageResource(R.drawable.ic_gender_female_not_selected);
                gender = "guy";
            }
        });

        womanImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                womanImage.setImageResource(R.drawable.ic_gender_female_selected);
                manImage.setImageResource(R.drawable.ic_gender_male_not_selected);
                gender = "girl";
            }
        });

        // This repeats the man-icon handler, so tapping the label works the same as tapping the
        // icon.
        manLabel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                manImage.setImageResource(R.drawable.ic_gender_male_selected);
                womanImage.setImageResource(R.drawable.ic_gender_female_not_selected);
                gender = "guy";
            }
        });

        // This repeats the woman-icon handler, so tapping the label works the same as tapping the
        // icon.
        womanLabel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                womanImage.setImageResource(R.drawable.ic_gender_female_selected);
                manImage.setImageResource(R.drawable.ic_gender_male_not_selected);
                gender = "girl";
            }
        });
        if (currentUser != null) {
            purchaseListener = usersRef.child((userId)).addValueEventListener(new ValueEventListener() {
                @Override
                public void onDataChange(DataSnapshot dataSnapshot) {
                    // A missing "purchase" child, or a value of "false", shows the native ad and
                    // schedules an InterstitialAdRunnable 180000 ms (3 minutes) later. Each such
                    // change posts one more task; onDestroy clears all of them.
                    if (dataSnapshot.hasChild("purchase") == false) {
                        nativeAdLayout.setVisibility(View.VISIBLE);
                        adHandler.postDelayed(new InterstitialAdRunnable(ATHAGO_MainActivity.this),180000);
                        return;
                    } else if (String.valueOf(dataSnapshot.child("purchase").getValue()).equals("false")){
                        nativeAdLayout.setVisibility(View.VISIBLE);
                        adHandler.postDelayed(new InterstitialAdRunnable(ATHAGO_MainActivity.this),180000);
                        return;
                    } else {
                        // Any purchase value other than "false" hides both the native ad and the
                        // banner.
                        nativeAdLayout.setVisibility(View.GONE);
                        bannerContainer.setVisibility(View.GONE);
                    }


                }

                @Override
                public void onCancelled(DatabaseError databaseError) {

                }
            });
        }
    }

    public static void toggleSearch(ATHAGO_MainActivity mainActivity) {
        boolean isConnected;
        // getActiveNetworkInfo returns null when there is no network. That counts as not
        // connected: the toast shows and the search state is left unchanged.
        ConnectivityManager connectivityManager = (ConnectivityManager) mainActivity.getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
        isConnected = activeNetwork != null && activeNetwork.isConnected();

        if (isConnected) {
            Log.d("Network", "Connected");
            isConnected = true;
        } else {
            Log.d("Network", "Not Connected");
            Toast.makeText(mainActivity, mainActivity.getString(R.string.trt), Toast.LENGTH_SHORT).show();
            isConnected = false;
        }
        if (isConnected) {
            // searchRunning picks the branch. The first press starts a search, the next press
            // stops it, and onStart or a completed match sets it back to false.
            if (!mainActivity.searchRunning) {
                mainActivity.isSearching = true;
                mainActivity.searchingScroll.setVisibility(View.GONE);
                mainActivity.bannerContainer.setVisibility(View.VISIBLE);
                mainActivity.getSupportActionBar().setTitle(R.string.searching);
                // Two separate writes are made, so the Search entry already exists with only
                // type_chat before gender arrives.
                mainActivity.searchRef.child(mainActivity.userId).child("type_chat").setValue(mainActivity.chatType);
                mainActivity.searchRef.child(mainActivity.userId).child("gender").setValue(mainActivity.gender);
                mainActivity.startChatButton.setText(R.string.stop);
                mainActivity.searchRunning = true;
                mainActivity.rippleBackground.startRippleAnimation();
                mainActivity.selectLayout.setVisibility(View.GONE);
                mainActivity.rippleBackground.setVisibility(View.VISIBLE);
                // A new ChatRequestListener on the Search node is attached on each start.
                mainActivity.listenForMatch(mainActivity.chatType);
            } else {
                mainActivity.isSearching = false;
                mainActivity.searchingScroll.setVisibility(View.VISIBLE);
                mainActivity.getSupportActionBar().setTitle(R.string.app_name);
                mainActivity.bannerContainer.setVisibility(View.GONE);
                mainActivity.startChatButton.setText(R.string.start_chat);
                mainActivity.searchRunning = false;
                mainActivity.rippleBackground.stopRippleAnimation();
                mainActivity.selectLayout.setVisibility(View.VISIBLE);
                mainActivity.rippleBackground.setVisibility(View.GONE);
                // Stopping deletes the whole Search/<uid> entry, including any partner fields
                // written into it.
                mainActivity.searchRef.child(mainActivity.userId).removeValue();
            }
        }
    }

    /**
     * Attaches a ChatRequestListener, built with this activity and the chat type, to child events
     * of the whole Search node.
     */
    public final void listenForMatch(final String type) {
        Query search = searchRef;
        ChatRequestListener listener = new ChatRequestListener(this, type);

        search.addChildEventListener(listener);

    }


    @Override
    public void onStart() {
        super.onStart();
        // A signed-out user is sent to login and this screen finishes. In that case none of the
        // reset below runs.
        if (auth.getCurrentUser() == null) {
            startActivity(new Intent(ATHAGO_MainActivity.this, ATHAGO_LoginActivity.class));
            finish();
        }
        else {
            // Each start returns the screen to its idle state, even if a search was running before
            // the screen went to the background.
            isSearching=false;
            getSupportActionBar().setTitle(R.string.app_name);
            searchRunning = false;
            searchingScroll.setVisibility(View.VISIBLE);
            selectLayout.setVisibility(View.VISIBLE);
            rippleBackground.setVisibility(View.GONE);
            rippleBackground.stopRippleAnimation();
            startChatButton.setText(R.string.start_chat);
            bannerContainer.setVisibility(View.GONE);
            // Only this user's own entry is watched here. A match shows up as a "chatnow" child in
            // it.
            Query query = searchRef.child((userId));
            ValueEventListener matchSnapshotListener = new ValueEventListener() {
                @Override
                public void onDataChange(DataSnapshot dataSnapshot) {
                    String partnerId;
                    String partnerChatType;
                    if (dataSnapshot.hasChild("chatnow")) {
                        partnerId = dataSnapshot.child("chatnow").getValue().toString();
                        // type_chat is read from this user's own entry and must be present once
                        // "chatnow" is, or toString on null throws.
                        partnerChatType = dataSnapshot.child("type_chat").getValue().toString();

                        if (partnerChatType.equals("text")) {
                            Intent TextChatIntent = new Intent(ATHAGO_MainActivity.this, ATHAGO_ChatTextActivity.class);
                            TextChatIntent.putExtra("userIDvisited", partnerId);
                            startActivity(TextChatIntent);
                            searchRef.child(userId).removeValue();
                            searchRef.child(partnerId).removeValue();
                        } else if (partnerChatType.equals("video") && dataSnapshot.hasChild("video_room_id")) {
                            String room_id = dataSnapshot.child("video_room_id").getValue().toString();
                            Intent videoChatIntent = new Intent(ATHAGO_MainActivity.this, ATHAGO_VideoChatViewActivity.class);
                            videoChatIntent.putExtra("userIDvisited", partnerId);
                            videoChatIntent.putExtra("video_room_id", room_id);
                            startActivity(videoChatIntent);
                            searchRef.child(userId).removeValue();
                            searchRef.child(partnerId).removeValue();
                        } else {
                            return;
                        }
                        // This is reached only after a chat screen was started, and it returns the
                        // controls to idle.
                        searchRunning = false;
                        searchingScroll.setVisibility(View.VISIBLE);
                        selectLayout.setVisibility(View.VISIBLE);
                        rippleBackground.setVisibility(View.GONE);
                        startChatButton.setText(R.string.start_chat);
                        bannerContainer.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onCancelled(DatabaseError databaseError) {
                }
            };

            // onStop removes it, so each start has one.
            matchListener = query.addValueEventListener(matchSnapshotListener);
        }
    }

    @Override
    public void onBackPressed() {
        // Unlike stop and destroy, going back deletes the Search entry whenever a user is signed
        // in, whether or not a search is running.
        super.onBackPressed();
        if (currentUser != null){
            searchRef.child(userId).removeValue();
        }

    }

    /*******
     * Inflates the menu and applies the custom font to the submenu titles
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        getMenuInflater().inflate(R.menu.main_menu, menu);
        // The menu's second item must have a submenu, or getSubMenu returns null and this throws.
        // Each submenu title is rebuilt with the Ubuntu span across its full length.
        for (int i = 0; i < menu.getItem(1).getSubMenu().size(); i++) {
            MenuItem mi = menu.getItem(1).getSubMenu().getItem(i);
            SpannableStringBuilder mNewTitle = new SpannableStringBuilder(mi.getTitle().toString());
            mNewTitle.setSpan(menuFontSpan, 0, mNewTitle.length(), 0);
            mi.setTitle(mNewTitle);
        }
        return true;
    }
    /*******
     * Handles the menu actions
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int selectedItem = item.getItemId();
        Intent intent;
        switch (selectedItem) {
            case R.id.pp:
                intent = new Intent(ATHAGO_MainActivity.this, ATHAGO_PolicyActivity.class);
                startActivity(intent);
                break;
            case R.id.account:
                intent = new Intent(ATHAGO_MainActivity.this, ATHAGO_ProfileActivity.class);
                startActivity(intent);
                break;
            case R.id.rateapp:
                // The market: URI needs a store app to handle it. Without one,
                // ActivityNotFoundException is caught and the tap does nothing.
                Uri uri = Uri.parse("market://details?id=" + getPackageName());
                Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                try {
                    startActivity(goToMarket);
                } catch (ActivityNotFoundException e) {

                }
                break;
            case R.id.shareapp:
                Intent sendIntent = new Intent(Intent.ACTION_SEND);
                sendIntent.setType("text/plain");
                // The shared text is the share_app string followed directly by a web store link
                // built from this package name.
                String shareText = getString(R.string.share_app) + "https://play.google.com/store/apps/details?id=" + getPackageName();

                sendIntent.putExtra(Intent.EXTRA_TEXT, shareText);
                Intent shareIntent = Intent.createChooser(sendIntent, getString(R.string.choose_app_share));
                startActivity(shareIntent);
                break;
            case R.id.log_out:
                // The user is signed out before the login screen opens, and finish removes this
                // screen from the back stack.
                FirebaseAuth.getInstance().signOut();
                startActivity(new Intent(ATHAGO_MainActivity.this,ATHAGO_LoginActivity.class));
                finish();
                break;
        }
        // The superclass result is returned even for items handled above.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if(currentUser != null && isSearching==true){
            searchRef.child(userId).removeValue();

        }
        // Passing null removes every pending callback and message, so no scheduled interstitial
        // task runs after destroy.
        adHandler.removeCallbacksAndMessages(null);
        if (currentUser != null) {
            // Only the purchase listener is detached here, from the same Users/<uid> node it was
            // added to.
            usersRef.child(userId).removeEventListener(purchaseListener);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // A pause alone (a dialog over the screen) keeps the search; pausing to finish removes the
        // Search entry, and onStop and onDestroy repeat the same removal.
        if(currentUser != null && isSearching==true && isFinishing()){
            searchRef.child(userId).removeValue();

        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // The entry is deleted only while isSearching is true. A search that has already been
        // stopped was deleted by toggleSearch.
        if(currentUser != null && isSearching==true){
            searchRef.child(userId).removeValue();

        }
        if (matchListener != null) {
            // matchListener is removed from the same Search/<uid> reference onStart added it to.
            searchRef.child(userId).removeEventListener(matchListener);
        }
    }

}
