/*
 * Polls a condition up to 500 times, idling the main looper before each check so results posted by
 * background threads get delivered, and sleeping 20 ms between failed checks.
 */
package testsupport;

import android.os.Looper;

import java.util.function.BooleanSupplier;

import static org.robolectric.Shadows.shadowOf;

/** Waits for Volley: its requests run on background threads and deliver on the (paused) main looper. */
public final class Wait {

    private Wait() {
    }

    /** Idles the main looper and sleeps briefly until cond holds; fails the test after about 10 s. */
    public static void until(BooleanSupplier cond) {
        // 500 tries of 20 ms is 10 s of sleep; time spent idling and checking comes on top of
        // that.
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (cond.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // An interrupt becomes an AssertionError, so the test fails instead of going on
                // unsure.
                throw new AssertionError(e);
            }
        }
        throw new AssertionError("Condition not met within 10 s");
    }
}
