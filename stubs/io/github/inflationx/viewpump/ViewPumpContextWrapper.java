// Stand-in for ViewPump (io.github.inflationx.viewpump): a context wrapper whose LayoutInflater
// makes each view through the project's own chain, InterceptorChain -> ViewInflateInterceptor ->
// ReflectiveViewFactory, and leaves the view to the normal inflater when the chain makes none.
package io.github.inflationx.viewpump;

import android.content.Context;
import android.content.ContextWrapper;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import app.view.inflate.InterceptorChain;
import app.view.inflate.ReflectiveViewFactory;
import app.view.inflate.ViewInflateInterceptor;
import app.view.inflate.core.InflationInterceptor;
import app.view.inflate.core.InflationRequest;

import java.util.Collections;
import java.util.List;

public class ViewPumpContextWrapper extends ContextWrapper {
    private static final List<InflationInterceptor> INTERCEPTORS =
            Collections.singletonList(new ViewInflateInterceptor());
    private static final ReflectiveViewFactory FACTORY = new ReflectiveViewFactory();
    private LayoutInflater inflater;

    private ViewPumpContextWrapper(Context base) {
        super(base);
    }

    public static ContextWrapper wrap(Context base) {
        return new ViewPumpContextWrapper(base);
    }

    @Override
    public Object getSystemService(String name) {
        if (!LAYOUT_INFLATER_SERVICE.equals(name)) {
            return super.getSystemService(name);
        }
        if (inflater == null) {
            // Clones made later (the activity's, the window's) copy this factory.
            inflater = LayoutInflater.from(getBaseContext()).cloneInContext(this);
            inflater.setFactory2(new Factory());
        }
        return inflater;
    }

    private static final class Factory implements LayoutInflater.Factory2 {
        @Override
        public View onCreateView(View parent, String name, Context context, AttributeSet attrs) {
            // Short tags (TextView, ...) have no full class name: the inflater adds the package.
            if (name.indexOf('.') < 0) {
                return null;
            }
            InflationRequest request = new InflationRequest(name, context, attrs, parent, FACTORY);
            return new InterceptorChain(INTERCEPTORS, 0, request).proceed(request).view;
        }

        @Override
        public View onCreateView(String name, Context context, AttributeSet attrs) {
            return onCreateView(null, name, context, attrs);
        }
    }
}
