/*
 * The argument is required: without arguments getArguments returns null, and a missing key gives
 * getInt's default 0, which is no valid layout and makes inflate throw.
 */
package app.prefs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

/**
 * One intro slide: inflates the layout named by its "layoutResId" argument.
 */
public class IntroSlideFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(getArguments().getInt("layoutResId"), container, false);
    }
}
