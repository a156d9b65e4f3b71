/*
 * Keeps one application-wide Volley queue, created on first use with the application context, and
 * plain fields through which values stored by the splash reach the other screens.
 */
package hago.game.video.call.app.utils;

import android.app.Application;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

/**
 * The application: one shared Volley request queue for every screen, and the settings and the
 * signed-in user's values that the splash's listeners store for the other screens.
 */
public class AppController extends Application {

    /**
     * Set in onCreate, so getInstance returns null until the application has been created.
     */
    public static AppController mInstance;

    public RequestQueue mRequestQueue;

    /**
     * All of these hold server values as text and stay null until stored; userId stays null while
     * no user is signed in.
     */
    public String maintenanceStatus;
    public String maintenanceMessage;
    public String latestVersion;
    public String minimumCoin;
    public String coinsForViewing;
    public String userImageName;
    public String userId;

    @Override
    public void onCreate() {
        super.onCreate();
        mInstance = this;
    }

    public static synchronized AppController getInstance() {
        return mInstance;
    }

    /**
     * Makes the shared queue ready before the first request.
     */
    public static void init() {
        getInstance().getRequestQueue();
    }

    /**
     * Synchronized so two first calls cannot build two queues.
     */
    public synchronized RequestQueue getRequestQueue() {
        if (mRequestQueue == null) {
            mRequestQueue = Volley.newRequestQueue(getApplicationContext());
        }
        return mRequestQueue;
    }

    public <T> void addToRequestQueue(Request<T> req) {
        getRequestQueue().add(req);
    }
}
