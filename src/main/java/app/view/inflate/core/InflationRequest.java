/*
 * An immutable bundle of the four arguments a layout inflater's onCreateView receives, plus the
 * ViewCreator to call; a step that needs other values builds a new request.
 */
package app.view.inflate.core;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * What the inflater asks for: a view of the given name, and the creator that is to make it.
 */
public final class InflationRequest {

	public final String name;

	public final Context context;

	public final AttributeSet attrs;

	public final View parent;

	public final ViewCreator viewCreator;

	public InflationRequest(String name, Context context, AttributeSet attrs,
			View parent, ViewCreator viewCreator) {
		this.name = name;
		this.context = context;
		this.attrs = attrs;
		this.parent = parent;
		this.viewCreator = viewCreator;
	}
}
