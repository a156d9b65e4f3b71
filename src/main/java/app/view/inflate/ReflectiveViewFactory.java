/*
 * Builds a View by reflection from a fully qualified class name. It prefers a public (Context,
 * AttributeSet) constructor and falls back to (Context). Five reflection exceptions are printed
 * and turned into a null result, and any other exception propagates unchecked through rethrow.
 */
package app.view.inflate;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import app.view.inflate.core.ViewCreator;

import kotlin.jvm.internal.Intrinsics;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

public final class ReflectiveViewFactory implements ViewCreator {

	public static final Class<?>[] contextSignature = { Context.class };

	public static final Class<?>[] contextAttrsSignature = { Context.class,
			AttributeSet.class };

	@Override
	public View onCreateView(View parent, String name, Context context,
			AttributeSet attrs) {
        try {
        Intrinsics.checkNotNullParameter(name, "name");
        
        Intrinsics.checkNotNullParameter(context, "context");
		try {
			// asSubclass throws ClassCastException when the named class is not a View; that
			// exception is not one of the five swallowed kinds, so it reaches the throw below.
			Class<? extends View> clazz = Class.forName(name).asSubclass(
					View.class);

			Constructor<? extends View> constructor;
			Object[] args;

			try {
				// First choice: Prefer the constructor with 2 arguments if
				// present
				constructor = clazz.getConstructor(contextAttrsSignature);
				args = new Object[] { context, attrs };
			} catch (NoSuchMethodException e) {
				// Next choice: Fall back to the constructor with 1 argument
				constructor = clazz.getConstructor(contextSignature);
				args = new Object[] { context };
			}

			constructor.setAccessible(true);

			return constructor.newInstance(args);

		} catch (Exception e) {
			if (e instanceof ClassNotFoundException) {
				// Do nothing
			} else if (e instanceof NoSuchMethodException) {
				// Do nothing
			} else if (e instanceof IllegalAccessException) {
				// Do nothing
			} else if (e instanceof InstantiationException) {
				// Do nothing
			} else if (e instanceof InvocationTargetException) {
				// Do nothing
			}

			else {
				// Anything other than the five listed reflection exceptions leaves here, and the
				// outer catch passes it on unwrapped.
				throw e;
			}
 
			e.printStackTrace(); 
		}
		// Reached only after a swallowed failure, so callers get null when construction did not
		// succeed.
		return null;
        } catch (Throwable e) {
            throw rethrow(e);
        }
	}

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
        // The unchecked cast to T lets a checked Throwable escape without a throws clause; the
        // declared return value is never produced.
        throw (T) t;
    }

}
