package app.content.handlers;

import android.view.View;
import android.widget.Toast;

import c.b.c.q.a_2;
import c.b.c.u;

import hago.game.video.call.app.activities.ATHAGO_AddCommentActivity;

public class AddCommentErrorListener implements a_2 {

    public final ATHAGO_AddCommentActivity activity;

    public AddCommentErrorListener(ATHAGO_AddCommentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(u volleyError) {
        Toast.makeText(activity.getApplicationContext(), volleyError.toString(),
                Toast.LENGTH_LONG).show();
        activity.progressWheel.setVisibility(View.GONE);
    }
}
