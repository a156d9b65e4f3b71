// Stand-in for AndroidX Fragment (androidx.fragment.app.FragmentManagerImpl): the FragmentManager
// that FragmentActivity hands out.
package androidx.fragment.app;

public class FragmentManagerImpl extends FragmentManager {

    FragmentManagerImpl(android.app.FragmentManager fm) {
        super(fm);
    }
}
