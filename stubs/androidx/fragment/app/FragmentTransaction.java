// Stand-in for AndroidX Fragment (androidx.fragment.app.FragmentTransaction). Custom animations
// go to the framework transaction, so they must be animator resources (e.g. objectAnimator).
package androidx.fragment.app;

public abstract class FragmentTransaction {

    public FragmentTransaction replace(int containerViewId, Fragment fragment) {
        return replace(containerViewId, fragment, null);
    }

    public abstract FragmentTransaction replace(int containerViewId, Fragment fragment, String tag);

    public abstract FragmentTransaction setCustomAnimations(int enter, int exit);

    public abstract FragmentTransaction addToBackStack(String name);

    public abstract int commit();
}
