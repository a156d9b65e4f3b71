// Stand-in for AndroidX Fragment (androidx.fragment.app.FragmentActivity): a framework Activity
// whose support fragment manager wraps the framework fragment manager.
package androidx.fragment.app;

import android.app.Activity;

public class FragmentActivity extends Activity {
    private FragmentManagerImpl fragmentManager;

    public FragmentManager getSupportFragmentManager() {
        if (fragmentManager == null) fragmentManager = new FragmentManagerImpl(getFragmentManager());
        return fragmentManager;
    }
}
