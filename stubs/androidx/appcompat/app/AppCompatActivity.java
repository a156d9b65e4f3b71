// Stand-in for AndroidX AppCompat (androidx.appcompat.app.AppCompatActivity): a FragmentActivity
// whose support action bar is the framework action bar.
package androidx.appcompat.app;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentActivity;

public class AppCompatActivity extends FragmentActivity {

    /** The window's action bar, or null when the theme has none and no toolbar was set. */
    public ActionBar getSupportActionBar() {
        android.app.ActionBar bar = getActionBar();
        // A new wrapper is made on each call here, whereas AppCompat hands back the same ActionBar
        // object every time.
        return bar == null ? null : new ActionBar(bar);
    }

    public void setSupportActionBar(Toolbar toolbar) {
        setActionBar(toolbar);
    }
}
