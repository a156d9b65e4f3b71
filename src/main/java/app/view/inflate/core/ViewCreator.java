/*
 * Its one method has the parameters of LayoutInflater.Factory2's onCreateView, so such a factory
 * can back it.
 */
package app.view.inflate.core;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Makes a view for a layout tag, or returns null when it cannot.
 */
public interface ViewCreator {

	View onCreateView(View parent, String name, Context context,
			AttributeSet attrs);
}
