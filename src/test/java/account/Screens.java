/*
 * Static helpers for the account tests. They give the application as AppController, read the test
 * server's user rows and run the main looper. They also find views by exact text or by tag through
 * one depth-first search.
 */
package account;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import hago.game.video.call.app.utils.AppController;

import java.util.Map;

import org.robolectric.RuntimeEnvironment;

import restserver.RestServer;

/** Small look-ups shared by the account tests. */
final class Screens {

    private Screens() {
    }

    static AppController app() {
        return (AppController) RuntimeEnvironment.getApplication();
    }

    /** The server's user row whose key holds value, or null (read under the server's lock). */
    static Map<String, String> user(RestServer server, String key, String value) {
        synchronized (server) {
            for (Map<String, String> user : server.rows("user")) {
                // Calling equals on value means a row without the key never matches, but a null
                // value throws.
                if (value.equals(user.get(key))) {
                    return user;
                }
            }
        }
        return null;
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The class name of the next activity the given one started, or null. */
    static String started(Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // A missing started intent yields null. So does an intent without a component, such as an
        // ACTION_VIEW or chooser intent.
        return intent == null || intent.getComponent() == null ? null : intent.getComponent().getClassName();
    }

    /** Whether a TextView under the window shows exactly this text (e.g. a snackbar). */
    static boolean shows(Activity activity, String text) {
        return find(activity.getWindow().getDecorView(), text, null) != null;
    }

    /** The view under root whose tag is tag. */
    static View withTag(View root, Object tag) {
        return find(root, null, tag);
    }

    private static View find(View view, String text, Object tag) {
        // A non-null tag is compared by identity, so the very same object must have been set as
        // the tag. Otherwise text must be non-null and equal a TextView's text exactly.
        if (tag != null ? view.getTag() == tag
                : view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            // Children are searched in index order, depth first, and the first match wins.
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), text, tag);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
