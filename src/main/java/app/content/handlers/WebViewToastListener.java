package app.content.handlers;

import android.widget.Toast;

import c.b.c.q.b_2;

import hago.game.video.call.app.activities.ATHAGO_ShowWebViewContentActivity;

public class WebViewToastListener implements b_2 {

    public final ATHAGO_ShowWebViewContentActivity activity;

    public WebViewToastListener(ATHAGO_ShowWebViewContentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(Object response) {
        String toast = (String) response;
        if (!toast.toString().equals(""))
            Toast.makeText(activity.getApplicationContext(), toast, Toast.LENGTH_SHORT).show();
    }
}
