package app.content.handlers;

import android.view.View;
import android.widget.Toast;

import c.b.c.q.a_2;
import c.b.c.u;

import hago.game.video.call.app.R;
import hago.game.video.call.app.activities.ATHAGO_OneContentLinkActivity;

public class ContentLinkErrorListener implements a_2 {

    public final ATHAGO_OneContentLinkActivity activity;

    public ContentLinkErrorListener(ATHAGO_OneContentLinkActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(u error) {
        Toast.makeText(activity.getApplicationContext(), R.string.txt_error,
                Toast.LENGTH_LONG).show();
        activity.progressView.setVisibility(View.GONE);
    }
}
