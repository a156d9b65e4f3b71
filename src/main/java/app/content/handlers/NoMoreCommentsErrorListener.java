package app.content.handlers;

import android.util.Log;
import android.view.View;

import c.b.c.q.a_2;
import c.b.c.u;

import com.google.android.material.snackbar.Snackbar;

import hago.game.video.call.app.R;
import hago.game.video.call.app.activities.AATHAGO_ShowComment;

public class NoMoreCommentsErrorListener implements a_2 {

    public final AATHAGO_ShowComment activity;

    public NoMoreCommentsErrorListener(AATHAGO_ShowComment activity) {
        this.activity = activity;
    }

    @Override
    public void a(u error) {
        activity.progressWheel.setVisibility(View.GONE);
        activity.loadFinished = true;
        Log.i("Acme Volley Error: ", error + "");
        Snackbar.h(activity.rootView, R.string.txt_no_more_result, Snackbar.LENGTH_LONG).l();
    }
}
