// Stand-in for AndroidX Fragment (androidx.fragment.app.BackStackRecord): a transaction that hands
// on to a framework FragmentTransaction of the manager it is made for.
package androidx.fragment.app;

public class BackStackRecord extends FragmentTransaction {
    private final android.app.FragmentTransaction transaction;

    public BackStackRecord(FragmentManager manager) {
        transaction = manager.fm.beginTransaction();
    }

    @Override
    public FragmentTransaction replace(int containerViewId, Fragment fragment, String tag) {
        transaction.replace(containerViewId, fragment, tag);
        return this;
    }

    @Override
    public FragmentTransaction setCustomAnimations(int enter, int exit) {
        transaction.setCustomAnimations(enter, exit);
        return this;
    }

    @Override
    public FragmentTransaction addToBackStack(String name) {
        transaction.addToBackStack(name);
        return this;
    }

    @Override
    public int commit() {
        return transaction.commit();
    }
}
