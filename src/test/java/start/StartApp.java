/*
 * Starts TestServer and builds a launcher activity under Robolectric with native graphics. It then
 * walks the decor view to print the text of every shown, non-empty TextView, and draws the decor
 * view into a bitmap saved as a PNG under target. The system property "start" selects the guide
 * menu when it equals "guide"; any other value, or none, selects the welcome activity.
 */
package start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import hago.game.video.call.app.GuideApp.GuideMenuActivity;
import hago.game.video.call.app.VideoCall.ATHAGO_WelcomeActivity;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import testsupport.TestServer;

/**
 * The README's start command: starts the REST server stand-in, then a launcher activity under
 * Robolectric (ATHAGO_WelcomeActivity, or GuideMenuActivity with -Dstart=guide), prints the text
 * the screen shows and writes its picture to target/start-&lt;activity&gt;.png. Its name keeps it out
 * of the test run.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        TestServer.ensureStarted();
        // Calling equals on the literal keeps an unset property, which is null, from throwing.
        Class<? extends Activity> launcher = "guide".equals(System.getProperty("start"))
                ? GuideMenuActivity.class : ATHAGO_WelcomeActivity.class;
        Activity activity = Robolectric.buildActivity(launcher).setup().get();
        // Idling first lets posted layout and fragment work finish, so both the text and the
        // picture show the settled screen.
        shadowOf(Looper.getMainLooper()).idle();

        View root = activity.getWindow().getDecorView();
        StringBuilder text = new StringBuilder();
        collectText(root, text);
        System.out.println("== " + launcher.getSimpleName() + " shows:\n" + text);

        // NATIVE graphics mode makes draw produce real pixels. The bitmap takes the decor view's
        // laid-out size, and createBitmap rejects a width or height of zero.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File png = new File("target/start-" + launcher.getSimpleName() + ".png");
        // mkdirs creates target when missing; its result is ignored, and a real failure surfaces
        // when the stream opens.
        png.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality argument of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("== picture: " + png.getPath());
    }

    /**
     * Depth-first in child order, so printed lines follow the view tree. A view that isn't shown
     * ends the walk for its whole subtree.
     */
    private static void collectText(View view, StringBuilder text) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            text.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectText(group.getChildAt(i), text);
            }
        }
    }
}
