package app.account.ui;

import android.util.Log;
import android.view.View;

/**
 * Error callback for ContentFragment2. It only hides the progress bar and logs the error.
 */
public class ContentErrorListener2 implements c.b.c.q.a_2 {
    public final ContentFragment2 owner;
    public ContentErrorListener2(ContentFragment2 owner) {
        this.owner = owner;
    }
    @Override
    public void a(c.b.c.u volleyError) {
        owner.progressBar.setVisibility(View.GONE);
        Log.i("AcmeApps Volley Error: ", "" + volleyError);
    }
}
