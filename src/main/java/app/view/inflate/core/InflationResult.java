/*
 * Immutable: every field is final and set once by the constructor, which carries the name, context
 * and attributes along with the view.
 */
package app.view.inflate.core;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * The outcome of a request: the view made (null when none could be), and its class name.
 */
public final class InflationResult {

	public final View view;

	public final String name;

	public final Context context;

	public final AttributeSet attrs;

	public InflationResult(View view, String name, Context context,
			AttributeSet attrs) {
		this.view = view;
		this.name = name;
		this.context = context;
		this.attrs = attrs;
	}
}
