package com.evvavan.videossongs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.squareup.picasso.PicassoProvider;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.concurrent.Callable;

import backend.Backend;

/**
 * The app as a device runs it, under Robolectric: the stand-in backend serving, Picasso's provider
 * created, and the main looper run with its clock while the app waits on the network or a timer.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class RunningApp {

    @Before
    public void startBackend() throws Exception {
        // Rereads the data and clears the view counts, so one test's edits or stopped server don't
        // reach the next; a server already running is kept.
        Backend.start();
        // Picasso.get() takes its context from this provider.
        Robolectric.setupContentProvider(PicassoProvider.class);
    }

    /** Runs the main looper, its clock too, until the condition holds; fails after 10 s. */
    static void idleUntil(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.call()) {
            if (System.currentTimeMillis() > end) {
                // The condition is checked before each step, so one that already holds returns
                // without running the looper.
                fail("timed out");
            }
            // The real sleep lets background reads make progress; idleFor then moves the looper
            // clock 100 ms and runs what fell due, so a 3 s timer passes in about 30 rounds.
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    /** Waits for the activity to start another, checks its class, and opens it. */
    static <T extends Activity> T next(Activity from, Class<T> type) throws Exception {
        Intent[] started = new Intent[1];
        // getNextStartedActivity removes the intent it returns, so the one-slot array keeps it for
        // the check and build below.
        idleUntil(() -> (started[0] = shadowOf(from).getNextStartedActivity()) != null);
        assertEquals(type.getName(), started[0].getComponent().getClassName());
        return Robolectric.buildActivity(type, started[0]).setup().get();
    }

    /** The start: AppController, then the launcher, until it opens the next screen. */
    static <T extends Activity> T start(Class<T> type) throws Exception {
        return next(Robolectric.buildActivity(splash.class).setup().get(), type);
    }
}
