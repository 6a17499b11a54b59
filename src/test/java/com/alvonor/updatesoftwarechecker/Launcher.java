package com.alvonor.updatesoftwarechecker;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/**
 * Starts screens as the system does: from their intents, created, started and resumed.
 */
public final class Launcher {
    private Launcher() {
    }

    /**
     * Starts the activity of the app's launch intent, as the launcher does, and returns the
     * screen it opens within 30 s.
     */
    public static Activity launchApp() {
        Context context = RuntimeEnvironment.getApplication();
        return next(start(context.getPackageManager().getLaunchIntentForPackage(context.getPackageName())), 30);
    }

    public static <T extends Activity> T start(Intent intent) {
        try {
            @SuppressWarnings("unchecked")
            Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Runs the main looper a second at a time until the activity starts another one, then
     * starts that one.
     */
    public static <T extends Activity> T next(Activity from, int seconds) {
        for (int i = 0; i < seconds; i++) {
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            Intent next = shadowOf(from).getNextStartedActivity();
            if (next != null) {
                return start(next);
            }
        }
        throw new AssertionError(from.getClass().getSimpleName() + " opened no screen in " + seconds + " s");
    }
}
