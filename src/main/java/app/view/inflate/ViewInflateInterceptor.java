package app.view.inflate;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import app.view.inflate.core.InflationInterceptor;
import app.view.inflate.core.InflationRequest;
import app.view.inflate.core.InflationResult;

/**
 * Terminal interceptor. It never calls proceed, so interceptors placed after it in the chain never
 * run.
 */
public final class ViewInflateInterceptor implements InflationInterceptor {

	@Override public InflationResult intercept(InflationInterceptor.Chain chain) {
		InflationRequest req = chain.request();

		    // Ask the request's view creator to inflate a view instance;
		    // fall back to the requested name when no view was created.
		    View view = req.viewCreator.onCreateView(req.parent, req.name, req.context, req.attrs);
		    String fqcn = view != null ? view.getClass().getName() : req.name;
		    Context context = req.context;
		    AttributeSet attrs = req.attrs;

		    // The view may be null here. Context and attrs pass through unchanged from the
		    // request.
		    return new InflationResult(view, fqcn, context, attrs);

	}
	
}
