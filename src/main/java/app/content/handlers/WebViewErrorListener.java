package app.content.handlers;

import android.widget.Toast;

import c.b.c.q.a_2;
import c.b.c.u;

import hago.game.video.call.app.activities.ATHAGO_ShowWebViewContentActivity;

public class WebViewErrorListener implements a_2 {

    public final ATHAGO_ShowWebViewContentActivity activity;

    public WebViewErrorListener(ATHAGO_ShowWebViewContentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(u volleyError) {
        Toast.makeText(activity.getApplicationContext(),
                new StringBuilder("Error: ").append(volleyError.getMessage()).toString(), Toast.LENGTH_SHORT).show();
    }
}
