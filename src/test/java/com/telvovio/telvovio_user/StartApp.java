/*
 * Runs the nested Launch test through JUnitCore so the app can be started from a plain main
 * method, then prints each failure's trace and exits with 0 on success and 1 otherwise. Launch
 * opens SplashActivity with a launcher intent and, for a set number of seconds, advances the main
 * looper. Each activity the current screen starts is built in turn and becomes the screen being
 * followed. When time runs out it walks the last screen's view tree and prints that screen's class
 * and the visible text found.
 */
package com.telvovio.telvovio_user;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.telvovio.telvovio_user.ui.SplashActivity;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/**
 * Starts the app as the phone's launcher does, under Robolectric, follows the screens it opens for
 * a few seconds and prints the one it reaches with its visible text. Run it with the README's
 * start command.
 */
public final class StartApp {

    public static void main(String[] args) {
        // Set before runClasses so the property is already in place when the Robolectric runner
        // starts.
        System.setProperty("robolectric.usePreinstrumentedJars", "false");
        Result result = JUnitCore.runClasses(Launch.class);
        result.getFailures().forEach(f -> System.out.println(f.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    /** The launch itself, run by Robolectric. */
    @RunWith(RobolectricTestRunner.class)
    public static class Launch {
        @Test
        public void launch() throws Exception {
            Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
            Activity screen = Robolectric.buildActivity(SplashActivity.class, intent).setup().get();
            // The run length comes from the start.seconds system property, 8 by default, so the
            // loop runs for 8000 ms of wall-clock time.
            long end = System.currentTimeMillis() + Long.getLong("start.seconds", 8) * 1000;
            while (System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
                Intent next = shadowOf(screen).getNextStartedActivity();
                // Only an intent naming a component is followed; an implicit one, such as a view
                // intent, is taken off the queue and not opened.
                if (next != null && next.getComponent() != null) {
                    Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
                    screen = Robolectric.buildActivity(type, next).setup().get();
                }
                Thread.sleep(50);
            }
            StringBuilder text = new StringBuilder();
            collect(screen.getWindow().getDecorView(), text);
            System.out.println("SCREEN " + screen.getClass().getName());
            System.out.println("TEXT " + text.toString().trim());
        }

        /**
         * Depth first: a view that is not VISIBLE is skipped with all its children, and each
         * TextView with text adds that text and " | ", so texts A and B print as "A | B |" after
         * the trim in launch.
         */
        private static void collect(View view, StringBuilder text) {
            if (view.getVisibility() != View.VISIBLE) {
                return;
            }
            if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
                text.append(((TextView) view).getText()).append(" | ");
            }
            if (view instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                    collect(((ViewGroup) view).getChildAt(i), text);
                }
            }
        }
    }
}
