// Stand-in for AndroidX Fragment (androidx.fragment.app.FragmentManager): wraps the framework
// fragment manager.
package androidx.fragment.app;

public abstract class FragmentManager {
    final android.app.FragmentManager fm;

    FragmentManager(android.app.FragmentManager fm) {
        this.fm = fm;
    }

    public FragmentTransaction beginTransaction() {
        return new BackStackRecord(this);
    }
}
