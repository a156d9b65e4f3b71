package app.listeners;

import android.util.Log;

import c.b.c.q;
import c.b.c.u;

import hago.game.video.call.app.GuideApp.ATHAGO_MainActivity;

public class VolleyErrorListener implements q.a_2 {

    public final ATHAGO_MainActivity activity;

    public VolleyErrorListener(ATHAGO_MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(u volleyError){
        ATHAGO_MainActivity.initActivity(activity);
        Log.e("Volley Fail : ",""+volleyError.getMessage());
    }
}
